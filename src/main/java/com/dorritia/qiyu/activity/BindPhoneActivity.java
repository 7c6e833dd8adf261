/*
 * Links a phone number to the account named by the unionid extra of the starting Intent, then logs
 * the user in. The send-code click asks the server for an SMS code and, only on success, starts a
 * 60-second countdown on tv_login_sendsms. The bind click posts the phone, code and unionid; on
 * success it stores the token and profile fields through SPUtils and shows a success popup whose
 * button opens SelectRoleActivity or MainActivity and finishes this screen. A failed bind shows
 * the server's message in an error popup instead.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.BaseBean;
import com.dorritia.qiyu.bean.LoginBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_login_sendsms)
    TextView tv_login_sendsms;
    /**
     * Created with the activity on the main thread, so the countdown runnables it posts run there
     * and can update tv_login_sendsms.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the countdown; startJishi resets it to 60 before each run.
     */
    private int time = 60;
    /**
     * getStringExtra gives null when the extra is absent, and the value goes into the bind request
     * as it is.
     */
    private String unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        setTitle("登录");
        initview();
    }

    private void initview() {
        unionid = getIntent().getStringExtra("unionid");
    }

    @OnClick({R.id.tv_login_sendsms, R.id.btn_login})
    public void click(View v) {
        // Only the success popup's button uses this Intent, setting its class before starting it;
        // the anonymous listener captures it, which works because it is never reassigned.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_login_sendsms://发送短信
                String phone = et_phone.getText().toString();
                // Only an empty field is rejected before the request is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastLong("请输入手机号");
                    return;
                }
                showWaitDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("smsmode", "0");
                HttpRequest.HttpRequestAsPost(BindPhoneActivity.this, "https://api.example/jeecg-boot/sys/smsBindForApp", map, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError() {
                        ToastLong(getString(R.string.network_error));
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        dismissWaitDialog();
                        // The countdown starts only after the server reports success, so after a
                        // failed send the view stays clickable for another try.
                        if (response.isSuccess()) {
                            startJishi();
                            ToastLong("验证码已发送");
                        } else {
                            ToastLong(response.getMessage());
                        }
                    }
                });
                break;
            case R.id.btn_login://确认绑定
                String phone2 = et_phone.getText().toString();
                String code = et_code.getText().toString();
                if (TextUtils.isEmpty(phone2)) {
                    ToastLong("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastLong("请输入验证码");
                    return;
                }
                showWaitDialog();
                Map<String, Object> map2 = new HashMap<>();
                map2.put("mobile", phone2);
                map2.put("code", code);
                map2.put("unionid", unionid);
                HttpRequest.HttpRequestAsPost(BindPhoneActivity.this, "https://api.example/jeecg-boot/sys/wxLoginBindPhone", map2, new BaseCallBack<LoginBean>() {
                    @Override
                    public void onError() {
                        ToastLong(getString(R.string.network_error));
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(LoginBean response) {
                        dismissWaitDialog();
                        if (response.isSuccess()) {
                            // The session and profile values are saved before the popup appears,
                            // so they are already stored if the user leaves without tapping its
                            // button.
                            SPUtils.put(BindPhoneActivity.this,"islogin",true);
                            SPUtils.put(BindPhoneActivity.this,"token",response.getResult().getToken());
                            SPUtils.put(BindPhoneActivity.this,"nickname",response.getResult().getUserInfo().getRealname());
                            SPUtils.put(BindPhoneActivity.this,"headphoto",response.getResult().getUserInfo().getAvatar());
                            SPUtils.put(BindPhoneActivity.this,"qiyuIdentity",response.getResult().getUserInfo().getQiyuIdentity());
                            //弹出绑定成功窗口
                            View popupView = View.inflate(BindPhoneActivity.this, R.layout.pop_bind_success, null);
                            final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            popupView.findViewById(R.id.ll_gotoapp).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                    // A null or empty identity sends the user to
                                    // SelectRoleActivity; otherwise the selectidentity flag is
                                    // stored and MainActivity opens. finish then removes this
                                    // screen from the back stack.
                                    if (TextUtils.isEmpty(response.getResult().getUserInfo().getQiyuIdentity())){
                                        intent.setClass(BindPhoneActivity.this, SelectRoleActivity.class);
                                    }else {
                                        SPUtils.put(BindPhoneActivity.this,"selectidentity",true);
                                        intent.setClass(BindPhoneActivity.this, MainActivity.class);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            //设置pop外面是否能够响应事件
                            popupWindow.setOutsideTouchable(true);
                            //获取焦点
                            popupWindow.setFocusable(true);
                            // A y offset of minus the display height moves the popup upward from
                            // its anchor v, the clicked bind button.
                            int phoneHeight = getWindowManager().getDefaultDisplay().getHeight();
                            //   参照哪个视图控件 ，dx dy偏移量
                            popupWindow.showAsDropDown(v, 0, -phoneHeight);
                        } else {
                            View popupView = View.inflate(BindPhoneActivity.this, R.layout.pop_bind_error, null);
                            final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            popupView.findViewById(R.id.ll_chengxin).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                            // The error popup shows the server's failure message as it was
                            // returned.
                            TextView tv_bind_state = popupView.findViewById(R.id.tv_bind_state);
                            tv_bind_state.setText(response.getMessage());
                            //设置pop外面是否能够响应事件
                            popupWindow.setOutsideTouchable(true);
                            //获取焦点
                            popupWindow.setFocusable(true);
                            int phoneHeight = getWindowManager().getDefaultDisplay().getHeight();
                            //   参照哪个视图控件 ，dx dy偏移量
                            popupWindow.showAsDropDown(v, 0, -phoneHeight);
                        }
                    }
                });

                break;
        }
    }


    /**
     * Disables the send view and posts a runnable with no delay. Each run lowers time, then
     * reposts itself after 1000 ms while time is 0 or more. Starting from 60, the runs show 59s
     * down to 0s, and the next run finds -1 and restores the label and clickability, about 60
     * seconds after the start.
     */
    private void startJishi() {
        time = 60;
        // Blocks further sends while the countdown runs; the last run of the countdown restores
        // clickability.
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
}
