/*
 * Shows the current user's camera application records in a ListView. onCreate binds the views,
 * attaches an adapter over the still-empty list through initview and filldata, then initdata
 * requests the records. On success the shared list field is refilled, and either the empty-state
 * layout ll_top2 or the list is made visible. Myadapter reads that same list field, so each change
 * to it is followed by filldata to refresh the rows. A failed request or a response that is not
 * successful only shows a toast and leaves the current rows as they were.
 */
package com.dorritia.qiyu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.ApplyListBean;
import com.dorritia.qiyu.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyListActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.ll_top2)
    LinearLayout ll_top2;
    private Myadapter myadapter;

    /**
     * Backing data for Myadapter, which reads this field directly in getCount and getView; it is
     * cleared and refilled in place, not replaced, so the adapter always sees the current records.
     */
    private List<ApplyListBean.ResultBean.RecordsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);
        ButterKnife.bind(this);
        setTitle("申请记录");
        // initview runs before initdata so the ListView already has its adapter when the response
        // arrives; the later filldata call then only needs notifyDataSetChanged.
        initview();

        initdata();
    }

    private void initdata() {
        Map<String, Object> map = new HashMap<>();
        // Both values are sent as strings; page 1 with a page size of 1000 means one request
        // returns at most 1000 records, and nothing here asks for further pages.
        map.put("pageNo", "1");
        map.put("pageSize", "1000");
        // The wait dialog is dismissed in both onError and onResponse, so every way the request
        // ends closes it.
        showWaitDialog();
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/cameraApplication/queryPageListForApp", map, new BaseCallBack<ApplyListBean>() {
            @Override
            public void onError() {
                dismissWaitDialog();
                ToastLong(getString(R.string.network_error));
            }

            @Override
            public void onResponse(ApplyListBean response) {
                dismissWaitDialog();
                if (response.isSuccess()){
                    // Clearing before addAll makes a repeated load replace the rows instead of
                    // appending to them.
                    list.clear();
                    list.addAll(response.getResult().getRecords());
                    // An empty record list shows ll_top2 and hides the ListView; any records hide
                    // ll_top2 and show the list.
                    if (list.size() == 0) {
                        ll_top2.setVisibility(View.VISIBLE);
                        lv_list.setVisibility(View.GONE);
                    } else {
                        ll_top2.setVisibility(View.GONE);
                        lv_list.setVisibility(View.VISIBLE);
                        filldata();
                    }
                }else {
                    ToastLong(response.getMessage());
                }
            }
        });
    }

    private void initview() {

        filldata();

    }

    /**
     * The first call creates and attaches the adapter; every later call only notifies it. This
     * relies on myadapter staying null until that first call.
     */
    private void filldata() {

        if (myadapter == null) {
            myadapter = new Myadapter();
            lv_list.setAdapter(myadapter);
        } else {
            myadapter.notifyDataSetChanged();
        }
    }

    class Myadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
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
            // ListView passes back an earlier row when one can be reused, and a new row is
            // inflated only when it passes null; the three child views are looked up again on
            // every call because no holder is cached.
            if (view == null) {
                view = View.inflate(ApplyListActivity.this, R.layout.item_shenqing, null);
            }

            ImageView iv_state = view.findViewById(R.id.iv_state);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_state = view.findViewById(R.id.tv_state);

            ApplyListBean.ResultBean.RecordsBean bean = list.get(position);
            // Statuses "2", "3" and "4" set the icon and label; any other value (or none) clears
            // them, so a recycled row shows nothing of the record it showed before.
            if ("4".equals(bean.getApproverStatus())){//已拒绝
                iv_state.setImageResource(R.mipmap.shenqing_2);
                tv_state.setText("已拒绝");
                tv_state.setTextColor(Color.parseColor("#666666"));
            } else if ("3".equals(bean.getApproverStatus())){//待安装
                iv_state.setImageResource(R.mipmap.shenqing_1);
                tv_state.setText("待安装");
                tv_state.setTextColor(Color.parseColor("#ff0000"));
            } else if ("2".equals(bean.getApproverStatus())){//待审批
                iv_state.setImageResource(R.mipmap.shenqing_1);
                tv_state.setText("待审批");
                tv_state.setTextColor(Color.parseColor("#3054ED"));
            } else {
                iv_state.setImageDrawable(null);
                tv_state.setText("");
            }
            tv_content.setText("申请摄像头数量: "+bean.getCameraNumber()+"个" + "\n" + "申请时间: "+bean.getCreateTime());


            return view;
        }
    }
}
