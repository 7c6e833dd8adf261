/*
 * Checks that the category screen of the fixed account fills its grid with three entries on its
 * first tab and two on its second. Tapping the second entry of the second tab must start
 * ProductListActivity with two tabs, the second one selected, titled with that entry's name 监测仪器.
 */
package com.dorritia.qiyu.activity;

import android.support.design.widget.TabLayout;
import android.widget.GridView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {
    @Test
    public void bothTabsLoadTheirEntriesAndAnEntryOpensTheProductListOnItsTab() {
        Ui.login("13800138000");
        CategoryListActivity cat = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        GridView grid = cat.findViewById(R.id.gv_products);
        assertTrue(Ui.until(() -> Shop.rows(grid).equals(Arrays.asList("鱼类|深海鲜鱼", "虾蟹|鲜活虾蟹", "贝藻|鲍鱼海带"))));
        TabLayout tabs = cat.findViewById(R.id.tb_category);
        // Tab 1 replaces the grid's entries rather than adding to them, so the list is compared in
        // full again.
        tabs.getTabAt(1).select();
        assertTrue(Ui.until(() -> Shop.rows(grid).equals(Arrays.asList("精选设备|养殖装备", "监测仪器|水质监测"))));

        // Position 1 on tab 1 is 监测仪器, which the product screen must reflect both in its selected
        // tab and in its title.
        Shop.tap(grid, 1);
        ProductListActivity list = Ui.launch(Ui.waitForNext(cat));
        TabLayout productTabs = list.findViewById(R.id.tb_product);
        assertEquals(2, productTabs.getTabCount());
        assertEquals(1, productTabs.getSelectedTabPosition());
        assertEquals("监测仪器", Shop.text(list, R.id.tv_common_title));
    }
}
