/*
 * Tests the coupon screen. One test reads the fixed account's coupons on the unused and expired
 * tabs; the other earns an invitation code for a fresh user and redeems it twice. open() builds a
 * new CouponActivity into the coupons field, which shown() reads, so open() must run first.
 * shown() turns the visible rows into strings so both tests can compare plain lists.
 */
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
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    /**
     * The expired coupon's row, with the suffix shown() adds when its badge is visible; it is
     * expected on both tabs.
     */
    private static final String EXPIRED = "¥15|满100减15|2024-01-31 23:59:59|立即使用|已过期";
    private CouponActivity coupons;

    private void open() {
        coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        Shop.settle();
    }

    /** The coupons shown, each as price|description|expiry|立即使用, and |已过期 when its expired badge shows. */
    private List<String> shown() {
        ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.plv_coupon)).getRefreshableView();
        List<String> rows = new ArrayList<>();
        // Starts at child 1, so child 0 is never read, and yields nothing while ll_alldata is
        // hidden, so an empty screen reads as an empty list.
        for (int i = 1; coupons.findViewById(R.id.ll_alldata).isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row is its mlv_quan text plus, when its badge shows, a suffix; e.g. the 满100减15
            // row becomes ¥15|满100减15|2024-01-31 23:59:59|立即使用|已过期.
            rows.add(Shop.text(row, R.id.mlv_quan) + (row.findViewById(R.id.iv_coupon_yiguoqi).isShown() ? "|已过期" : ""));
        }
        return rows;
    }

    @Test
    public void unusedAndExpiredTabsListTheUsersCoupons() {
        Ui.login("13800138000");
        open();
        // containsAll rather than equals lets other coupons appear on the first tab.
        assertTrue(Ui.until(() -> shown().containsAll(Arrays.asList("¥30|满200减30|2030-12-31 23:59:59|立即使用", EXPIRED))));
        // The 满50减10 coupon must not appear on the first tab.
        assertTrue(shown().stream().noneMatch(c -> c.contains("满50减10")));
        ((TabLayout) coupons.findViewById(R.id.tb_title)).getTabAt(1).select();
        // On the second tab the list must be exactly the expired coupon.
        assertTrue(Ui.until(() -> shown().equals(Arrays.asList(EXPIRED))));
    }

    @Test
    public void anEmptyCodeShowsItsPromptAValidCodeAddsItsCouponAndAUsedOneShowsTheServersMessage() {
        String phone = Ui.newPhone();
        Ui.login(phone);
        boolean[] shared = new boolean[1]; // sharing the invitation poster, as the main screen does, earns a fresh code
        // Posts with no parameters. The callback only records whether the server reported success,
        // and onError leaves the flag false, so the assertion after it cannot pass.
        HttpRequest.HttpRequestAsPost(RuntimeEnvironment.getApplication(), "https://api.example/jeecg-boot/com.qiyu/marketingCoupon/sendCouponRecord",
                null, new BaseCallBack<SendCodeBean>() {
                    public void onError() {
                    }

                    public void onResponse(SendCodeBean bean) {
                        shared[0] = bean.isSuccess();
                    }
                });
        assertTrue(Ui.until(() -> shared[0]));
        String code = Ui.smsCode(phone);

        open();
        // A new user starts with no coupons, so the empty view must show.
        assertTrue(Ui.until(() -> coupons.findViewById(R.id.ll_nodata).isShown()));
        coupons.findViewById(R.id.tv_coupon_duihuan).performClick();
        // Redeeming with an empty box is refused with this prompt.
        Shop.toast("请输入邀请码");
        EditText box = coupons.findViewById(R.id.et_code);
        box.setText(code);
        coupons.findViewById(R.id.tv_coupon_duihuan).performClick();
        Shop.toast("兑换成功");
        // Exactly one coupon appears after the first redemption.
        assertTrue(Ui.until(() -> shown().size() == 1 && shown().get(0).startsWith("¥50|VIP天使用户专享满300减50|")));
        // Entering the same code again must be refused with the server's own message.
        box.setText(code);
        coupons.findViewById(R.id.tv_coupon_duihuan).performClick();
        Shop.toast("该兑换码已被使用");
    }
}
