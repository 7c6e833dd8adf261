package com.dorritia.qiyu.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.SendCodeBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    private CouponActivity coupons;

    private void open() {
        coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        Shop.settle();
    }

    /** The coupons as the list shows them: price|description|expiry|立即使用, with 已过期 when the expired badge shows. */
    private List<String> shown() {
        ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.plv_coupon)).getRefreshableView();
        List<String> rows = new ArrayList<>();
        if (coupons.findViewById(R.id.ll_alldata).getVisibility() != View.VISIBLE) return rows;
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(Shop.texts(row.findViewById(R.id.mlv_quan))
                    + (row.findViewById(R.id.iv_coupon_yiguoqi).getVisibility() == View.VISIBLE ? "|已过期" : ""));
        }
        return rows;
    }

    @Test
    public void unusedAndExpiredTabsListTheUsersCoupons() {
        Ui.login("13800138000");
        open();
        assertTrue(Ui.until(() -> shown().contains("¥30|满200减30|2030-12-31 23:59:59|立即使用")
                && shown().contains("¥15|满100减15|2024-01-31 23:59:59|立即使用|已过期")));
        assertTrue(shown().stream().noneMatch(c -> c.contains("满50减10")));
        ((TabLayout) coupons.findViewById(R.id.tb_title)).getTabAt(1).select();
        assertTrue(Ui.until(() -> shown().equals(java.util.Arrays.asList("¥15|满100减15|2024-01-31 23:59:59|立即使用|已过期"))));
    }

    @Test
    public void anEmptyCodeShowsItsPromptAValidCodeAddsItsCouponAndAUsedOneShowsTheServersMessage() {
        String phone = Ui.newPhone();
        Ui.login(phone);
        // Sharing the invitation poster, as the main screen does, earns a fresh code sent to the phone.
        boolean[] shared = new boolean[1];
        HttpRequest.HttpRequestAsPost(RuntimeEnvironment.getApplication(), "https://api.example/jeecg-boot/com.qiyu/marketingCoupon/sendCouponRecord", null,
                new BaseCallBack<SendCodeBean>() {
                    public void onError() {
                    }

                    public void onResponse(SendCodeBean bean) {
                        shared[0] = bean.isSuccess();
                    }
                });
        assertTrue(Ui.until(() -> shared[0]));
        String code = Ui.smsCode(phone);

        open();
        assertTrue(Ui.until(() -> coupons.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE));
        coupons.findViewById(R.id.tv_coupon_duihuan).performClick();
        Shop.toast("请输入邀请码");
        EditText box = coupons.findViewById(R.id.et_code);
        box.setText(code);
        coupons.findViewById(R.id.tv_coupon_duihuan).performClick();
        Shop.toast("兑换成功");
        assertTrue(Ui.until(() -> shown().size() == 1 && shown().get(0).startsWith("¥50|VIP天使用户专享满300减50|")));

        box.setText(code);
        coupons.findViewById(R.id.tv_coupon_duihuan).performClick();
        Shop.toast("该兑换码已被使用");
        assertEquals("", box.getText().toString());
    }
}
