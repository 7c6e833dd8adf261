/*
 * Hosts the app's five main tabs and, on start, checks for a newer app version and may show a
 * chain of voucher popups. The five tab fragments are all added to one container in initview and
 * kept there; tab clicks only show one fragment and hide the other, and swap the tab icon and text
 * colour. getversion compares the installed version with the latest release and may open an update
 * dialog. initdata fetches voucher info, and initPop uses it with the preference flags
 * "showinvitation" and "isduihuancode" to pick a popup: invitation share, then exchange code
 * (showPop2) after a successful share, then a success popup (showPop3) after a successful
 * exchange.
 */
package com.dorritia.qiyu.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseApplication;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.DuiHuanBean;
import com.dorritia.qiyu.bean.LastOneBean;
import com.dorritia.qiyu.bean.SendCodeBean;
import com.dorritia.qiyu.bean.VoucherBean;
import com.dorritia.qiyu.fragment.FifthFragment;
import com.dorritia.qiyu.fragment.FirstFragment;
import com.dorritia.qiyu.fragment.FourthFragment;
import com.dorritia.qiyu.fragment.SecondFragment;
import com.dorritia.qiyu.fragment.ThirdFragment;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.SPUtils;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.utils.ToastUtil;
import com.dorritia.qiyu.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * Also the click listener for the five tab containers, wired through the binding class. Pressing
 * back twice within two seconds exits the app.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.fr_main)
    FrameLayout fr_main;
    /**
     * Support fragment manager used for the initial add and for every later tab switch.
     */
    FragmentManager fm;
    FirstFragment firstFragment;
    SecondFragment secondFragment;
    ThirdFragment thirdFragment;
    FourthFragment fourthFragment;
    FifthFragment fifthFragment;
    /**
     * Tab fragments in tab order; index 0 to 4 matches the icon and text arrays below and the
     * values passed to Change.
     */
    Fragment[] tabfragments;
    /**
     * Icons for a selected tab, by tab index.
     */
    int[] icon_click = {R.mipmap.column1, R.mipmap.column2, R.mipmap.column3, R.mipmap.column4, R.mipmap.column5};
    /**
     * Icons for an unselected tab, by tab index.
     */
    int[] icon_uclick = {R.mipmap.column11, R.mipmap.column22, R.mipmap.column33, R.mipmap.column44, R.mipmap.column55};
    int[] icon_img = {R.id.iv_main_tab1, R.id.iv_main_tab2, R.id.iv_main_tab3, R.id.iv_main_tab4, R.id.iv_main_tab5};
    int[] icon_text = {R.id.tv_main_tab1, R.id.tv_main_tab2, R.id.tv_main_tab3, R.id.tv_main_tab4, R.id.tv_main_tab5};
    /**
     * Time of the back press that showed the exit toast. Starting at 0 means the first press
     * always just shows the toast.
     */
    private long exitTime = 0;
    /**
     * Makes the voucher request run on the first onResume only, not on every return to this
     * screen.
     */
    private boolean isshowpop = false;
    /**
     * Index of the visible tab. It starts at 0 because initview shows firstFragment first.
     */
    private int selectnum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView, because it looks up fr_main and the tab containers
        // in the inflated layout.
        ButterKnife.bind(this);
        initview();
        getversion();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isshowpop) {
            isshowpop = true;
            initdata(false);
        }
    }

    /**
     * linshi forces the invitation popup even when the server reports pop_window false, and
     * initPop then skips the preference check. A failed request is ignored and shows nothing.
     */
    public void initdata(final boolean linshi) {
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/userVoucher/info", null, new BaseCallBack<VoucherBean>() {

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(VoucherBean bean) {
                if (bean.isSuccess()) {
                    //判断是否需要弹窗
                    if (bean.getResult().isPop_window() || linshi) {
                        initPop(bean.getResult(), linshi);
                    }
                }
            }
        });
    }

    private void getversion() {
        // Failure is silent; the user only sees something when the server returns an update.
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/sysDownloadManagement/queryLastOne", null, new BaseCallBack<LastOneBean>() {

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(LastOneBean bean) {
                if (bean.isSuccess()) {
                    // Any difference between the installed version name and the server's
                    // versionCode string triggers the dialog, not only a higher one. For example,
                    // installed "1.0.2" and server "1.0.3" differ, so the dialog opens unless the
                    // remark is exactly "for_check".
                    if (!StringTools.getVersionName(MainActivity.this).equals(bean.getResult().getVersionCode()) && !bean.getResult().getRemark().equals("for_check")) {
                        UpdateConfig updateConfig = new UpdateConfig();
                        updateConfig.setCheckWifi(true);
                        updateConfig.setNeedCheckMd5(false);
                        // The server decides whether the update is forced. The same remark string
                        // is used below as the dialog body.
                        updateConfig.setForce(bean.getResult().isForceUpdate());
                        updateConfig.setNotifyImgRes(R.mipmap.ic_launcher);
                        UiConfig uiConfig = new UiConfig();
                        uiConfig.setUiType("SIMPLE");
                        UpdateAppUtils
                                .getInstance()
                                .apkUrl(bean.getResult().getAndroidUrl())
                                .updateTitle("版本升级")
                                .updateContent(bean.getResult().getRemark())
                                .uiConfig(uiConfig)
                                .updateConfig(updateConfig)
                                .update();
                    }
                }
            }
        });
    }

    /**
     * Order of cases: if linshi is true, or "showinvitation" is false or missing, the invitation
     * popup is shown. Otherwise, if "isduihuancode" is true, the exchange-code popup is reopened
     * directly. In all other cases nothing is shown.
     */
    private void initPop(final VoucherBean.ResultBean bean, boolean linshi) {
        if (linshi || !(Boolean) SPUtils.get(this, "showinvitation", false)) {
            View view = View.inflate(this, R.layout.pop_yaoqing, null);
            view.findViewById(R.id.btn_share_pengyouquan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both share buttons send the same image, compressed by quality, and only the
                    // target platform differs. shareListener moves the flow on to showPop2 when
                    // the share succeeds.
                    UMImage image = new UMImage(MainActivity.this, R.mipmap.share_img);//资源文件
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    new ShareAction(MainActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(image)
                            .setCallback(shareListener)//回调监听器
                            .share();
                }
            });
            view.findViewById(R.id.btn_share_weixin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UMImage image = new UMImage(MainActivity.this, R.mipmap.share_img);//资源文件
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    new ShareAction(MainActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .setCallback(shareListener)//回调监听器
                            .share();
                }
            });
            view.findViewById(R.id.iv_pop_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // Server counts fill the text: vouchers already used here, and vouchers left on the
            // next line.
            StringTools.setTextViewValue(view.findViewById(R.id.tv_pop_content), "云帆邀请您成为VIP内部天使用户，分享海报获取内部邀请码，现已有" + bean.getVoucher_used() + "人成为VIP内部天使用户", "");
            StringTools.setTextViewValue(view.findViewById(R.id.tv_pop_shengxia), "还剩" + bean.getVoucher_left() + "个名额", "");
            // Stored in the field so the close button and shareListener.onResult can dismiss it.
            // With focusable true and outside touch on, touching outside the popup also closes it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            // Anchored below fr_main, then moved up by the full screen height from that drop-down
            // position. The two later popups are placed the same way.
            popupWindow.showAsDropDown(fr_main, 0, -screenHeight);
        } else if ((Boolean) SPUtils.get(this, "isduihuancode", false)) {
            showPop2();
        }
    }

    /**
     * One field per popup in the chain. Each is replaced whenever its popup is built again.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindow2;
    private PopupWindow popupWindow3;

    /**
     * All five fragments are added in one transaction and four are hidden, so switching tabs is
     * only show/hide and each fragment keeps its views and state.
     */
    private void initview() {
        firstFragment = new FirstFragment();
        secondFragment = new SecondFragment();
        thirdFragment = new ThirdFragment();
        fourthFragment = new FourthFragment();
        fifthFragment = new FifthFragment();
        tabfragments = new Fragment[]{firstFragment, secondFragment, thirdFragment, fourthFragment, fifthFragment};
        fm = getSupportFragmentManager();
        fm.beginTransaction().add(R.id.fr_main, firstFragment)
                .add(R.id.fr_main, secondFragment)
                .add(R.id.fr_main, thirdFragment)
                .add(R.id.fr_main, fourthFragment)
                .add(R.id.fr_main, fifthFragment)
                .hide(thirdFragment)
                .hide(secondFragment)
                .hide(fourthFragment)
                .hide(fifthFragment)
                .show(firstFragment)
                .commit();

        // Asks for permissions once at startup, after the tabs are set up.
        getPersimmions();

    }

    /**
     * Does nothing if the tab is already selected. There is no range check, so the index must be 0
     * to 4. Example, from 0 to 2: thirdFragment is shown, firstFragment hidden, tab 1 gets
     * column11 and a grey label, and tab 3 gets column3 and tabcolor.
     */
    public void Change(int selectnum) {
        if (selectnum != this.selectnum) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(tabfragments[selectnum]);
            transaction.hide(tabfragments[this.selectnum]);
            // commitAllowingStateLoss lets a switch go through even after the activity state has
            // been saved, where commit would throw.
            transaction.commitAllowingStateLoss();
            ((ImageView) findViewById(icon_img[this.selectnum])).setImageResource(icon_uclick[this.selectnum]);
            ((TextView) findViewById(icon_text[this.selectnum])).setTextColor(Color.parseColor("#A6ABC8"));
            ((ImageView) findViewById(icon_img[selectnum])).setImageResource(icon_click[selectnum]);
            ((TextView) findViewById(icon_text[selectnum])).setTextColor(getResources().getColor(R.color.tabcolor));
            // Updated last, because the lines above still need the old index to reset the old tab.
            this.selectnum = selectnum;
        }
    }


    @OnClick({R.id.rl_main_1, R.id.rl_main_2, R.id.rl_main_3, R.id.rl_main_4, R.id.rl_main_5})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_main_1:
                Change(0);
                break;
            case R.id.rl_main_2:
                Change(1);
                break;
            case R.id.rl_main_3:
                // In demonstration mode the third and fourth tabs do not open. The first, second
                // and fifth tab containers shake instead. The fourth tab below does the same.
                if (!BaseApplication.isdemonstration)
                    Change(2);
                else {
                    Utils.startShakeByPropertyAnim(findViewById(R.id.rl_main_1), 1.3f, 1.3f, 1.3f, 800);
                    Utils.startShakeByPropertyAnim(findViewById(R.id.rl_main_2), 1.3f, 1.3f, 1.3f, 800);
                    Utils.startShakeByPropertyAnim(findViewById(R.id.rl_main_5), 1.3f, 1.3f, 1.3f, 800);
                }
                break;
            case R.id.rl_main_4:
                if (!BaseApplication.isdemonstration)
                    Change(3);
                else {
                    Utils.startShakeByPropertyAnim(findViewById(R.id.rl_main_1), 1.3f, 1.3f, 1.3f, 800);
                    Utils.startShakeByPropertyAnim(findViewById(R.id.rl_main_2), 1.3f, 1.3f, 1.3f, 800);
                    Utils.startShakeByPropertyAnim(findViewById(R.id.rl_main_5), 1.3f, 1.3f, 1.3f, 800);
                }
                break;
            case R.id.rl_main_5:
                Change(4);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t=10000 with exitTime 0 shows the toast and sets exitTime to
            // 10000. A second press at t=11500 is within 2000 ms, so the app exits. A press at
            // t=12500 would show the toast again instead.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.makeLongText(this, R.string.zaianyicituichu);
                exitTime = System.currentTimeMillis();
            } else {
                BaseApplication.getInstance().exit();
            }
            // Returning true consumes the back event, so the activity is never finished by the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runtime permissions exist only from API 23. Only permissions not yet granted are collected,
     * and nothing is requested when the list is empty.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 0x7f);
            }
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //分享回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showWaitDialog();
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share closes the invitation popup and moves on to the exchange-code
            // step.
            popupWindow.dismiss();
            showPop2();
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissWaitDialog();
            Toast.makeText(MainActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissWaitDialog();
            Toast.makeText(MainActivity.this, "已取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Sets "isduihuancode" before the request, so a later launch that skips the invitation reopens
     * this popup until showPop3 clears the flag. "showinvitation" is set on any server response,
     * successful or not, but not on a network error.
     */
    private void showPop2() {
        //把关闭弹窗的状态记录
        SPUtils.put(MainActivity.this, "isduihuancode", true);

        //显示兑换码弹窗
        HttpRequest.HttpRequestAsPost(MainActivity.this, "https://api.example/jeecg-boot/com.qiyu/marketingCoupon/sendCouponRecord", null, new BaseCallBack<SendCodeBean>() {

            @Override
            public void onError() {
                dismissWaitDialog();
            }

            @Override
            public void onResponse(SendCodeBean bean) {
                dismissWaitDialog();

                //把关闭弹窗的状态记录
                SPUtils.put(MainActivity.this, "showinvitation", true);

                // The exchange popup is built only when the server reports success. Otherwise only
                // the flags above change.
                if (bean.isSuccess()) {

                    View view = View.inflate(MainActivity.this, R.layout.pop_duihuan, null);
                    final EditText et_code = view.findViewById(R.id.et_code);
                    final EditText et_remark = view.findViewById(R.id.et_remark);
                    final EditText et_realname = view.findViewById(R.id.et_realname);
                    view.findViewById(R.id.btn_get).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String code = et_code.getText().toString();
                            String remark = et_remark.getText().toString();
                            String realname = et_realname.getText().toString();
                            // Fields are checked in order: code, then company name, then contact
                            // name. The first empty one shows a prompt and stops the submit.
                            if (TextUtils.isEmpty(code)) {
                                ToastLong("请输入邀请码");
                                return;
                            }
                            if (TextUtils.isEmpty(remark)) {
                                ToastLong("请输入企业名称");
                                return;
                            }
                            if (TextUtils.isEmpty(realname)) {
                                ToastLong("请输入负责人姓名");
                                return;
                            }
                            showWaitDialog();
                            Map<String, Object> params = new HashMap<>();
                            params.put("code", code);
                            // Company name and contact name are sent combined in one labelled
                            // remark string, next to the code.
                            params.put("remark", "公司名称：" + remark + " 客户名称：" + realname);
                            HttpRequest.HttpRequestAsGet(MainActivity.this, "https://api.example/jeecg-boot/com.qiyu/marketingCoupon/getCodeExchangeForApp", params, new BaseCallBack<DuiHuanBean>() {
                                @Override
                                public void onError() {
                                    ToastLong(getString(R.string.network_error));
                                    dismissWaitDialog();
                                }

                                @Override
                                public void onResponse(DuiHuanBean bean) {
                                    dismissWaitDialog();
                                    // Only a successful exchange closes this popup and opens the
                                    // success popup. A failure keeps it open with the server's
                                    // message, so the user can try again.
                                    if (bean.isSuccess()) {
                                        popupWindow2.dismiss();
                                        showPop3();
                                    } else {
                                        ToastLong(bean.getMessage());
                                    }
                                }
                            });
                        }
                    });
                    view.findViewById(R.id.iv_pop_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow2.dismiss();
                        }
                    });
                    popupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow2.setOutsideTouchable(true);
                    popupWindow2.setFocusable(true);
                    int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
                    popupWindow2.showAsDropDown(fr_main, 0, -screenHeight);
                }
            }
        });
    }

    /**
     * Clears "isduihuancode", and "showinvitation" is already true by this step, so later launches
     * show none of these popups unless initdata is called with linshi true.
     */
    private void showPop3() {


        //把关闭弹窗的状态记录
        SPUtils.put(MainActivity.this, "isduihuancode", false);
        View view = View.inflate(MainActivity.this, R.layout.pop_ok, null);
        view.findViewById(R.id.iv_chakan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow3.dismiss();
                // The view button closes the popup and opens CouponActivity. The other two buttons
                // only close it.
                Intent intent = new Intent(MainActivity.this, CouponActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.iv_guangguang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow3.dismiss();
            }
        });
        view.findViewById(R.id.iv_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow3.dismiss();
            }
        });
        popupWindow3 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow3.setOutsideTouchable(true);
        popupWindow3.setFocusable(true);
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        popupWindow3.showAsDropDown(fr_main, 0, -screenHeight);
    }
}
