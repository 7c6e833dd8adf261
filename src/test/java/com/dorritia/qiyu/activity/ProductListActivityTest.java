/*
 * Walks a shopper from the category list into the product list and on to a good's detail screen,
 * with Robolectric running the real screens. After logging in, the test taps the first category
 * and launches the intent that the category screen started. It then checks the tabs, the first
 * page of goods, a tab switch and a pull up that finds nothing more. Each grid row is read through
 * Shop.rows as "|"-joined texts, and titles keeps only the first field, the name.
 */
package com.dorritia.qiyu.activity;

import android.support.design.widget.TabLayout;
import android.widget.GridView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    /**
     * Reduces each row to its first "|"-separated field, so "连江大黄鱼|¥59.9|连江海洋牧场|已售320" becomes
     * "连江大黄鱼".
     */
    private static List<String> titles(GridView grid) {
        return Shop.rows(grid).stream().map(r -> r.split("\\|")[0]).collect(Collectors.toList());
    }

    @Test
    public void oneTabPerCategoryPagesOnPullUpAndAGoodOpensItsDetail() {
        Ui.login("13800138000");
        CategoryListActivity cat = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        GridView entries = cat.findViewById(R.id.gv_products);
        // The category list must hold its three entries before the tap, because Shop.tap builds
        // the row view from the adapter at that position.
        assertTrue(Ui.until(() -> entries.getCount() == 3));
        Shop.tap(entries, 0);
        ProductListActivity list = Ui.launch(Ui.waitForNext(cat));
        TabLayout tabs = list.findViewById(R.id.tb_product);
        // The three tabs match the three category entries, and the first tab is selected on
        // arrival.
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        PullToRefreshGridView goods = list.findViewById(R.id.pgv_products);
        GridView grid = goods.getRefreshableView();
        assertTrue(Ui.until(() -> titles(grid).equals(Arrays.asList("连江大黄鱼", "海鲈鱼", "石斑鱼"))));
        assertEquals("连江大黄鱼|¥59.9|连江海洋牧场|已售320", Shop.rows(grid).get(0));

        tabs.getTabAt(2).select();
        assertTrue(Ui.until(() -> titles(grid).equals(Arrays.asList("霞浦鲍鱼", "连江海带"))));
        // On the third tab, the pull up with two goods already shown must raise the no-more-data
        // toast and leave both rows unchanged.
        Ui.pull(goods, true);
        Shop.toast("暂无更多数据");
        assertEquals(Arrays.asList("霞浦鲍鱼", "连江海带"), titles(grid));

        // Position 1 is the second good, 连江海带, so the detail screen must load that name.
        Shop.tap(grid, 1);
        ProductDetailActivity detail = Ui.launch(Ui.waitForNext(list));
        assertTrue(Ui.until(() -> Shop.text(detail, R.id.tv_product_name).equals("连江海带")));
    }
}
