package com.dorritia.qiyu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorritia.qiyu.activity.Shop.text;
import static com.dorritia.qiyu.fragment.FirstFragmentTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Tests the profile tab of the main screen for a seeded user. After tapping the fifth tab, the
 * test waits until the badges, follow count and head photo have loaded, then checks the nickname
 * and counts. Each order entry must open the order list with its state and index, and eight more
 * entries must open their own screens. Other entries dial a number or show a popup.
 * FirstFragmentTest.opens clicks each view and returns the started intent.
 */
@RunWith(RobolectricTestRunner.class)
public class FifthFragmentTest {
    @Test
    public void theProfileTabShowsTheUserAndOpensEachEntry() {
        MainActivity main = Ui.main("13800138000");
        main.findViewById(R.id.rl_main_5).performClick();
        // Index 4 is the fragment of the fifth tab.
        View me = main.getSupportFragmentManager().getFragments().get(4).getView();
        int[] badges = {R.id.tv_red_1, R.id.tv_red_2, R.id.tv_red_3, R.id.tv_red_4};
        // the user has orders in every state, a like, three favourites and a followed ranch
        assertTrue(Ui.until(() -> me.findViewById(R.id.tv_red_4).getVisibility() == View.VISIBLE && text(me, R.id.tv_guanzhu).equals("1")
                && ((ImageView) me.findViewById(R.id.iv_fifth_headphoto)).getDrawable() != null));
        for (int badge : badges) assertEquals(View.VISIBLE, me.findViewById(badge).getVisibility());
        assertEquals("林海", text(me, R.id.tv_fifth_nackname));
        assertEquals("1", text(me, R.id.tv_dianzan));
        assertEquals("3", text(me, R.id.tv_shoucang));

        int[] orders = {R.id.tv_fifth_chakanquanbu, R.id.ll_fifth_daifukuan, R.id.ll_fifth_daifahuo, R.id.ll_fifth_yifahuo, R.id.ll_fifth_daipingjia};
        // Paired with orders by index: -1 for the all-orders entry, then 0, 10, 20 and 40 for the
        // four states.
        int[] states = {-1, 0, 10, 20, 40};
        for (int i = 0; i < orders.length; i++) {
            Intent list = opens(main, me.findViewById(orders[i]), MyOrderListActivity.class);
            // The defaults -2 and -1 differ from every expected value, so a missing extra fails
            // the check.
            assertEquals(states[i], list.getIntExtra("type", -2));
            // number is the entry's own index, from 0 for all orders to 4 for 待评价.
            assertEquals(i, list.getIntExtra("number", -1));
        }
        opens(main, me.findViewById(R.id.ll_fifth_yue), BalanceActivity.class);
        opens(main, me.findViewById(R.id.iv_setting), SettingActivity.class);
        opens(main, me.findViewById(R.id.ll_my_address), AddressListActivity.class);
        opens(main, me.findViewById(R.id.ll_my_youhuiquan), CouponActivity.class);
        opens(main, me.findViewById(R.id.ll_my_guanyuwomen), AboutUsActivity.class);
        opens(main, me.findViewById(R.id.ll_wulianwangshuju), IotDataActivity.class);
        opens(main, me.findViewById(R.id.ll_shoucang), MyCollectionActivity.class);
        opens(main, me.findViewById(R.id.ll_my_kaidian), ApplyShopArticleActivity.class);
        me.findViewById(R.id.ll_my_yuyue).performClick();
        // The booking entry starts a dial intent instead of a screen.
        Intent dial = Ui.waitForNext(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        me.findViewById(R.id.banner).performClick();
        // The banner opens a popup whose text mentions places left.
        assertTrue(Ui.texts(Ui.popup(null)).contains("个名额"));
    }
}
