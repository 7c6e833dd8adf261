/*
 * Shows one ranch's detail page: a header with logo, name, join time, address, level stars and
 * feature tags, above four tabbed fragments. onCreate reads the ranch id from the intent extra
 * "id", builds the tabs and adds all four fragments, then requests the ranch by that id. The
 * response fills the header and is handed to every fragment through setData. A tab switch hides
 * the fragment at tabselect and shows the one at the new position, so tabselect must always match
 * the visible fragment. Back presses are first offered to the Jzvd video player, and all its
 * videos are released on pause.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.MuChangDetailBean;
import com.dorritia.qiyu.fragment.MuChangFirstFragment;
import com.dorritia.qiyu.fragment.MuChangFourthFragment;
import com.dorritia.qiyu.fragment.MuChangSecondFragment;
import com.dorritia.qiyu.fragment.MuChangThirdFragment;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class MuChangDetailActivity extends BaseActivity {

    @BindView(R.id.tb_muchang)
    TabLayout tb_muchang;
    @BindView(R.id.fr_main)
    FrameLayout fr_main;
    @BindView(R.id.iv_muchang_logo)
    ImageView iv_muchang_logo;
    @BindView(R.id.tv_muchang_name)
    TextView tv_muchang_name;
    @BindView(R.id.tv_muchang_ruzhu)
    TextView tv_muchang_ruzhu;
    @BindView(R.id.tv_muchang_address)
    TextView tv_muchang_address;
    @BindView(R.id.tv_muchang_dengji)
    TextView tv_muchang_dengji;
    @BindView(R.id.ll_tag1)
    LinearLayout ll_tag1;
    @BindView(R.id.ll_tag2)
    LinearLayout ll_tag2;
    @BindView(R.id.ll_tag3)
    LinearLayout ll_tag3;
    MuChangFirstFragment firstFragment;
    MuChangSecondFragment secondFragment;
    MuChangThirdFragment thirdFragment;
    MuChangFourthFragment fourthFragment;
    Fragment[] tabfragments;
    /**
     * Tab titles in the same order as tabfragments, so tab position i shows tabfragments[i].
     */
    private String[] categs = {"牧场", "商品", "新闻", "认证"};


    /**
     * Position of the fragment that is currently shown; the listener hides it on the next tab
     * change and then updates it.
     */
    private int tabselect = 0;

    /**
     * Ranch id from the intent; it is sent as the query and passed on to the IoT screen as
     * "shopid".
     */
    private String id;
    FragmentManager fm;
    /**
     * Set only when a successful response arrives; until then an IoT click passes null.
     */
    private String muchangname;
    @BindView(R.id.iv_level_5)
    ImageView iv_level_5;
    @BindView(R.id.iv_level_4)
    ImageView iv_level_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mu_chang_detail);
        ButterKnife.bind(this);
        initview();
        // initview must run first, because it sets id and creates the fragments that the response
        // callback calls setData on.
        initdata();
    }

    private void initdata() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/com.qiyu/ranch/queryByIdForApp", map, new BaseCallBack<MuChangDetailBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                dismissWaitDialog();
            }

            @Override
            public void onResponse(MuChangDetailBean bean) {
                dismissWaitDialog();
                if (bean.isSuccess()) {
                    MuChangDetailBean.ResultBean result = bean.getResult();
                    // A successful response is expected to carry a non-null result, as it is read
                    // without a check.
                    muchangname = result.getName();
                    LoadImage.displayimagRoundImage(result.getAvatar(), iv_muchang_logo);
                    StringTools.setTextViewValue(tv_muchang_name, result.getName(), "");
                    // The area display name and the street address are joined with no separator
                    // between them.
                    StringTools.setTextViewValue(tv_muchang_address, result.getAreaDisplayName() + result.getAddress(), "位置：");
                    StringTools.setTextViewValue(tv_muchang_ruzhu, StringTools.friendlyTime(result.getCreateTime(), false), "已入驻 ");
                    // Level "5" shows 国家级 and leaves both star icons as they are. "4" shows 省级 and
                    // dims the fifth star. "3" shows 市级 and dims the fourth and fifth stars. Empty
                    // or any other value shows 暂无 and changes no stars. For example, level "4"
                    // sets 省级 and sets iv_level_5 to xing_unselect.
                    if (!TextUtils.isEmpty(result.getLevel()) && result.getLevel().equals("5")) {
                        StringTools.setTextViewValue(tv_muchang_dengji, "国家级", "");
                    } else if (!TextUtils.isEmpty(result.getLevel()) && result.getLevel().equals("4")) {
                        StringTools.setTextViewValue(tv_muchang_dengji, "省级", "");
                        iv_level_5.setImageResource(R.mipmap.xing_unselect);
                    } else if (!TextUtils.isEmpty(result.getLevel()) && result.getLevel().equals("3")) {
                        StringTools.setTextViewValue(tv_muchang_dengji, "市级", "");
                        iv_level_5.setImageResource(R.mipmap.xing_unselect);
                        iv_level_4.setImageResource(R.mipmap.xing_unselect);
                    } else {
                        StringTools.setTextViewValue(tv_muchang_dengji, "暂无", "");
                    }

                    // Tags are only ever made visible here, never hidden.
                    if (result.getIsIot())
                        ll_tag1.setVisibility(View.VISIBLE);
                    if (result.getIsBap())
                        ll_tag2.setVisibility(View.VISIBLE);
                    if (result.getIsAscCerti())
                        ll_tag3.setVisibility(View.VISIBLE);
                    // All four fragments receive the same result, including the hidden ones,
                    // because initview added all of them up front.
                    firstFragment.setData(result);
                    secondFragment.setData(result);
                    thirdFragment.setData(result);
                    fourthFragment.setData(result);
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    private void initview() {
        id = getIntent().getStringExtra("id");

        // Tabs are cleared first, then one tab is added for each entry in categs.
        tb_muchang.removeAllTabs();
        for (int i = 0; i < categs.length; i++) {
            TabLayout.Tab tab = tb_muchang.newTab();
            tab.setText(categs[i]);
            tb_muchang.addTab(tab);
        }
        tb_muchang.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                // fm and tabfragments are assigned further down in initview, so this handler only
                // works once initview has finished.
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(tabfragments[tabselect]);
                ft.show(tabfragments[tabs.getPosition()]);
                // Allows the switch to be committed even after the activity's state has been
                // saved, without throwing.
                ft.commitAllowingStateLoss();
                tabselect = tabs.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 was already selected when addTab added it as the first tab, so this call reaches
        // the empty onTabReselected, not onTabSelected, which would need fm and tabfragments
        // before they are set.
        tb_muchang.getTabAt(tabselect).select();

        firstFragment = new MuChangFirstFragment();
        secondFragment = new MuChangSecondFragment();
        thirdFragment = new MuChangThirdFragment();
        fourthFragment = new MuChangFourthFragment();
        tabfragments = new Fragment[]{firstFragment, secondFragment, thirdFragment, fourthFragment};

        // The fragment manager is stored in a field because the tab listener above uses it on
        // later switches.
        fm = getSupportFragmentManager();

        // All four fragments are added once and hidden, so switching tabs keeps their state
        // instead of recreating them. Fragments restored from a saved state are removed first:
        // only the new ones receive data.
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment restored : fm.getFragments()) {
            ft.remove(restored);
        }
        // Only the first fragment stays visible, which matches the starting tabselect of 0.
        ft.add(R.id.fr_main, firstFragment).add(R.id.fr_main, secondFragment)
                .add(R.id.fr_main, thirdFragment).add(R.id.fr_main, fourthFragment).hide(thirdFragment).hide(secondFragment).hide(fourthFragment)
                .show(firstFragment).commit();
    }

    @OnClick({R.id.tv_iotdata, R.id.tv_creditdata})
    public void click(View v) {
        // Only the IoT screen receives extras; the credit screen starts with none.
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.tv_iotdata:
                i.setClass(this, IotDetailActivity.class);
                i.putExtra("shopid", id);
                i.putExtra("muchangname", muchangname);
                startActivity(i);
                break;
            case R.id.tv_creditdata:
                i.setClass(this, CreditActivity.class);
                startActivity(i);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // When the video player handles the press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
