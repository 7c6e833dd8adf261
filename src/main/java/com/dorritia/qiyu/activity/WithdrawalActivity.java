/*
 * Screen that sets the withdrawal layout, binds it with Butter Knife and sets its title; initview,
 * called last, has an empty body.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;

public class WithdrawalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        setTitle("余额提现");
        initview();
    }

    private void initview(){

    }
}
