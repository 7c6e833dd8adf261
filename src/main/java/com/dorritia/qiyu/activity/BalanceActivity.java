/*
 * Balance screen with two clickable views: ll_xiaofei_list opens ConsumptionDetailsActivity and
 * btn_lijitixian opens WithdrawalActivity. initview is empty, so apart from these two links the
 * screen only shows its static layout.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;

public class BalanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        setTitle("余额");
        initview();
    }

    private void initview() {

    }

    @OnClick({R.id.ll_xiaofei_list, R.id.btn_lijitixian})
    public void click(View v) {
        // One Intent is created per click and given its class in the matching case; an id outside
        // the two cases starts nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_xiaofei_list:
                intent.setClass(BalanceActivity.this, ConsumptionDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_lijitixian:
                intent.setClass(BalanceActivity.this, WithdrawalActivity.class);
                startActivity(intent);
                break;
        }
    }
}
