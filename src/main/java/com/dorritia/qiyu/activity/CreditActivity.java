/*
 * Shows a ranking list of ranches in a MyListview. onCreate attaches an adapter over an empty
 * listbean, then initdata requests the first ten records. On success listbean is replaced and
 * initview attaches a fresh adapter so the rows appear. On a network error or a failed response
 * only a toast is shown, and the list keeps its previous contents.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.RanckRankBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditActivity extends BaseActivity {


    @BindView(R.id.list)
    MyListview list;
    /**
     * Filled only by a successful response; both the adapter's count and getView read it directly.
     */
    private List<RanckRankBean.ResultBean.RecordsBean> listbean = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        ButterKnife.bind(this);
        setTitle("期渔牧场指数");
        initview();
        initdata();
    }

    private void initdata() {
        // Page number and size are sent as strings; only page 1 with size 10 is requested, so the
        // list holds whatever records the server returns for that page.
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", "1");
        param.put("pageSize", "10");
        HttpRequest.HttpRequestAsGet(CreditActivity.this, "https://api.shop.example/jeecg-boot/com.qiyu/ranch/getRanchRank", param, new BaseCallBack<RanckRankBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
            }

            @Override
            public void onResponse(RanckRankBean data) {
                if (data.isSuccess()) {
                    listbean.clear();
                    listbean.addAll(data.getResult().getRecords());
                    // A new adapter is attached instead of notifying the old one; either way the
                    // adapter reads listbean, which now holds the new records.
                    initview();
                } else {
                    ToastLong(data.getMessage());
                }
            }
        });
    }

    private void initview() {
        list.setAdapter(new CreditAdapter());

    }

    class CreditAdapter extends BaseAdapter {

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

        /**
         * The first three positions show a rank image and hide the number text; from position 3
         * on, the image is hidden and the text shows the rank, so position 3 shows 4. Both views
         * are set in every branch, so a recycled row does not keep its other state.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(CreditActivity.this, R.layout.item_credit, null);
            }
            ImageView iv_credit_icon1 = view.findViewById(R.id.iv_credit_icon1);
            TextView tv_credit_icon2 = view.findViewById(R.id.tv_credit_icon2);
            if (position == 0) {
                iv_credit_icon1.setVisibility(View.VISIBLE);
                tv_credit_icon2.setVisibility(View.GONE);
                iv_credit_icon1.setImageResource(R.mipmap.zhishu_7);
            } else if (position == 1) {
                iv_credit_icon1.setVisibility(View.VISIBLE);
                tv_credit_icon2.setVisibility(View.GONE);
                iv_credit_icon1.setImageResource(R.mipmap.zhishu_8);
            } else if (position == 2) {
                iv_credit_icon1.setVisibility(View.VISIBLE);
                tv_credit_icon2.setVisibility(View.GONE);
                iv_credit_icon1.setImageResource(R.mipmap.zhishu_9);
            } else {
                iv_credit_icon1.setVisibility(View.GONE);
                tv_credit_icon2.setVisibility(View.VISIBLE);
                tv_credit_icon2.setText(String.valueOf(position + 1));
            }
            ImageView iv_credit_logo = view.findViewById(R.id.iv_credit_logo);
            TextView tv_credit_title = view.findViewById(R.id.tv_credit_title);
            TextView tv_credit_time = view.findViewById(R.id.tv_credit_time);
            TextView tv_zhishu = view.findViewById(R.id.tv_zhishu);
            RanckRankBean.ResultBean.RecordsBean bean = listbean.get(position);
            LoadImage.displayimagRoundImage(bean.getAvatar(), iv_credit_logo);
            StringTools.setTextViewValue(tv_credit_title, bean.getName(), "");
            // The stay-days number has its unit suffix appended here, so the full text is built
            // before setTextViewValue receives it.
            StringTools.setTextViewValue(tv_credit_time, bean.getStayDays() + "天", "入驻平台");
            StringTools.setTextViewValue(tv_zhishu, bean.getIndex(), "");
            return view;
        }
    }


}
