/*
 * Tests the search screen: the first load, paging, a keyword search and the two re-sorts. Rows are
 * read as "|"-joined texts. Column picks one field from each row, and ascending checks that the
 * picked numbers never drop. The test gives the delayed first load time to run, pulls up from 10
 * goods to 12, then searches "鱼". It then sorts by sales and by price and checks the order and
 * that the matching set is unchanged.
 */
package com.dorritia.qiyu.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {
    /**
     * Splits each row on "|" and hands the fields array to f, so r -> r[0] yields the names in
     * display order.
     */
    private static List<String> column(GridView grid, Function<String[], String> f) {
        return Shop.rows(grid).stream().map(r -> f.apply(r.split("\\|"))).collect(Collectors.toList());
    }

    /**
     * Compares the values numerically, not as strings, so "9.9" then "35" counts as ascending. An
     * empty or one-element list is ascending.
     */
    private static boolean ascending(List<String> numbers) {
        for (int i = 1; i < numbers.size(); i++) {
            if (Double.parseDouble(numbers.get(i - 1)) > Double.parseDouble(numbers.get(i))) return false;
        }
        return true;
    }

    @Test
    public void aKeywordListsMatchingGoodsSalesAndPriceReSortAndPullUpPages() {
        Ui.login("13800138000");
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        // Lets the 250 ms delayed first load run before the grid is read.
        Shop.settle();
        PullToRefreshGridView goods = search.findViewById(R.id.gv_products);
        GridView grid = goods.getRefreshableView();
        assertTrue(Ui.until(() -> grid.getCount() == 10));
        Ui.pull(goods, true);
        // The first page holds 10 goods, and the pull up appends the remaining 2.
        assertTrue(Ui.until(() -> grid.getCount() == 12));

        EditText box = search.findViewById(R.id.et_search);
        box.setText("鱼");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> fish = Arrays.asList("连江大黄鱼", "海鲈鱼", "霞浦鲍鱼", "黄鱼鲞礼包", "石斑鱼");
        assertTrue(Ui.until(() -> grid.getCount() == 5));
        // Compared as sets because the search order is not what this step checks.
        assertEquals(new HashSet<>(fish), new HashSet<>(column(grid, r -> r[0])));

        search.findViewById(R.id.ll_search_xiaoliang).performClick();
        // The fourth field is the sales text. substring(2) drops its first two characters, so
        // "已售320" gives "320" to parse.
        assertTrue(Ui.until(() -> ascending(column(grid, r -> r[3].substring(2)))));
        assertEquals(5, grid.getCount());
        search.findViewById(R.id.ll_search_jiage).performClick();
        // The second field is the price, and substring(1) drops the "¥", so "¥59.9" gives "59.9".
        assertTrue(Ui.until(() -> ascending(column(grid, r -> r[1].substring(1)))));
        assertEquals(new HashSet<>(fish), new HashSet<>(column(grid, r -> r[0])));
    }
}
