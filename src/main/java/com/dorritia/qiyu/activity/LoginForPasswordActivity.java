/*
 * Password login screen that mostly routes the user elsewhere: the login button opens
 * SelectRoleActivity, one link switches to LoginForCodeActivity, and two links open agreement
 * pages in WebViewActivity from bundled assets. WeChat sign-in goes through Umeng with
 * authListener, unless BaseApplication.isdemonstration is set. Clicks arrive through the
 * ButterKnife binding in onCreate, which runs after setContentView so the views exist.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseApplication;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 功能描述：密码登录页面
 */
public class LoginForPasswordActivity extends BaseActivity{
    /**
     * 友盟第三方登录监听
     */
    UMAuthListener authListener = new UMAuthListener() {
        // Each callback dismisses the wait dialog shown in onStart; error and cancel also show a
        // toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showWaitDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            dismissWaitDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            dismissWaitDialog();
            ToastLong("微信登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissWaitDialog();
            ToastLong("已取消");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        ButterKnife.bind(this);
        setTitle("登录");
        initview();
    }

    /**
     * Five views share this handler, dispatched by view id; the Intent is filled in by whichever
     * branch starts an activity, and the WeChat branch leaves it unused.
     */
    @OnClick({R.id.tv_login_loginforcode, R.id.btn_login, R.id.tv_fuwuxieyi, R.id.tv_zhucexieyi, R.id.iv_login_wechatlogin})
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_login://登录
                intent.setClass(LoginForPasswordActivity.this, SelectRoleActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login_loginforcode://跳转验证码登录
                // This page is not finished here when the code-login page starts.
                intent.setClass(LoginForPasswordActivity.this, LoginForCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_login_wechatlogin://微信登录
                if (BaseApplication.isdemonstration){
                    ToastLong("活动期间请使用手机号登录");
                }else {
                    UMShareAPI.get(this).getPlatformInfo(LoginForPasswordActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.tv_fuwuxieyi://服务协议
                // The agreement text comes from an HTML file in the app's assets, passed to
                // WebViewActivity together with its title as extras.
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "file:///android_asset/fuwuxieyi.html");
                startActivity(intent);
                break;
            case R.id.tv_zhucexieyi://注册协议
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "注册协议");
                intent.putExtra("url", "file:///android_asset/zhucexieyi.html");
                startActivity(intent);
                break;
        }
    }

    private void initview() {

    }
}
