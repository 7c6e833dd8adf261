/*
 * Settings screen whose only action is logging out behind a confirmation dialog. The binding class
 * routes the logout button to click(View). Confirming calls SPUtils.clear and opens the code-login
 * screen, while cancelling or tapping outside just closes the dialog.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.utils.SPUtils;
import com.longsh.optionframelibrary.OptionMaterialDialog;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle("设置");
        initview();
    }

    private void initview() {
    }

    @OnClick({R.id.btn_loginout})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_loginout:
                // Final so that the button listeners below can dismiss this same dialog instance.
                final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
                mMaterialDialog.setTitle("提示")
                        .setMessage("确定退出？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                // Runs before startActivity, so whatever SPUtils.clear removes is
                                // already gone when the login screen opens.
                                SPUtils.clear(SettingActivity.this);
                                Intent intent = new Intent(SettingActivity.this, LoginForCodeActivity.class);
                                // With CLEAR_TOP, if a login screen already sits lower in the
                                // task, the activities above it are finished and it is brought
                                // forward; otherwise a new one is started on top.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .show();
                break;
        }
    }
}
