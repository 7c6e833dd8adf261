/*
 * Robolectric test for the fourth tab. It switches to the tab with rl_main_4, waits until the dish
 * list holds 2 entries and the collection strip holds 4, and checks the shown names and banner
 * count. Tapping the second cooking-tab title must replace the list with that tab's single dish.
 * That dish must open CookingDetailActivity, and search must open SearchListActivity with type
 * "food".
 */
package com.dorritia.qiyu.fragment;

import android.view.View;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.activity.CookingDetailActivity;
import com.dorritia.qiyu.activity.MainActivity;
import com.dorritia.qiyu.activity.SearchListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorritia.qiyu.fragment.FirstFragmentTest.count;
import static com.dorritia.qiyu.fragment.FirstFragmentTest.item;
import static com.dorritia.qiyu.fragment.FirstFragmentTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FourthFragmentTest {
    @Test
    public void theCookingTabsLoadTheirDishesAndADishOpensItsDetail() {
        MainActivity main = Ui.main("13800138000");
        main.findViewById(R.id.rl_main_4).performClick();
        // Index 3 is the cooking tab's fragment, read after the tab click.
        View cooking = main.getSupportFragmentManager().getFragments().get(3).getView();
        assertTrue(Ui.until(() -> count(cooking, R.id.lv_meiwei_more) == 2 && count(cooking, R.id.hl_pengren_heji) == 4));
        String shown = Ui.texts(cooking);
        for (String s : new String[]{"家常菜", "海鲜汤", "凉拌", "清蒸", "红烧", "煲汤", "清蒸大黄鱼", "红烧海鲈鱼", "家常下饭菜"}) assertTrue(s, shown.contains(s));
        assertEquals(2, count(cooking, R.id.banner));

        // The tap goes to the title view inside the second tab item rather than to the item
        // itself.
        item(cooking, R.id.hl_pengren_title, 1).findViewById(R.id.tv_title).performClick();
        // The list is replaced, not appended to, so its count drops from 2 to 1, and the old dish
        // must be gone.
        assertTrue(Ui.until(() -> count(cooking, R.id.lv_meiwei_more) == 1));
        String dishes = Ui.texts(cooking.findViewById(R.id.lv_meiwei_more));
        assertTrue(dishes.contains("鲍鱼鸡汤"));
        assertFalse(dishes.contains("清蒸大黄鱼"));
        opens(main, item(cooking, R.id.lv_meiwei_more, 0), CookingDetailActivity.class);
        assertEquals("food", opens(main, cooking.findViewById(R.id.tv_search), SearchListActivity.class).getStringExtra("type"));
    }
}
