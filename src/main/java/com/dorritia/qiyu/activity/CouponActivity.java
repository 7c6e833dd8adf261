/*
 * Lists the user's coupons in a pull-to-refresh list split by two tabs, and lets the user redeem a
 * code. Every load follows the same path: something calls setRefreshing, the list calls onRefresh,
 * and initdata fetches all coupons and keeps the ones matching the selected tab. It then switches
 * between the data and no-data layouts, and filldata shows the rows and ends the refresh. A tab
 * selection, the delayed start in onCreate and a successful redemption each start a load this way.
 * The request fills listbean, CouponAdapter reads it, and popupWindow holds the latest popup
 * opened from a row.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.CouponListBean;
import com.dorritia.qiyu.bean.DuiHuanBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.ListViewUtil;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {


    @BindView(R.id.tb_title)
    TabLayout tb_title;
    @BindView(R.id.plv_coupon)
    PullToRefreshListView plv_coupon;
    @BindView(R.id.ll_alldata)
    LinearLayout ll_alldata;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Tab labels, in tab order; the filter in initdata relies on index 0 and index 1 meaning these
     * two tabs.
     */
    private String[] categs = {"未使用", "已失效"};
    private List<CouponListBean.ResultBean> listbean = new ArrayList<>();
    private PopupWindow popupWindow;
    private CouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        setTitle("优惠券");
        initview();
        // Runs after initview has attached the refresh listener, so this programmatic refresh
        // reaches onRefresh and loads the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                plv_coupon.setRefreshing();
            }
        }, 250);
    }

    /**
     * Fetches the full coupon list without parameters and filters it on the client by the tab
     * selected when the response arrives, not when the request was sent. Each callback path ends
     * the refresh indicator: the error and failure branches do it directly, and the success branch
     * does it through filldata.
     */
    private void initdata() {
        HttpRequest.HttpRequestAsGet(CouponActivity.this, "https://api.shop.example/jeecg-boot/com.qiyu/marketingCoupon/getCouponListByUserForApp", null, new BaseCallBack<CouponListBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                plv_coupon.onRefreshComplete();
            }

            @Override
            public void onResponse(CouponListBean data) {
                if (data.isSuccess()) {
                    // Clearing first makes each response replace the list rather than add to it.
                    listbean.clear();
                    for (CouponListBean.ResultBean bean : data.getResult()) {
                        // Tab 0 keeps coupons not yet used and tab 1 keeps expired ones; the two
                        // tests are independent, so an expired coupon whose isUsed is false
                        // appears under both tabs.
                        if (tb_title.getSelectedTabPosition() == 0) {
                            if (!bean.isIsUsed()) {
                                listbean.add(bean);
                            }
                        } else if (tb_title.getSelectedTabPosition() == 1) {
                            if (bean.isIsExpired()) {
                                listbean.add(bean);
                            }
                        }
                    }
                    // With no matching coupons the data layout is hidden and the empty layout is
                    // shown; filldata still runs so the adapter reflects the empty list and the
                    // refresh ends.
                    if(listbean.size()== 0 ){
                        ll_alldata.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.VISIBLE);
                    } else {
                        ll_alldata.setVisibility(View.VISIBLE);
                        ll_nodata.setVisibility(View.GONE);
                    }
                    filldata();
                } else {
                    ToastLong(data.getMessage());
                    plv_coupon.onRefreshComplete();
                }
            }
        });

    }

    /**
     * Tabs are rebuilt from categs; removeAllTabs keeps a repeated call from duplicating them.
     */
    private void initview() {
        tb_title.removeAllTabs();
        for (int i = 0; i < categs.length; i++) {
            TabLayout.Tab tab = tb_title.newTab();
            tab.setText(categs[i]);
            tb_title.addTab(tab);
        }
        // Only selecting a different tab reloads; reselecting the current tab does nothing.
        tb_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                plv_coupon.setRefreshing();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 is selected after the listener is attached, so this select may also fire
        // onTabSelected and trigger a refresh.
        tb_title.getTabAt(0).select();
        plv_coupon.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        plv_coupon.setOnRefreshListener(this);
        ListViewUtil.setTextForListView(this, plv_coupon);
    }

    /**
     * The first call creates and attaches the adapter; later calls only notify it, because it
     * reads listbean directly and already sees the new contents.
     */
    private void filldata() {
        if (adapter == null) {
            adapter = new CouponAdapter();
            plv_coupon.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        plv_coupon.onRefreshComplete();
    }

    /**
     * Called by the pull-to-refresh list both for user pulls and for every setRefreshing call in
     * this class.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        initdata();
    }

    @OnClick(R.id.tv_coupon_duihuan)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon_duihuan:
                // An empty code is rejected locally, before any wait dialog or request.
                String code = et_code.getText().toString();
                if(TextUtils.isEmpty(code)){
                    ToastLong("请输入邀请码");
                    return;
                }
                showWaitDialog();
                Map<String, Object> mapParam = new HashMap<>();
                mapParam.put("code", code);
                mapParam.put("remark", "");
                HttpRequest.HttpRequestAsGet(CouponActivity.this, "https://api.shop.example/jeecg-boot/com.qiyu/marketingCoupon/getCodeExchangeForApp", mapParam, new BaseCallBack<DuiHuanBean>() {
                    @Override
                    public void onError() {
                        ToastLong(getString(R.string.network_error));
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(DuiHuanBean data) {
                        // The wait dialog is dismissed on both the error and the response path;
                        // the input is cleared after any server response but kept after a network
                        // error, so the user can retry.
                        dismissWaitDialog();
                        if(data.isSuccess()){
                            ToastLong("兑换成功");
                            // Reloading through setRefreshing shows the newly redeemed coupon
                            // under the selected tab if it matches that tab's filter.
                            plv_coupon.setRefreshing();
                        }else{
                            ToastLong(data.getMessage());
                        }
                        et_code.setText("");
                    }
                });
                break;
        }
    }

    /**
     * Reads rows straight from listbean, so its count follows every reload; getItem and getItemId
     * return no data.
     */
    class CouponAdapter extends BaseAdapter {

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
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(CouponActivity.this, R.layout.item_coupon, null);
            }
            MyListview mlv_quan = view.findViewById(R.id.mlv_quan);
            CouponListBean.ResultBean bean = listbean.get(i);
            ImageView iv_coupon_yiguoqi = view.findViewById(R.id.iv_coupon_yiguoqi);
            // The badge visibility is set in both branches, so a row recycled from an expired
            // coupon does not keep showing it.
            if (bean.isIsExpired()) {
                iv_coupon_yiguoqi.setVisibility(View.VISIBLE);
            } else {
                iv_coupon_yiguoqi.setVisibility(View.INVISIBLE);
            }
            // Each getView builds a new single-row inner adapter that captures this position's
            // bean, so the nested list shows the coupon at position i.
            mlv_quan.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return 1;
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
                public View getView(int j, View view1, ViewGroup viewGroup) {
                    if (view1 == null) {
                        view1 = View.inflate(CouponActivity.this, R.layout.item_coupon_list, null);
                    }
                    TextView tv_coupon_price = view1.findViewById(R.id.tv_coupon_price);
                    TextView tv_coupon_type = view1.findViewById(R.id.tv_coupon_type);
                    TextView tv_coupon_time = view1.findViewById(R.id.tv_coupon_time);
                    TextView tv_lijishiyong = view1.findViewById(R.id.tv_lijishiyong);
                    StringTools.setTextViewValue(tv_coupon_price, bean.getLimitPrice(), "¥");
                    StringTools.setTextViewValue(tv_coupon_type, bean.getDescription(), "");
                    StringTools.setTextViewValue(tv_coupon_time, bean.getExpirationTime(), "");
                    // Each click inflates a fresh popup and stores it in popupWindow, replacing
                    // the earlier reference; the close button dismisses whichever popup the field
                    // holds when it is tapped.
                    tv_lijishiyong.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final View pop_layout = View.inflate(CouponActivity.this, R.layout.pop_kaifazhong, null);
                            pop_layout.findViewById(R.id.iv_pop_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                            // The last constructor argument makes the popup focusable, so it takes
                            // input while it is shown.
                            popupWindow = new PopupWindow(pop_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setFocusable(true);
                            // shift the popup up by the screen height from the clicked view
                            int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
                            popupWindow.showAsDropDown(view, 0, -screenHeight);
                        }
                    });
                    return view1;
                }
            });
            return view;
        }
    }

}
