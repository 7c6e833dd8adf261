/*
 * Shows the outcome of a payment, chosen by the intent's "type" extra. A value of 0 shows the
 * success state; any other value shows the failure state. A missing extra defaults to 0, so it
 * counts as success. Each state sets the icon, the title, the title color, the message and the
 * labels of two buttons. The buttons only get labels here; no click handling is attached.
 */
package com.dorritia.qiyu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;

/**
 * @Description: 支付结果
 */

public class PaymentResultsActivity extends BaseActivity{
    @BindView(R.id.iv_pay_state)
    ImageView iv_pay_state;
    @BindView(R.id.tv_pay_state)
    TextView tv_pay_state;
    @BindView(R.id.tv_pay_content)
    TextView tv_pay_content;
    @BindView(R.id.btn_pay_1)
    Button btn_pay_1;
    @BindView(R.id.btn_pay_2)
    Button btn_pay_2;
    /**
     * Read once in initview. Only the difference between 0 and any other value matters.
     */
    private int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_results);
        ButterKnife.bind(this);
        setTitle("支付结果");
        // Must follow ButterKnife.bind, because initview writes to the bound views.
        initview();
    }

    private void initview() {
        type = getIntent().getIntExtra("type", 0);
        // For example, type 1 and type -1 both take the failure branch.
        if (type==0){
            iv_pay_state.setImageResource(R.mipmap.pay_success);
            tv_pay_state.setText("支付成功");
            tv_pay_state.setTextColor(Color.parseColor("#FFED1717"));
            tv_pay_content.setText("您已经完成支付");
            btn_pay_1.setText("查看订单");
            btn_pay_2.setText("继续逛逛");
        }else{
            iv_pay_state.setImageResource(R.mipmap.pay_error);
            tv_pay_state.setText("支付失败");
            tv_pay_state.setTextColor(Color.parseColor("#FF4F9E6A"));
            // The embedded newline splits the failure message over two lines in tv_pay_content.
            tv_pay_content.setText("请在1小时内完成付款\n否则订单会被系统取消");
            btn_pay_1.setText("重新支付");
            btn_pay_2.setText("查看订单");
        }
    }



}
