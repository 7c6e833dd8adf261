package com.dorritia.qiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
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
import com.dorritia.qiyu.activity.NewsDetailActivity;
import com.dorritia.qiyu.base.BaseApplication;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.base.BaseFragment;
import com.dorritia.qiyu.bean.IdNewsBean;
import com.dorritia.qiyu.bean.MuChangDetailBean;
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

public class MuChangThirdFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @BindView(R.id.plv_news)
    PullToRefreshListView plv_news;
    private int pageNo = 1;
    private List<IdNewsBean.ResultBean.RecordsBean> listbean = new ArrayList<>();
    private NewsAdapter adapter;
    private String shopid = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_muchang_third, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
    }

    public void setData(MuChangDetailBean.ResultBean data) {
        shopid = data.getId();
        initdata();
    }

    private void initdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "20");
        map.put("shopId", shopid);
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/com.qiyu/appPost/listForApp", map, new BaseCallBack<IdNewsBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                // A failed page is asked for again by the next pull-up.
                if (pageNo > 1) pageNo--;
                plv_news.onRefreshComplete();
            }

            @Override
            public void onResponse(IdNewsBean data) {
                plv_news.onRefreshComplete();
                if(data.isSuccess()){
                    if (pageNo == 1)
                        listbean.clear();
                    if (data.getResult().getRecords() == null || data.getResult().getRecords().size() == 0) {
                        if (pageNo != 1)
                            ToastLong("暂无更多数据");
                    } else {
                        listbean.addAll(data.getResult().getRecords());
                    }
                    filldata();
                }else{
                    if (pageNo > 1) pageNo--;
                    ToastLong(data.getMessage());
                }
            }
        });
    }

    private void initview() {
        plv_news.setMode(PullToRefreshBase.Mode.BOTH);
        plv_news.setOnRefreshListener(this);
        ListViewUtil.setTextForListView(getContext(), plv_news);
        plv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(BaseApplication.isdemonstration){
                    return;
                }
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                Bundle bundle = new Bundle();
                // the first row of the list is the pull-to-refresh header
                bundle.putSerializable("news", listbean.get(position-1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }
    private void filldata() {
        if (adapter == null) {
            adapter = new NewsAdapter();
            plv_news.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        plv_news.onRefreshComplete();
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        initdata();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        initdata();
    }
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
            if(convertView == null){
                convertView=View.inflate(getContext(),R.layout.item_muchang_news,null);
            }
            ImageView ivImg = convertView.findViewById(R.id.iv_muchang_news_img);
            TextView tvTitle = convertView.findViewById(R.id.tv_muchang_news_title);
            TextView tvTime = convertView.findViewById(R.id.tv_muchang_news_time);
            IdNewsBean.ResultBean.RecordsBean recordsBean = listbean.get(position);
            LoadImage.displayimages(recordsBean.getImages(),ivImg);
            StringTools.setTextViewValue(tvTitle,recordsBean.getTitle(),"");
            StringTools.setTextViewValue(tvTime,recordsBean.getCreateTime(),"");
            return convertView;
        }
    }
}
