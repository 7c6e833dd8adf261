/*
 * Shows the static shop application layout under its title; ButterKnife.bind and initview add no
 * behaviour, so the screen is only the inflated layout.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;

public class ApplyShopActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shop);
        ButterKnife.bind(this);
        setTitle("申请开店");
        initview();
    }

    private void initview() {

    }
}
