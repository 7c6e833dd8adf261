/*
 * Robolectric tests for the second tab, the shop. The first test waits for the product grid, both
 * ranch strips and two sale prices to fill, then checks the location city, texts and banner sizes.
 * It taps each kind of entry and checks the screen and id it opens, then picks a goods category
 * and expects the grid to reload with that category's two items. The second test checks that a
 * brand of an unhandled kind and the two ranch buttons open nothing while the ranch list is empty.
 * Both use the helpers from FirstFragmentTest.
 */
package com.dorritia.qiyu.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.activity.MainActivity;
import com.dorritia.qiyu.activity.MuChangDetailActivity;
import com.dorritia.qiyu.activity.NewsDetailActivity;
import com.dorritia.qiyu.activity.ProductDetailActivity;
import com.dorritia.qiyu.activity.ProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorritia.qiyu.fragment.FirstFragmentTest.assertNoLinkOpened;
import static com.dorritia.qiyu.fragment.FirstFragmentTest.banner;
import static com.dorritia.qiyu.fragment.FirstFragmentTest.count;
import static com.dorritia.qiyu.fragment.FirstFragmentTest.item;
import static com.dorritia.qiyu.fragment.FirstFragmentTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecondFragmentTest {
    @Test
    public void theShopTabFillsFromTheServerAndItsHotGoodsTabsReloadTheGrid() {
        MainActivity main = Ui.main("13800138000");
        main.findViewById(R.id.rl_main_2).performClick();
        View shop = main.getSupportFragmentManager().getFragments().get(1).getView();
        // The two prices fill separately from the lists, so the wait also requires their text to
        // be non-empty.
        assertTrue(Ui.until(() -> count(shop, R.id.mgv_product) == 6 && count(shop, R.id.hl_muchang1) > 0 && count(shop, R.id.hl_muchang2) > 0
                && ((TextView) shop.findViewById(R.id.iv_second_tejia_price4)).length() > 0 && ((TextView) shop.findViewById(R.id.iv_second_tejia_price2)).length() > 0));
        // The city the location client reports, which is 青岛市 unless the baidu.location.city system
        // property is set.
        assertEquals("青岛市", ((TextView) shop.findViewById(R.id.tv_city)).getText().toString());
        String shown = Ui.texts(shop);
        for (String s : new String[]{"期渔品控", "秒杀特惠", "连江牧场", "福建海工", "连江海洋牧场", "黄鱼鲞礼包", "霞浦鲍鱼牧场", "冻虾仁",
                "¥1599", "¥1999", "¥39.9", "¥128", "品质海鲜", "限时抢购", "已售:320"}) {
            assertTrue(s, shown.contains(s));
        }
        assertEquals(3, count(shop, R.id.banner));
        assertEquals(2, count(shop, R.id.banner1));

        // Launches the list opened from the fifth category so the check below sees it load that
        // category's goods.
        Activity list = Ui.launch(opens(main, item(shop, R.id.hl_yulei, 4), ProductListActivity.class));
        assertTrue(Ui.until(() -> Ui.texts(list.getWindow().getDecorView()).contains("冻虾仁")));
        // banner waits for slide 1 of each carousel, so the id is that slide's link.
        assertEquals("302", opens(main, banner(shop, R.id.banner, 1), NewsDetailActivity.class).getStringExtra("id"));
        assertEquals("303", opens(main, banner(shop, R.id.banner1, 1), NewsDetailActivity.class).getStringExtra("id"));
        assertEquals("204", opens(main, item(shop, R.id.hl_pinpai, 1), ProductDetailActivity.class).getStringExtra("id"));
        assertEquals("201", opens(main, item(shop, R.id.hl_muchang1, 0), ProductDetailActivity.class).getStringExtra("id"));
        assertEquals("203", opens(main, item(shop, R.id.hl_muchang2, 0), ProductDetailActivity.class).getStringExtra("id"));
        // The second ranch button opens the ranch with id 102.
        assertEquals("102", opens(main, shop.findViewById(R.id.tv_sencond_gotomuchang2), MuChangDetailActivity.class).getStringExtra("id"));

        // Clicked directly rather than through opens because picking a category starts no screen;
        // it reloads the grid.
        item(shop, R.id.hl_fenlei, 2).performClick();
        // The grid is replaced by the category's two items, so the product from the first load
        // must be absent.
        assertTrue(Ui.until(() -> count(shop, R.id.mgv_product) == 2));
        String grid = Ui.texts(shop.findViewById(R.id.mgv_product));
        assertTrue(grid.contains("冻虾仁") && grid.contains("黄鱼鲞礼包"));
        assertFalse(grid.contains("连江大黄鱼"));
        assertEquals("210", opens(main, item(shop, R.id.mgv_product, 0), ProductDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aBrandOfAnotherKindAndTheRanchButtonsBeforeTheRanchesAnswerOpenNothing() {
        MainActivity main = Ui.main("13800138000");
        main.findViewById(R.id.rl_main_2).performClick();
        // Cast to reach the fragment's listmuchangs field.
        SecondFragment second = (SecondFragment) main.getSupportFragmentManager().getFragments().get(1);
        View shop = second.getView();
        assertTrue(Ui.until(() -> count(shop, R.id.hl_pinpai) > 0 && count(shop, R.id.hl_muchang2) > 0));
        ((AdapterView<?>) shop.findViewById(R.id.hl_pinpai)).performItemClick(null, 3, 0); // ranch/101
        second.listmuchangs.clear(); // as before the ranches answer
        // Each button is clicked after the looper has run once, so the second click is not
        // ignored.
        for (int button : new int[]{R.id.tv_sencond_gotomuchang1, R.id.tv_sencond_gotomuchang2}) {
            Ui.until(() -> true); // ButterKnife takes the next click once the looper has run
            shop.findViewById(button).performClick();
        }
        Ui.until(() -> true);
        // Neither the brand nor the buttons may have queued a screen carrying an id.
        assertNoLinkOpened(main);
    }
}
