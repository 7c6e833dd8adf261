/*
 * Loads one order by the id passed in the intent and fills a detail screen. The screen holds a
 * status banner, the address and contact, the order number, time and payment method, a price
 * breakdown and the ordered items. After binding views, initview reads the "id" and "shopname"
 * extras, and only then does initdata send the request that needs that id. The response drives the
 * rest: its status code picks the banner and action buttons, and its items go into listbean, which
 * OrderAdapter renders through filldata.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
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
import com.dorritia.qiyu.bean.OrderDetailBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.views.MyListview;
import com.dorritia.qiyu.views.RoundCornerImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单详情
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_order_state)
    ImageView iv_order_state;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_state_tishi)
    TextView tv_state_tishi;
    @BindView(R.id.tv_order_address)
    TextView tv_order_address;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_phone)
    TextView tv_order_phone;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.lv_order_product)
    MyListview lv_order_product;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.tv_product_allprice)
    TextView tv_product_allprice;
    @BindView(R.id.tv_product_youfei)
    TextView tv_product_youfei;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_yingfukuan)
    TextView tv_yingfukuan;
    @BindView(R.id.tv_irder_btn1)
    TextView tv_irder_btn1;
    @BindView(R.id.tv_irder_btn2)
    TextView tv_irder_btn2;

    /**
     * Created on the first filldata call and reused afterwards, so the list view keeps one
     * adapter.
     */
    private OrderAdapter orderAdapter;
    /**
     * Stays null when the caller passed no "id" extra.
     */
    private String id;
    private List<OrderDetailBean.ResultBean.OrderItemsBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setTitle("订单详情");
        initview();
        initdata();
    }

    //订单详情
    private void initdata() {
        // The dialog is closed in both callbacks; on error, it closes after the toast.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpRequest.HttpRequestAsGet(OrderDetailActivity.this, "https://shop.example/jeecg-boot/com.qiyu/mallOrder/queryByIdForApp", map, new BaseCallBack<OrderDetailBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                dismissWaitDialog();
            }

            @Override
            public void onResponse(OrderDetailBean response) {
                dismissWaitDialog();
                if (response.isSuccess()) {
                    OrderDetailBean.ResultBean resultBean = response.getResult();
                    // Handled codes are 0 (awaiting payment, with cancel and pay buttons), 10
                    // (awaiting shipment, no buttons), 20 (shipped, with tracking and review
                    // buttons) and 40 (completed). Any other code leaves banner and buttons as the
                    // layout set them, and 40 leaves the buttons that way too.
                    int status = resultBean.getStatus();
                    switch (status) {
                        case 0:
                            iv_order_state.setImageResource(R.mipmap.order_daifukuan);
                            tv_order_state.setText("待付款");
                            // Only case 0 makes the hint line visible.
                            tv_state_tishi.setVisibility(View.VISIBLE);
                            tv_irder_btn1.setText("取消订单");
                            tv_irder_btn2.setText("付款");
                            tv_irder_btn1.setVisibility(View.VISIBLE);
                            tv_irder_btn2.setVisibility(View.VISIBLE);
                            break;
                        case 10:
                            iv_order_state.setImageResource(R.mipmap.order_daifahuo);
                            tv_order_state.setText("待发货");
                            tv_state_tishi.setVisibility(View.GONE);
                            tv_irder_btn1.setVisibility(View.GONE);
                            tv_irder_btn2.setVisibility(View.GONE);
                            break;
                        case 20:
                            // The shipped state reuses the awaiting-shipment icon.
                            iv_order_state.setImageResource(R.mipmap.order_daifahuo);
                            tv_order_state.setText("已发货");
                            tv_state_tishi.setVisibility(View.GONE);
                            tv_irder_btn1.setText("物流轨迹");
                            tv_irder_btn2.setText("去评价");
                            tv_irder_btn1.setVisibility(View.VISIBLE);
                            tv_irder_btn2.setVisibility(View.VISIBLE);
                            // Tapping the tracking button passes the order id, express number and
                            // courier name to OrderTrackActivity.
                            tv_irder_btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(OrderDetailActivity.this,OrderTrackActivity.class);
                                    intent.putExtra("id",resultBean.getId());
                                    intent.putExtra("expressNumber",resultBean.getExpressNumber());
                                    intent.putExtra("courierName",resultBean.getCourierName());
                                    startActivity(intent);
                                }
                            });
                            break;
                        case 40:
                            iv_order_state.setImageResource(R.mipmap.order_yiwancheng);
                            tv_order_state.setText("订单已完成");
                            tv_state_tishi.setVisibility(View.GONE);
                            break;
                    }
                    // Area name and street address are joined with no separator.
                    StringTools.setTextViewValue(tv_order_address, resultBean.getAreaName() + resultBean.getAddress(), "");
                    StringTools.setTextViewValue(tv_order_name, resultBean.getReceiptUserName(), "");
                    StringTools.setTextViewValue(tv_order_phone, resultBean.getTelephone(), "");
                    StringTools.setTextViewValue(tv_order_no, resultBean.getOutTradeNo(), "");
                    StringTools.setTextViewValue(tv_order_time, resultBean.getCreateTime(), "");
                    // Any payment type other than WEIXIN_PAY is shown as Alipay; an order not paid
                    // yet may have none, and shows none.
                    StringTools.setTextViewValue(tv_pay_way, resultBean.getPaymentType() == null ? "" : resultBean.getPaymentType().equals("WEIXIN_PAY") ? "微信" : "支付宝", "");
                    // The goods total row and the amount-due row both show the final price; money
                    // fields pass "¥" as the last argument.
                    StringTools.setTextViewValue(tv_product_allprice, resultBean.getFinalPrice(), "¥");
                    StringTools.setTextViewValue(tv_product_youfei, resultBean.getExpresFee(), "¥");
                    // The goods subtotal is derived, not read from the response: final price minus
                    // shipping fee, so a final price of 58 with a fee of 8 shows 50.
                    StringTools.setTextViewValue(tv_product_price, resultBean.getFinalPrice() - resultBean.getExpresFee(), "¥");
                    StringTools.setTextViewValue(tv_yingfukuan, resultBean.getFinalPrice(), "应付：¥");
                    // Items are appended to listbean, which OrderAdapter reads by position;
                    // filldata then attaches the adapter on the first load or refreshes it later.
                    listbean.addAll(resultBean.getOrderItems());
                    filldata();
                } else {
                    ToastLong(response.getMessage());
                }
            }
        });
    }

    private void initview() {
        // Must run before initdata, which sends this id as the request parameter.
        id = getIntent().getStringExtra("id");
        String shopname = getIntent().getStringExtra("shopname");
        // The shop name comes from the caller, not from the order response.
        StringTools.setTextViewValue(tv_shopname, shopname, "");
    }

    private void filldata() {
        // The first call attaches a new adapter that reads listbean directly; later calls only
        // notify it, because the list object never changes.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter();
            lv_order_product.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows for the ordered items, read from listbean by position; getItem and getItemId return
     * null and 0.
     */
    class OrderAdapter extends BaseAdapter {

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
            // Recycled rows are reused, but their child views are looked up again on each call.
            if (convertView == null) {
                convertView = View.inflate(OrderDetailActivity.this, R.layout.item_orderlist_product, null);
            }
            RoundCornerImageView iv = convertView.findViewById(R.id.niv_orderlist_icon);
            TextView product_name = convertView.findViewById(R.id.tv_order_name);
            TextView product_sku = convertView.findViewById(R.id.tv_order_sku);
            TextView product_price = convertView.findViewById(R.id.tv_order_price);
            TextView product_count = convertView.findViewById(R.id.tv_orderlist_number);
            OrderDetailBean.ResultBean.OrderItemsBean itemBean = listbean.get(position);
            LoadImage.displayimagRoundImage(itemBean.getImages(), iv);
            StringTools.setTextViewValue(product_name, itemBean.getObjectName(), "");
            StringTools.setTextViewValue(product_sku, itemBean.getSkuName(), "");
            // Each row shows the line's final total price with "¥" and its quantity with "x" as
            // the last argument.
            StringTools.setTextViewValue(product_price, itemBean.getFinalTotalPrice(), "¥");
            StringTools.setTextViewValue(product_count, itemBean.getQuantity(), "x");
            return convertView;
        }
    }
}
