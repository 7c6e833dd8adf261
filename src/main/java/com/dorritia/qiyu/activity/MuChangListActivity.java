/*
 * Shows a paged grid of records fetched from the backend, ten per request, with an image, name,
 * area, creation time and tag line in each cell. Pulling down resets pageNo to 1 and pulling up
 * advances it. Both then call initdata, whose callback updates listbean and hands off to filldata
 * to rebind the grid and stop the refresh indicator. listbean is shared by the callback, the
 * adapter and the click handler, which uses the clicked position directly as its index. Tapping a
 * cell opens MuChangDetailActivity with that record's id.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.MuChangBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.RoundCornerImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MuChangListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<GridView>{
    @BindView(R.id.pgv_list)
    PullToRefreshGridView pgv_list;
    /**
     * Null until the first successful response; filldata creates it then and only notifies it
     * afterwards.
     */
    private MuChangadapter muChangadapter;
    /**
     * Page to request next, starting at 1; pull-down resets it, pull-up increments it, and a
     * failed later page steps it back again.
     */
    private int pageNo = 1;
    /**
     * Cleared only when page 1 succeeds; every other non-empty page is appended.
     */
    private List<MuChangBean.ResultBean.RecordsBean> listbean = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mu_chang_list);
        // Binding has to come before initview, which configures pgv_list.
        ButterKnife.bind(this);
        setTitle("海洋牧场");
        initview();
        initdata();
    }

    private void initdata(){
        Map<String,Object> params = new HashMap<>();
        params.put("pageSize","10");
        params.put("pageNo",pageNo);
        HttpRequest.HttpRequestAsGet(this, "https://backend.example/jeecg-boot/com.qiyu/ranch/queryPageListForApp",params, new BaseCallBack<MuChangBean>() {
            @Override
            public void onResponse(MuChangBean muChangBean) {
                if(muChangBean.isSuccess()){
                    // A page-1 success replaces the list: after a pull-down, 30 old rows are
                    // dropped before the new 10 are added.
                    if(pageNo == 1){
                        listbean.clear();
                    }
                    // A null or empty page leaves listbean untouched. Only a later page gets the
                    // no-more-data toast, so an empty first page just shows an empty grid.
                    if(muChangBean.getResult().getRecords() == null || muChangBean.getResult().getRecords().size()==0){
                        if (pageNo != 1){
                            ToastLong("暂无更多数据");
                        }
                    }else {
                        listbean.addAll(muChangBean.getResult().getRecords());
                    }
                    // Runs even when nothing was added, so a successful response always ends the
                    // refresh indicator.
                    filldata();
                }else {
                    // A failed page is asked for again by the next pull-up.
                    if (pageNo > 1) pageNo--;
                    ToastLong(muChangBean.getMessage());
                    // Stopped here directly because filldata is not reached on failure.
                    pgv_list.onRefreshComplete();
                }
            }

            @Override
            public void onError() {
                // No message is shown for a network error; the page is rolled back and the
                // indicator stopped.
                if (pageNo > 1) pageNo--;
                pgv_list.onRefreshComplete();
            }
        });
    }

    private void initview(){
        // BOTH enables the pull-down and pull-up gestures handled by the two listener methods
        // below.
        pgv_list.setMode(PullToRefreshBase.Mode.BOTH);
        pgv_list.setOnRefreshListener(this);
        // Puts the grid into its refreshing state 250 ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pgv_list.setRefreshing();
            }
        }, 250);
        pgv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MuChangListActivity.this, MuChangDetailActivity.class);
                intent.putExtra("id",listbean.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
        pageNo = 1;
        initdata();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
        // The page number is advanced even if the request returns nothing; a failed request
        // steps it back.
        pageNo++;
        initdata();
    }

    /**
     * The adapter reads listbean live, so later loads only need notifyDataSetChanged rather than a
     * new adapter.
     */
    private void filldata(){
        if (muChangadapter==null){
            muChangadapter = new MuChangadapter();
            pgv_list.setAdapter(muChangadapter);
        }else {
            muChangadapter.notifyDataSetChanged();
        }
        pgv_list.onRefreshComplete();
    }
    class MuChangadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return listbean.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if(view == null){
                // A recycled cell skips inflation; every field is rewritten below, including the
                // tag line in both branches.
                view  = View.inflate(MuChangListActivity.this,R.layout.item_muchang_list,null);
            }
            RoundCornerImageView riv_img = view.findViewById(R.id.riv_img);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_address = view.findViewById(R.id.tv_address);
            TextView tv_tag = view.findViewById(R.id.tv_tag);
            TextView tv_time = view.findViewById(R.id.tv_time);
            MuChangBean.ResultBean.RecordsBean bean = listbean.get(position);
            LoadImage.displayimages(bean.getAvatar(),riv_img);
            StringTools.setTextViewValue(tv_name,bean.getName(),"");
            StringTools.setTextViewValue(tv_address,bean.getAreaDisplayName(),"位置：");
            StringTools.setTextViewValue(tv_time,StringTools.friendlyTime(bean.getCreateTime(),false),"入驻平台：");
            StringBuffer stringBuffer = new StringBuffer();
            if(bean.getIsIot()){
                stringBuffer.append("物联网认证");
                stringBuffer.append(" | ");
            }
            if(bean.getIsBap()){
                stringBuffer.append("BAP");
                stringBuffer.append(" | ");
            }
            if (bean.getIsAscCerti()){
                stringBuffer.append("ASC");
                stringBuffer.append(" | ");
            }
            // drop the trailing " | " separator
            if (stringBuffer.length()>3){
                // For example, only the BAP flag gives a 6-character buffer, trimmed to 3
                // characters; with no flags the buffer is empty and the else branch clears the
                // tag.
                StringTools.setTextViewValue(tv_tag,stringBuffer.substring(0,stringBuffer.length()-3),"");
            }else {
                StringTools.setTextViewValue(tv_tag,"","");
            }
            return view;
        }
    }

}
