/*
 * Shows one news article with a short list of other articles beneath it. After binding views,
 * initview fills the header and web view in one of two ways: it fetches the article named by an
 * "id" extra, or, when there is no id, it reads a serialized "news" record from the intent.
 * initdata separately fetches the list into listbean, which NewsAdapter and the item click handler
 * share. Tapping an entry swaps its title, time, author and body into the same header and web view
 * rather than opening a new screen.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.IdNewsBean;
import com.dorritia.qiyu.bean.NewsDetailBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.mlv_news)
    MyListview mlv_news;

    /**
     * Filled from the list request; list positions index straight into it, and it is replaced only
     * as a whole before a new adapter is set.
     */
    private List<IdNewsBean.ResultBean.RecordsBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Binding must come before initview and initdata, since both touch the bound views.
        ButterKnife.bind(this);
        setTitle("资讯详情");
        initview();
        initdata();
    }

    /**
     * Asks for page 1 with a page size of 2, so the related list is meant to show two records.
     */
    private void initdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo",1);
        map.put("pageSize","2");
        HttpRequest.HttpRequestAsGet(NewsDetailActivity.this, "https://shop.example/jeecg-boot/com.qiyu/appPost/noShopIdListForApp", map, new BaseCallBack<IdNewsBean>() {
            // A failed list request is ignored: the list stays empty and no message is shown.
            @Override
            public void onError() {

            }

            @Override
            public void onResponse(IdNewsBean response) {
                if (response.isSuccess()) {
                    // Clearing before adding keeps records from doubling if this runs again, and a
                    // fresh adapter is set each time instead of notifying an old one.
                    listbean.clear();
                    listbean.addAll(response.getResult().getRecords());
                    mlv_news.setAdapter(new NewsAdapter());
                }
            }
        });
    }

    private void initview() {
        final WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // SINGLE_COLUMN narrows content to the screen width so the article reads without sideways
        // scrolling.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String id = getIntent().getStringExtra("id");
        // An id takes precedence: with one, the article is fetched and the "news" extra is never
        // read.
        if (!TextUtils.isEmpty(id)) {
            // Both callbacks dismiss the wait dialog, so it closes on success and on error.
            showWaitDialog();
            Map<String, Object> map=new HashMap<>();
            map.put("id",id);
            HttpRequest.HttpRequestAsGet(NewsDetailActivity.this, "https://shop.example/jeecg-boot/com.qiyu/appPost/queryByIdForApp", map, new BaseCallBack<NewsDetailBean>() {
                @Override
                public void onError() {
                    dismissWaitDialog();
                    ToastLong(getString(R.string.network_error));
                }

                @Override
                public void onResponse(NewsDetailBean response) {
                    dismissWaitDialog();
                    if (response.isSuccess()) {
                        StringTools.setTextViewValue(tv_title,response.getResult().getTitle(),"");
                        StringTools.setTextViewValue(tv_time,response.getResult().getCreateTime(),"");
                        StringTools.setTextViewValue(tv_username,response.getResult().getCreateBy(),"");
                        // Content passes through StringTools.getNewData before loadDataWithBaseURL, with
                        // the text/html type and utf-8 encoding, so any character shows as it is.
                        webview.loadDataWithBaseURL(null, StringTools.getNewData(response.getResult().getContent()), "text/html", "utf-8", null);
                    } else {
                        // On a server-side failure the server's message is shown and the header
                        // stays blank.
                        ToastLong(response.getMessage());
                    }
                }
            });
        }else{
            // Without an id, the record the caller serialized is used; if that is missing too, the
            // header and web view stay empty.
            IdNewsBean.ResultBean.RecordsBean bean= (IdNewsBean.ResultBean.RecordsBean) getIntent().getSerializableExtra("news");
            if (bean!=null){
                StringTools.setTextViewValue(tv_title,bean.getTitle(),"");
                StringTools.setTextViewValue(tv_time,bean.getCreateTime(),"");
                StringTools.setTextViewValue(tv_username,bean.getCreateBy(),"");
                webview.loadDataWithBaseURL(null, StringTools.getNewData(bean.getContent()), "text/html", "utf-8", null);
            }
        }
        mlv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listbean directly, which holds because the adapter's getCount
                // is listbean.size().
                IdNewsBean.ResultBean.RecordsBean bean=listbean.get(position);
                if (bean!=null){
                    StringTools.setTextViewValue(tv_title,bean.getTitle(),"");
                    StringTools.setTextViewValue(tv_time,bean.getCreateTime(),"");
                    StringTools.setTextViewValue(tv_username,bean.getCreateBy(),"");
                    webview.loadDataWithBaseURL(null, StringTools.getNewData(bean.getContent()), "text/html", "utf-8", null);
                }
            }
        });
    }

    /**
     * Rows for listbean; getItem and getItemId return null and 0, so callers read listbean by
     * position instead.
     */
    class NewsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listbean.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when given, but its child views are looked up again on
            // every call since no holder is kept.
            if (convertView == null) {
                convertView = View.inflate(NewsDetailActivity.this, R.layout.item_muchang_news, null);
            }
            ImageView muchang_news = convertView.findViewById(R.id.iv_muchang_news_img);
            TextView tv_title = convertView.findViewById(R.id.tv_muchang_news_title);
            TextView tv_time = convertView.findViewById(R.id.tv_muchang_news_time);

            IdNewsBean.ResultBean.RecordsBean resultBean = listbean.get(position);
            LoadImage.displayimages(resultBean.getImages(),muchang_news);
            StringTools.setTextViewValue(tv_title,resultBean.getTitle(),"");
            StringTools.setTextViewValue(tv_time,resultBean.getCreateTime(),"");
            return convertView;
        }
    }
}
