/*
 * Shows the user's orders ten per page in a pull-to-refresh list, with five tabs that filter by
 * order status. The selected tab sets type, which each request sends as the status parameter.
 * Pull-down and pull-up move pageNo, and the shared callback updates listbean, switches between
 * the list and the no-data layout, and calls filldata to rebind and stop the indicator. Setup
 * selects the tab given by the number extra, then starts the first refresh after 250 ms; isfirst
 * keeps tab selections during setup from starting refreshes of their own. Each order row nests a
 * non-interactive list of its order items, and tapping a row opens OrderDetailActivity.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.OrderListBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.ListViewUtil;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;
import com.dorritia.qiyu.views.RoundCornerImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.plv_orderlist)
    PullToRefreshListView plv_orderlist;
    private OrderListAdapter orderListAdapter;
    @BindView(R.id.tb_ordertitle)
    TabLayout tb_ordertitle;
    /**
     * Tab labels in tab order; onTabSelected maps positions 0 to 4 onto type values -1, 0, 10, 20
     * and 40.
     */
    private String[] categs = new String[]{
            "全部", "待付款", "待发货", "已发货", "待评价"
    };
    /**
     * Status filter for requests; -1 goes with the first tab and is also the default when the
     * intent has no type extra.
     */
    private int type = -1;
    /**
     * Index of the tab to select at start, from the number extra; it has to lie between 0 and 4,
     * since getTabAt returns null outside that range.
     */
    private int number = 0;
    /**
     * Page to request next; pull-down sets it to 1, pull-up increments it, and a failed later page
     * steps it back.
     */
    private int pageNo = 1;
    private List<OrderListBean.ResultBean.RecordsBean> listbean = new ArrayList<>();
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    /**
     * Maps a status code to its row label and is filled in initview; it also holds codes such as
     * 25 and 50 that no tab filters on.
     */
    private Map<Integer, String> statemap = new HashMap<>();
    /**
     * True until the delayed first refresh has started; tab selections before then only change
     * type.
     */
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orderlist);
        ButterKnife.bind(this);
        setTitle("我的订单");
        // initdata is not called here; loading is left to the refresh that initview starts after
        // 250 ms.
        initview();
    }

    private void initdata() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        // type is sent unchanged, so the first tab sends -1.
        params.put("status", type);
        HttpRequest.HttpRequestAsGet(this, "https://backend.example/jeecg-boot/com.qiyu/mallOrder/queryMyOrderPageListForApp", params, new BaseCallBack<OrderListBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                // A failed page is asked for again by the next pull-up.
                if (pageNo > 1) pageNo--;
                plv_orderlist.onRefreshComplete();
            }

            @Override
            public void onResponse(OrderListBean orderListBean) {
                if (orderListBean.isSuccess()) {
                    // A page-1 success replaces the list, and later pages are appended; a null or
                    // empty later page only shows the no-more-data toast.
                    if (pageNo == 1) {
                        listbean.clear();
                    }
                    if (orderListBean.getResult().getRecords() == null || orderListBean.getResult().getRecords().size() == 0) {
                        if (pageNo != 1) {
                            ToastLong("暂无更多数据");
                        }
                    } else {
                        listbean.addAll(orderListBean.getResult().getRecords());
                    }
                    // Visibility follows the whole accumulated list, so an empty later page keeps
                    // earlier orders showing.
                    if (listbean.size() == 0) {
                        ll_nodata.setVisibility(View.VISIBLE);
                        plv_orderlist.setVisibility(View.GONE);
                    } else {
                        ll_nodata.setVisibility(View.GONE);
                        plv_orderlist.setVisibility(View.VISIBLE);
                    }
                    filldata();
                } else {
                    // Failure skips filldata, so the indicator is stopped here.
                    if (pageNo > 1) pageNo--;
                    ToastLong(orderListBean.getMessage());
                    plv_orderlist.onRefreshComplete();
                }
            }
        });
    }

    private void initview() {
        statemap.put(0, "待付款");
        statemap.put(10, "待发货");
        statemap.put(20, "已发货");
        statemap.put(25, "退款中");
        statemap.put(30, "已评价");
        statemap.put(40, "已完成");
        statemap.put(50, "已取消");
        // When number is 0, the first tab (auto-selected by addTab) is reselected below and this
        // intent value stays. Any other number fires onTabSelected, which replaces it with that
        // tab's value.
        type = getIntent().getIntExtra("type", -1);
        number = getIntent().getIntExtra("number", 0);
        tb_ordertitle.removeAllTabs();
        for (int i = 0; i < categs.length; i++) {
            TabLayout.Tab tab = tb_ordertitle.newTab();
            tab.setText(categs[i]);
            tb_ordertitle.addTab(tab);
        }
        tb_ordertitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // For example, position 3 sets type 20, so the next load asks for status 20.
                if (position == 0) {
                    type = -1;
                } else if (position == 1) {
                    type = 0;
                } else if (position == 2) {
                    type = 10;
                } else if (position == 3) {
                    type = 20;
                } else if (position == 4) {
                    type = 40;
                }
                // During setup isfirst is still true, so the select() call below only sets type;
                // later taps also start a refresh.
                if (!isfirst) {
                    plv_orderlist.setRefreshing();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Done after the listener is attached, so a non-zero number reaches onTabSelected and sets
        // type before the first load.
        tb_ordertitle.getTabAt(number).select();
        plv_orderlist.setMode(PullToRefreshBase.Mode.BOTH);
        plv_orderlist.setOnRefreshListener(this);
        ListViewUtil.setTextForListView(this, plv_orderlist);
        plv_orderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(MyOrderListActivity.this, OrderDetailActivity.class);
                // the pull-to-refresh header takes position 0
                intent.putExtra("id", listbean.get(position - 1).getId());
                // Uses the same header offset as the id, so both extras come from the same order.
                intent.putExtra("shopname", listbean.get(position - 1).getShopName());
                startActivity(intent);
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                plv_orderlist.setRefreshing();
                // Cleared right after the first refresh is started, so tab taps from here on
                // refresh the list.
                isfirst = false;
            }
        }, 250);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        pageNo = 1;
        initdata();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The page number is advanced even if the request returns nothing; a failed request
        // steps it back.
        pageNo++;
        initdata();
    }

    /**
     * Creates and attaches the adapter once; later loads only notify it because it reads listbean
     * on each call.
     */
    private void filldata() {
        if (orderListAdapter == null) {
            orderListAdapter = new OrderListAdapter();
            plv_orderlist.setAdapter(orderListAdapter);
        } else {
            orderListAdapter.notifyDataSetChanged();
        }
        plv_orderlist.onRefreshComplete();
    }

    class OrderListAdapter extends BaseAdapter {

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
                view = View.inflate(MyOrderListActivity.this, R.layout.item_orderlist, null);
            }
            TextView tv_order_title = view.findViewById(R.id.tv_order_title);
            TextView tv_orderlist_state = view.findViewById(R.id.tv_orderlist_state);
            TextView tv_price = view.findViewById(R.id.tv_price);
            TextView tv_state_1 = view.findViewById(R.id.tv_state_1);
            TextView tv_state_2 = view.findViewById(R.id.tv_state_2);
            final OrderListBean.ResultBean.RecordsBean recordsBean = listbean.get(i);
            StringTools.setTextViewValue(tv_order_title, recordsBean.getShopName(), "");
            // Label looked up in statemap by status code; a code not in the map gives null.
            StringTools.setTextViewValue(tv_orderlist_state, statemap.get(recordsBean.getStatus()), "");
            StringTools.setTextViewValue(tv_price, recordsBean.getFinalPrice(), "应付：¥");
            // Statuses 0 and 20 show two action buttons; every other status shows none.
            switch (recordsBean.getStatus()) {
                case 0:
                    tv_state_1.setText("取消订单");
                    tv_state_2.setText("付款");
                    // Visibility is set in every branch because a recycled row may still carry the
                    // other state.
                    tv_state_1.setVisibility(View.VISIBLE);
                    tv_state_2.setVisibility(View.VISIBLE);
                    break;
                case 10:
                default:
                    tv_state_1.setVisibility(View.GONE);
                    tv_state_2.setVisibility(View.GONE);
                    break;
                case 20:
                    tv_state_1.setText("物流轨迹");
                    tv_state_2.setText("去评价");
                    tv_state_1.setVisibility(View.VISIBLE);
                    tv_state_2.setVisibility(View.VISIBLE);
                    break;
            }
            MyListview lv_orderlist_product = view.findViewById(R.id.lv_orderlist_product);
            // A new inner adapter is made on each bind and captures this row's recordsBean, so a
            // recycled row shows its new order's items.
            lv_orderlist_product.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    // One inner row per item in this order.
                    return recordsBean.getOrderItems().size();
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
                    // Inner rows are recycled the same way; all five fields are rewritten below.
                    if (view == null) {
                        view = View.inflate(MyOrderListActivity.this, R.layout.item_orderlist_product, null);
                    }
                    RoundCornerImageView niv_orderlist_icon = view.findViewById(R.id.niv_orderlist_icon);
                    TextView tv_order_name = view.findViewById(R.id.tv_order_name);
                    TextView tv_order_sku = view.findViewById(R.id.tv_order_sku);
                    TextView tv_order_price = view.findViewById(R.id.tv_order_price);
                    TextView tv_orderlist_number = view.findViewById(R.id.tv_orderlist_number);
                    OrderListBean.ResultBean.RecordsBean.OrderItemsBean bean = recordsBean.getOrderItems().get(i);
                    StringTools.setTextViewValue(tv_order_name, bean.getObjectName(), "");
                    StringTools.setTextViewValue(tv_order_sku, bean.getSkuName(), "");
                    StringTools.setTextViewValue(tv_order_price, bean.getFinalUnitPrice(), "¥");
                    StringTools.setTextViewValue(tv_orderlist_number, bean.getQuantity(), "×");
                    LoadImage.displayimages(bean.getImages(), niv_orderlist_icon);
                    return view;
                }
            });
            // Disabled and not clickable, so the nested item list does not react to taps itself.
            lv_orderlist_product.setEnabled(false);
            lv_orderlist_product.setClickable(false);
            return view;
        }
    }

}
