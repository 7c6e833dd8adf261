/*
 * Phone-and-SMS-code login screen, with WeChat sign-in through Umeng and links to agreement pages.
 * Taps reach click(View), which either checks the inputs and posts to the server or starts another
 * activity. WeChat sign-in goes through authListener to wxLogin, which posts the unionid. Both
 * successful logins write the token and user fields to SPUtils, then open SelectRoleActivity or
 * MainActivity depending on whether qiyuIdentity is empty, and finish this page. Requesting a code
 * starts a 60-second countdown on handler that disables the send button, and onDestroy clears that
 * handler; the back key needs two presses within two seconds to exit the app.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseApplication;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.BaseBean;
import com.dorritia.qiyu.bean.LoginBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.SPUtils;
import com.dorritia.qiyu.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：验证码登录页面
 */
public class LoginForCodeActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;//手机号
    @BindView(R.id.et_code)
    EditText et_code;//验证码

    /**
     * Serves both as the send-code button and as the countdown display: startJishi rewrites its
     * text every second and switches its clickability off and back on.
     */
    @BindView(R.id.tv_login_sendsms)
    TextView tv_login_sendsms;//获取验证码

    /**
     * 友盟第三方登录监听
     */
    UMAuthListener authListener = new UMAuthListener() {
        // Shows the wait dialog when WeChat authorization begins; each of the other three
        // callbacks dismisses it.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showWaitDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            dismissWaitDialog();
            // Goes on only when action equals 2 and the returned map carries a unionid, since
            // wxLogin sends that id to the server; any other outcome, including a null map, is
            // reported as a WeChat login failure.
            if (action == 2 && map != null && map.containsKey("unionid")) {//登录成功
                wxLogin(map);
            } else {
                ToastLong("微信登录失败");
            }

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

    /**
     * Created while the activity is constructed on the main thread, so the countdown Runnable runs
     * there and may change the TextView directly.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left on the code countdown; startJishi resets it to 60 before every run.
     */
    private int time = 60;//获取验证码倒计时随时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        ButterKnife.bind(this);
        setTitle("登录");
        initview();
    }

    /**
     * Single handler for all seven clickable views, dispatched by view id. The Intent is created
     * up front and filled in by whichever branch needs it, including the login callback, which
     * captures it.
     */
    @OnClick({R.id.tv_login_sendsms, R.id.btn_login, R.id.tv_fuwuxieyi, R.id.tv_yinsixieyi, R.id.tv_zhucexieyi, R.id.tv_login_loginforpassword, R.id.iv_login_wechatlogin})
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_login://登录
                String phone = et_phone.getText().toString();
                String code = et_code.getText().toString();
                // Only emptiness is checked here; the format of the phone number or code is left
                // to the server.
                if (TextUtils.isEmpty(phone)) {
                    ToastLong("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    ToastLong("请输入验证码");
                    return;
                }
                // The dialog stays up until the callback's onError or onResponse dismisses it.
                showWaitDialog();
                Map<String, String> maplogin = new HashMap<>();
                maplogin.put("mobile", phone);
                maplogin.put("captcha", code);
                HttpRequest.HttpRequestAsPost(this, "https://api.example/jeecg-boot/sys/phoneLogin", maplogin, new BaseCallBack<LoginBean>() {
                    @Override
                    public void onError() {
                        ToastLong(getString(R.string.network_error));
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(LoginBean bean) {
                        dismissWaitDialog();
                        if (bean.isSuccess()) {
                            // Saves the session for other pages: login flag, token, display name,
                            // avatar and qiyuIdentity.
                            SPUtils.put(LoginForCodeActivity.this, "islogin", true);//是否登录
                            SPUtils.put(LoginForCodeActivity.this, "token", bean.getResult().getToken());
                            SPUtils.put(LoginForCodeActivity.this, "nickname", bean.getResult().getUserInfo().getRealname());
                            SPUtils.put(LoginForCodeActivity.this, "headphoto", bean.getResult().getUserInfo().getAvatar());
                            SPUtils.put(LoginForCodeActivity.this, "qiyuIdentity", bean.getResult().getUserInfo().getQiyuIdentity());
                            // An empty or null qiyuIdentity sends the user to SelectRoleActivity;
                            // otherwise the selectidentity flag is set and MainActivity opens.
                            if (TextUtils.isEmpty(bean.getResult().getUserInfo().getQiyuIdentity())) {
                                intent.setClass(LoginForCodeActivity.this, SelectRoleActivity.class);
                            } else {
                                SPUtils.put(LoginForCodeActivity.this, "selectidentity", true);//选择过岗位
                                intent.setClass(LoginForCodeActivity.this, MainActivity.class);
                            }
                            startActivity(intent);
                            // Finishing removes the login page once the user is signed in, so back
                            // does not return to it.
                            finish();
                        } else {
                            ToastLong(bean.getMessage());
                        }
                    }
                });
                break;
            case R.id.tv_login_loginforpassword://跳转密码登录
                intent.setClass(LoginForCodeActivity.this, LoginForPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_login_wechatlogin://微信登录
                // While BaseApplication.isdemonstration is set, WeChat sign-in is refused and the
                // user is told to use the phone number.
                if (BaseApplication.isdemonstration){
                    ToastLong("活动期间请使用手机号登录");
                }else {
                    // Requests the WeChat profile through Umeng; the result arrives in
                    // authListener, which calls wxLogin on success.
                    UMShareAPI.get(this).getPlatformInfo(LoginForCodeActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.tv_fuwuxieyi://服务协议
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "file:///android_asset/fuwuxieyi.html");
                startActivity(intent);
                break;
            case R.id.tv_yinsixieyi://隐私协议
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "file:///android_asset/yinsixieyi.html");
                startActivity(intent);
                break;
            case R.id.tv_zhucexieyi://注册协议
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "注册协议");
                intent.putExtra("url", "file:///android_asset/zhucexieyi.html");
                startActivity(intent);
                break;
            // Sends an SMS code to the entered number; the countdown starts only after the server
            // reports success, so a failed send leaves the button usable.
            case R.id.tv_login_sendsms:
                String phone1 = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastLong("请输入手机号");
                    return;
                }
                showWaitDialog();
                Map<String, String> mapsendsms = new HashMap<>();
                mapsendsms.put("mobile", phone1);
                mapsendsms.put("smsmode", "0");
                HttpRequest.HttpRequestAsPost(this, "https://api.example/jeecg-boot/sys/sms", mapsendsms, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError() {
                        ToastLong(getString(R.string.network_error));
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(BaseBean bean) {
                        dismissWaitDialog();
                        if (bean.isSuccess()) {
                            startJishi();
                            ToastLong("验证码已发送");
                        } else {
                            ToastLong(bean.getMessage());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 功能描述：将微信三方登录的数据传入服务器做登录
     */
    private void wxLogin(final Map<String, String> data) {
        // Forwards unionid, name and iconurl from the Umeng result; a key missing from data is put
        // into the request map as null.
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("unionid", data.get("unionid"));
        map.put("name", data.get("name"));
        map.put("iconurl", data.get("iconurl"));
        HttpRequest.HttpRequestAsPost(this, "https://api.example/jeecg-boot/sys/AppAuthenticate", map, new BaseCallBack<LoginBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                dismissWaitDialog();
            }

            @Override
            public void onResponse(LoginBean bean) {
                dismissWaitDialog();
                Intent intent = new Intent();
                if (bean.isSuccess()) {
                    SPUtils.put(LoginForCodeActivity.this, "islogin", true);//是否登录
                    SPUtils.put(LoginForCodeActivity.this, "token", bean.getResult().getToken());
                    SPUtils.put(LoginForCodeActivity.this, "nickname", bean.getResult().getUserInfo().getRealname());
                    SPUtils.put(LoginForCodeActivity.this, "headphoto", bean.getResult().getUserInfo().getAvatar());
                    SPUtils.put(LoginForCodeActivity.this, "qiyuIdentity", bean.getResult().getUserInfo().getQiyuIdentity());
                    if (TextUtils.isEmpty(bean.getResult().getUserInfo().getQiyuIdentity())) {
                        intent.setClass(LoginForCodeActivity.this, SelectRoleActivity.class);
                    } else {
                        SPUtils.put(LoginForCodeActivity.this, "selectidentity", true);//选择过岗位
                        intent.setClass(LoginForCodeActivity.this, MainActivity.class);
                    }
                    startActivity(intent);
                    finish();
                } else {
                    // A server message exactly equal to 不存在微信用户 opens BindPhoneActivity with the
                    // unionid, and this page stays open behind it; String.valueOf turns a missing
                    // unionid into the text null. Any other failure message is only shown.
                    if (bean.getMessage().equals("不存在微信用户")) {
                        Intent intent1 = new Intent(LoginForCodeActivity.this, BindPhoneActivity.class);
                        intent1.putExtra("unionid", String.valueOf(data.get("unionid")));
                        startActivity(intent1);
                    } else {
                        ToastLong(bean.getMessage());
                    }
                }

            }
        });
    }

    /**
     * Counts down once per second on handler. The first run is posted with no delay, so time goes
     * from 60 to 59 and 59s shows at once; the label later reaches 0s, and the next tick takes
     * time to -1, restores the label and re-enables the button about 60 seconds after the tap.
     * Disabling clicks first stops a second tap from starting a second countdown.
     */
    private void startJishi() {//开始计时
        time = 60;
        tv_login_sendsms.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                time--;
                if (time < 0) {
                    tv_login_sendsms.setText("获取验证码");
                    tv_login_sendsms.setClickable(true);
                } else {
                    tv_login_sendsms.setText(time + "s");
                    handler.postDelayed(this, 1000);
                }

            }
        }, 0);
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last hint shows the hint again and restarts the
            // window; a press within it exits the whole app. For example, presses at t and t+1500
            // ms exit, while presses at t and t+2500 ms only show the hint twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.makeLongText(LoginForCodeActivity.this, R.string.zaianyicituichu);
                exitTime = System.currentTimeMillis();
            } else {
                BaseApplication.getInstance().exit();
            }
            // Returning true consumes the back press, so the default handling never just finishes
            // this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back(View view) {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, which would otherwise keep ticking on the finished page.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initview() {

    }
}
