/*
 * Lets the user pick one of two payment types for an order request passed in by the previous
 * screen, then creates the order and starts payment. Tapping pay runs initdata, which writes the
 * chosen type onto the request bean and posts it; on success it stores the new order id and shows
 * the final price. The WeChat type then runs WeiChat, which fetches payment parameters for that
 * order id and hands them to the WeChat SDK. The other type runs APlayUtil and opens
 * PaymentResultsActivity with a type extra of 0 or 1. initview must run before any pay tap,
 * because it prepares wxapi and beans.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.AddOrderBean;
import com.dorritia.qiyu.bean.ConfirmRequestBean;
import com.dorritia.qiyu.bean.WeChatPayBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.AliPay.APlayUtil;
import com.dorritia.qiyu.utils.StringTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class SelectPayWayActivity extends BaseActivity {

    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.tv_price)
    TextView  tv_price;

    /**
     * Created and registered in initview; WeiChat uses it to send the payment request.
     */
    private IWXAPI wxapi;
    /**
     * Request bean read from the "bean" intent extra. initdata sets its payment type and posts it,
     * so this screen needs that extra.
     */
    private ConfirmRequestBean  beans;
    /**
     * Filled from the order creation response. WeiChat reads it, so WeiChat runs only after an
     * order has been created.
     */
    private String              orderid = "";
    /**
     * Payment type sent to the server, which also picks the branch after the order is created. The
     * default means a pay tap without choosing a row takes the WeChat branch.
     */
    private String              patstate = "WEIXIN_PAY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_way);
        ButterKnife.bind(this);
        setTitle("选择支付方式");
        initview();
    }

    private void initdata() {
        // The type is written just before posting, so the latest row selection is sent.
        beans.setPaymentType(patstate);
        // The wait dialog is dismissed in both callbacks of this request.
        showWaitDialog();
        HttpRequest.HttpRequestAsPost(this, "https://shop-api.example/jeecg-boot/com.qiyu/mallOrder/addForApp", beans, new BaseCallBack<AddOrderBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                dismissWaitDialog();
            }

            @Override
            public void onResponse(AddOrderBean result) {
                dismissWaitDialog();
                if (result.isSuccess()) {
                    // The server's order id and final price replace whatever the screen had before
                    // payment starts.
                    orderid = result.getResult().getId();
                    StringTools.setTextViewValue(tv_price,result.getResult().getFinalPrice(),"¥");
                    if (patstate.equals("WEIXIN_PAY")) {
                        WeiChat();
                    } else {
                        String AliPInfo = "app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22timeout_express%22%3A%2230m%22%2C%22seller_id%22%3A%22%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22total_amount%22%3A%220.02%22%2C%22subject%22%3A%221%22%2C%22body%22%3A%22%E6%88%91%E6%98%AF%E6%B5%8B%E8%AF%95%E6%95%B0%E6%8D%AE%22%2C%22out_trade_no%22%3A%22314VYGIAGG7ZOYY%22%7D&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=2016-08-15%2012%3A12%3A15&version=1.0&sign=YOUR_ALIPAY_SIGN";
                        // APlayUtil's listener sends the user to PaymentResultsActivity with type
                        // 0 on success and type 1 on error.
                        new APlayUtil().Pay(SelectPayWayActivity.this, AliPInfo, new APlayUtil.PayListenter() {
                            @Override
                            public void Success() {startActivity(new Intent(SelectPayWayActivity.this, PaymentResultsActivity.class).putExtra("type", 0));}
                            @Override public void Error() {startActivity(new Intent(SelectPayWayActivity.this, PaymentResultsActivity.class).putExtra("type", 1));}
                        });
                    }
                } else {
                    ToastLong(result.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server for payment parameters for orderid, copies them into a PayReq and hands it
     * to wxapi. This screen does not handle the payment result.
     */
    private void WeiChat(){
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", orderid);
        HttpRequest.HttpRequestAsGet(SelectPayWayActivity.this, "https://shop-api.example/jeecg-boot/com.qiyu/pay/getPayOrderForAppV2", body, new BaseCallBack<WeChatPayBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                dismissWaitDialog();
            }

            @Override
            public void onResponse(WeChatPayBean result) {
                dismissWaitDialog();
                if (result.isSuccess()) {
                    // Every PayReq field, including the signature, is copied unchanged from the
                    // server response; nothing is computed on the device.
                    PayReq request = new PayReq();
                    request.appId = result.getResult().getAppId();
                    request.partnerId = result.getResult().getPartnerid();
                    request.prepayId = result.getResult().getPrepayid();
                    request.nonceStr = result.getResult().getNonceStr();
                    request.timeStamp = result.getResult().getTimeStamp();
                    request.packageValue = result.getResult().getPackageX();
                    request.sign = result.getResult().getPaySign();
                    wxapi.sendReq(request);
                } else {
                    ToastLong(result.getMessage());
                }
            }
        });
    }

    private void initview() {
        // Registration has to happen before sendReq in WeiChat can reach the WeChat app.
        wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        beans = (ConfirmRequestBean) getIntent().getSerializableExtra("bean");
    }

    /**
     * The pay button starts order creation with the current patstate. Each payment row sets
     * patstate and swaps the two icons, so only the chosen row shows the selected icon.
     */
    @OnClick({R.id.tv_pay_fukuan, R.id.rl_alipay, R.id.rl_wechat})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_fukuan:
                initdata();
                break;
            case R.id.rl_alipay:
                patstate = "ALI_PAY";
                iv_wechat.setImageResource(R.mipmap.weixuanzhong);
                iv_alipay.setImageResource(R.mipmap.xuanzhong);
                break;
            case R.id.rl_wechat:
                patstate = "WEIXIN_PAY";
                iv_wechat.setImageResource(R.mipmap.xuanzhong);
                iv_alipay.setImageResource(R.mipmap.weixuanzhong);
                break;
        }
    }
}
