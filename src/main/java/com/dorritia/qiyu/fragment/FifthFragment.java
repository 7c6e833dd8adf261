/*
 * Runs the account screen: it binds its views, starts a one-page banner, then issues three
 * independent GET requests whose callbacks fill in the action counts, the order badges and a
 * voucher pop-up flag. Every callback only writes to views or fields when the response reports
 * success, and error callbacks do nothing, so a failed request leaves the views as they were. Taps
 * on sixteen entries all go through one click method, which either opens an activity, opens the
 * dialer or, in demonstration mode, shakes the three entries that stay usable. The nickname and
 * head photo are read from shared preferences each time the fragment is un-hidden.
 */
package com.dorritia.qiyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.activity.AboutUsActivity;
import com.dorritia.qiyu.activity.AddressListActivity;
import com.dorritia.qiyu.activity.ApplyShopArticleActivity;
import com.dorritia.qiyu.activity.BalanceActivity;
import com.dorritia.qiyu.activity.CouponActivity;
import com.dorritia.qiyu.activity.IotDataActivity;
import com.dorritia.qiyu.activity.MainActivity;
import com.dorritia.qiyu.activity.MyCollectionActivity;
import com.dorritia.qiyu.activity.MyOrderListActivity;
import com.dorritia.qiyu.activity.SettingActivity;
import com.dorritia.qiyu.base.BaseApplication;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.base.BaseFragment;
import com.dorritia.qiyu.bean.ActionCountBean;
import com.dorritia.qiyu.bean.OrderCountBean;
import com.dorritia.qiyu.bean.VoucherBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.LoadImage;
import com.dorritia.qiyu.utils.SPUtils;
import com.dorritia.qiyu.utils.StringTools;
import com.dorritia.qiyu.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FifthFragment extends BaseFragment
{

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_fifth_headphoto)
    ImageView iv_fifth_headphoto;
    @BindView(R.id.tv_fifth_nackname)
    TextView tv_fifth_nackname;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_dianzan)
    TextView tv_dianzan;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    /**
     * Badge views for the four order states; the order-count callback makes each one visible only
     * while its matching count is above zero.
     */
    @BindView(R.id.tv_red_1)
    TextView tv_red_1;
    @BindView(R.id.tv_red_2)
    TextView tv_red_2;
    @BindView(R.id.tv_red_3)
    TextView tv_red_3;
    @BindView(R.id.tv_red_4)
    TextView tv_red_4;

    /**
     * Starts as true and is overwritten with the voucher endpoint's pop_window flag once that
     * request succeeds.
     */
    private boolean isshowpop = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fifth, container, false);
        // Fills every @BindView field and installs the click listeners through
        // FifthFragment_ViewBinding; the fields stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the banner is set up and when the
        // request callbacks later write to them.
        initview();
        initdata();
    }

    /**
     * Fires three requests without waiting on one another; their callbacks may arrive in any
     * order, because each one touches different views or fields.
     */
    private void initdata()
    {
        //获取用户的点赞，收藏，关注数
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/app/userActions/getMyActionCountForApp", null, new BaseCallBack<ActionCountBean>() {
            @Override
            public void onResponse(ActionCountBean t) {
                // Only a successful result updates the three count views; on failure the previous
                // text stays.
                if (t.isSuccess()) {
                    StringTools.setTextViewValue(tv_guanzhu, t.getResult().getFollow(), "");
                    StringTools.setTextViewValue(tv_shoucang, t.getResult().getFavorite(), "");
                    StringTools.setTextViewValue(tv_dianzan, t.getResult().getZan(), "");
                }
            }
            @Override
            public void onError() {
            }
        });

        //查询个人订单数量
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/app/mallOrder/queryMyOrderCountForApp", null, new BaseCallBack<OrderCountBean>() {
            @Override
            public void onResponse(OrderCountBean t) {
                if (t.isSuccess()) {
                    // All four badges are hidden first so that a badge shown by an earlier
                    // response disappears once its count drops back to zero.
                    tv_red_1.setVisibility(View.INVISIBLE);
                    tv_red_2.setVisibility(View.INVISIBLE);
                    tv_red_3.setVisibility(View.INVISIBLE);
                    tv_red_4.setVisibility(View.INVISIBLE);
                    // For example, noSubmit 2 with every other count at 0 leaves only tv_red_1
                    // visible.
                    if (t.getResult().getNoSubmit() > 0) {
                        tv_red_1.setVisibility(View.VISIBLE);
                    }
                    if (t.getResult().getNoDeliver() > 0) {
                        tv_red_2.setVisibility(View.VISIBLE);
                    }
                    if (t.getResult().getDeliver() > 0) {
                        tv_red_3.setVisibility(View.VISIBLE);
                    }
                    if (t.getResult().getNoComment() > 0) {
                        tv_red_4.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onError() {
            }
        });

        //获取优惠券信息
        HttpRequest.HttpRequestAsGet(getActivity(), "https://api.example/jeecg-boot/app/userVoucher/info", null, new BaseCallBack<VoucherBean>() {
            @Override
            public void onResponse(VoucherBean t) {
                if (t.isSuccess()) {
                    // Copied only on success; otherwise the field keeps its earlier value,
                    // initially true.
                    isshowpop = t.getResult().isPop_window();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    private void initview()
    {

        // The single entry "1" gives the banner one page, which the image loader in setBanner
        // draws as the vip_share image.
        List<String> listimag = new ArrayList<>();
        listimag.add("1");
        setBanner(banner, listimag);
    }

    /**
     * All sixteen ids route to this method; the binding class also debounces rapid repeated taps
     * before they get here.
     */
    @OnClick({R.id.tv_fifth_chakanquanbu, R.id.ll_fifth_daifukuan, R.id.ll_fifth_daifahuo, R.id.ll_fifth_yifahuo, R.id.ll_fifth_daipingjia,
            R.id.ll_wulianwangshuju, R.id.ll_my_youhuiquan, R.id.ll_my_guanyuwomen, R.id.ll_fifth_yue, R.id.ll_my_address,
            R.id.iv_setting, R.id.ll_my_kaidian, R.id.ll_shoucang, R.id.ll_my_yuyue, R.id.ll_yijian_fankui, R.id.ll_shenqing_daili
    })
    public void click(View view)
    {
        // One Intent serves every branch; the branches that return early or only dial simply
        // discard it.
        Intent intent = new Intent();
        switch (view.getId())
        {
            // In demonstration mode every branch that checks isdemonstration returns before
            // navigating and shakes the entries that still work instead.
            case R.id.ll_shoucang:
                //收藏
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wulianwangshuju:
                //物联网数据
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), IotDataActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fifth_chakanquanbu:
                //查看全部
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), MyOrderListActivity.class);
                // The five order entries differ only in the extras they pass: (-1, 0) here, then
                // (0, 1), (10, 2), (20, 3) and (40, 4) for the next four.
                intent.putExtra("type", -1);
                intent.putExtra("number", 0);
                startActivity(intent);
                break;
            case R.id.ll_fifth_daifukuan:
                //待付款
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), MyOrderListActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("number", 1);
                startActivity(intent);
                break;
            case R.id.ll_fifth_daifahuo:
                //待发货
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), MyOrderListActivity.class);
                intent.putExtra("type", 10);
                intent.putExtra("number", 2);
                startActivity(intent);
                break;
            case R.id.ll_fifth_yifahuo:
                //已发货
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), MyOrderListActivity.class);
                intent.putExtra("type", 20);
                intent.putExtra("number", 3);
                startActivity(intent);
                break;
            case R.id.ll_fifth_daipingjia:
                //待评价
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), MyOrderListActivity.class);
                intent.putExtra("type", 40);
                intent.putExtra("number", 4);
                startActivity(intent);
                break;
            case R.id.ll_fifth_yue:
                //余额
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), BalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_setting:
                //设置
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_address:
                //收货地址
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), AddressListActivity.class);
                startActivity(intent);
                break;
            // Not gated by demonstration mode, like the about-us and appointment entries, so it
            // opens in every mode.
            case R.id.ll_my_youhuiquan:
                //我的优惠券
                intent.setClass(getContext(), CouponActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_yijian_fankui:
                //意见反馈
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                break;
            case R.id.ll_shenqing_daili:
                //申请代理
                if (BaseApplication.isdemonstration)
                {
                    showAnim();
                    return;
                }
                break;
            case R.id.ll_my_guanyuwomen:
                //关于我们
                intent.setClass(getContext(), AboutUsActivity.class);
                startActivity(intent);
                break;
            // Opens the dialer with the fixed number instead of starting an activity, and is not
            // gated by demonstration mode.
            case R.id.ll_my_yuyue:
                //我的预约
                //呼叫客服
                callPhone("4000000000");
                break;
            case R.id.ll_my_kaidian:
                //我要开店
                if (BaseApplication.isdemonstration) {
                    showAnim();
                    return;
                }
                intent.setClass(getContext(), ApplyShopArticleActivity.class);
                startActivity(intent);
                break;

        }

    }

    /**
     * Shakes exactly the three entries that click leaves ungated (coupons, about us, appointment),
     * pointing the user to what still works in demonstration mode.
     */
    private void showAnim()
    {
        // getView() is non-null here because click can only fire while the bound view exists.
        View youhuiquan = getView().findViewById(R.id.ll_my_youhuiquan);
        Utils.startShakeByPropertyAnim(youhuiquan, 1.3f, 1.3f, 1.3f, 800);
        View guanyu = getView().findViewById(R.id.ll_my_guanyuwomen);
        Utils.startShakeByPropertyAnim(guanyu, 1.3f, 1.3f, 1.3f, 800);
        View yuyue = getView().findViewById(R.id.ll_my_yuyue);
        Utils.startShakeByPropertyAnim(yuyue, 1.3f, 1.3f, 1.3f, 800);
    }

    /**
     * 调用系统电话拨打电话
     */
    public void callPhone(String phoneNum)
    {
        // ACTION_DIAL only pre-fills the number in the dialer; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);

    }

    /**
     * Configures the image loader, the click handling, the indicator and the slide delay, then
     * calls start().
     */
    private void setBanner(Banner banner, List<String> list)
    {
        banner.setImageLoader(new ImageLoader()
        {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView)
            {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Paths other than "1" and "2" leave the ImageView without an image; FIT_XY
                // stretches the picture to fill the page.
                if (path.equals("1"))
                {
                    imageView.setImageResource(R.mipmap.vip_share);
                }
                else if (path.equals("2"))
                {
                    imageView.setImageResource(R.mipmap.haibaoyangyu);
                }
            }
        });
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener()
        {
            // Only the first page reacts; the cast requires the hosting activity to be
            // MainActivity, otherwise the tap throws ClassCastException.
            @Override
            public void OnBannerClick(int position)
            {
                //跳转界面
                if (position == 0)
                {
                    ((MainActivity) getActivity()).initdata(true);
                }
            }

        });
        //设置banner样式(显示圆形指示器)
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //設置指示器位置(當banner模式中有指示器時)
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置图片源
        banner.setImages(list);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Reloads the profile only when the fragment becomes visible; the initial creation does not
     * read these values.
     */
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!hidden)
        {
            // Missing preference keys yield the empty string, so the nickname view is cleared
            // rather than left stale.
            String nickname = (String) SPUtils.get(getContext(), "nickname", "");
            String headphoto = (String) SPUtils.get(getContext(), "headphoto", "");
            StringTools.setTextViewValue(tv_fifth_nackname, nickname, "");

            // Passes the stored head-photo value to LoadImage to draw a rounded image into the
            // header view.
            LoadImage.displayimagRoundImage(headphoto, iv_fifth_headphoto);
        }
    }
}
