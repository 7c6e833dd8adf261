/*
 * Shows a paged list of industry news that loads from the server on pull-down and pull-up and
 * opens a detail screen when a row is tapped. Pull-down resets pageNo to 1 and pull-up increments
 * it; both then call initdata, which requests 20 records for that page. A response for page 1
 * clears listbean before appending, while later pages append to it. filldata then attaches the
 * adapter on the first data or notifies it after that. The first load starts on its own because
 * initview triggers a refresh 250 ms after creation.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.IdNewsBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.ListViewUtil;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndustryNewsActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @BindView(R.id.plv_news)
    PullToRefreshListView plv_news;


    private NewsAdapter adapter;
    /**
     * Page to request next; 1 means the list is rebuilt from scratch.
     */
    private  int pageNo=1;
    /**
     * Backing list shared by the network callback, the adapter and the item click handler.
     */
    private List<IdNewsBean.ResultBean.RecordsBean> listbean = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_news);
        ButterKnife.bind(this);
        setTitle("行业资讯");

        initview();
    }
    private void initdata() {
        Map<String,Object> map=new HashMap<>();
        map.put("pageNo",pageNo);
        // pageSize is sent as a string, while pageNo is sent as an int.
        map.put("pageSize","20");
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/appPost/noShopIdListForApp",map, new BaseCallBack<IdNewsBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                // A failed page is asked for again by the next pull-up.
                if (pageNo > 1) pageNo--;
                // The refresh is ended on error too, so the refresh indicator does not keep
                // spinning.
                plv_news.onRefreshComplete();
            }

            @Override
            public void onResponse(IdNewsBean response) {
                plv_news.onRefreshComplete();
                if (response.isSuccess()){
                    // Clearing only on page 1 lets pull-down replace the list while pull-up adds
                    // to it.
                    if (pageNo==1){
                        listbean.clear();
                    }
                    // A null or empty page only shows a notice, but filldata still runs, so an
                    // empty page 1 leaves the shown list cleared.
                    if (response.getResult().getRecords()==null||response.getResult().getRecords().size()==0){
                        ToastLong("暂无更多数据");
                    }else {
                        listbean.addAll(response.getResult().getRecords());
                    }
                    filldata();
                }else {
                    if (pageNo > 1) pageNo--;
                    ToastLong(response.getMessage());
                }
            }
        });
    }
    private void initview() {
        // BOTH turns on pull-down and pull-up, which arrive at onPullDownToRefresh and
        // onPullUpToRefresh.
        plv_news.setMode(PullToRefreshBase.Mode.BOTH);
        plv_news.setOnRefreshListener(this);
        ListViewUtil.setTextForListView(this,plv_news);
        // The refresh is triggered after a short delay to start the first load through the refresh
        // listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                plv_news.setRefreshing();
            }
        },250);
        plv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(IndustryNewsActivity.this,NewsDetailActivity.class);
                Bundle bundle=new Bundle();
                // The click position counts one leading header row in the pull-to-refresh list, so
                // subtracting one maps it to an index in listbean.
                bundle.putSerializable("news",listbean.get(position-1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    private void filldata() {
        // The adapter is created on the first data and only notified after that.
        if (adapter==null){
            adapter=new NewsAdapter();
            plv_news.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        plv_news.onRefreshComplete();
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo=1;
       initdata();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        initdata();
    }

    /**
     * Reads listbean directly, so after notifyDataSetChanged the row count and contents follow the
     * list.
     */
    class NewsAdapter extends BaseAdapter{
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
            // Recycled row views are reused; the child views are looked up again on every call.
            if (convertView==null){
                convertView=View.inflate(IndustryNewsActivity.this,R.layout.item_muchang_news,null);
            }
            ImageView imageView=convertView.findViewById(R.id.iv_muchang_news_img);
            TextView newstitle=convertView.findViewById(R.id.tv_muchang_news_title);
            TextView newstime=convertView.findViewById(R.id.tv_muchang_news_time);
            IdNewsBean.ResultBean.RecordsBean bean = listbean.get(position);
            LoadImage.displayimages(bean.getImages(),imageView);
            StringTools.setTextViewValue(newstitle,bean.getTitle(),"");
            StringTools.setTextViewValue(newstime,bean.getCreateTime(),"");
            return convertView;
        }
    }
}
