/*
 * Tests the shopping cart built for a fresh user through the app: two lines from two shops. Before
 * each test, a new user logs in, adds 201 x 2 and 203 x 1, and the cart screen opens. Shop.line
 * and Shop.shop reach the laid-out rows so the tests can tick lines or whole shops, change
 * quantities and long-press to delete. The footer joins the selected count and the total, and
 * every step is checked against that footer.
 */
package com.dorritia.qiyu.activity;

import android.content.DialogInterface;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tall screen keeps both shop rows laid out, so getChildAt can reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ShoppingCarActivityTest {
    /**
     * Reassigned by the quantity test to a freshly loaded cart.
     */
    private ShoppingCarActivity cart;

    /** A new user's cart: 连江大黄鱼 500g ¥59.9 x 2 (连江海洋牧场), 霞浦对虾 250g ¥35 x 1 (霞浦鲍鱼牧场). */
    @Before
    public void fillTheCart() {
        Ui.login(Ui.newPhone());
        Shop.addToCart("201", 2);
        Shop.addToCart("203", 1);
        cart = Shop.cart();
    }

    /**
     * Gives strings such as "已选（1） ¥119.80", with a single space between count and total.
     */
    private String footer() {
        return Shop.text(cart, R.id.tv_shopcar_yixuanzenumber) + " " + Shop.text(cart, R.id.tv_shopcar_allprice);
    }

    @Test
    public void linesAreGroupedByShopAndTickingLinesOrAShopCountsQuantitiesAndDecimals() {
        ListView shops = Shop.shops(cart);
        assertEquals(Arrays.asList("连江海洋牧场", "霞浦鲍鱼牧场"), Shop.rows(shops));
        assertEquals("连江大黄鱼|500g|¥59.9|－|2|＋", Shop.texts(Shop.line(cart, 0)));
        Shop.line(cart, 0).findViewById(R.id.iv_shopcar_item_select).performClick();
        // 59.9 × 2 = 119.8, shown with two decimals.
        assertEquals("已选（1） ¥119.80", footer());
        Shop.shop(cart, 1).findViewById(R.id.iv_shopcar_serlect).performClick();
        // Ticking the second shop adds its one ¥35 line: 119.80 + 35 = 154.80, and the count
        // becomes 2.
        assertEquals("已选（2） ¥154.80", footer());
        Shop.shop(cart, 1).findViewById(R.id.iv_shopcar_serlect).performClick();
        // A second tick on the same shop unticks it and restores the earlier footer.
        assertEquals("已选（1） ¥119.80", footer());
    }

    @Test
    public void plusAndMinusChangeTheQuantityOnTheServerAndTheFooterFollows() {
        Shop.line(cart, 1).findViewById(R.id.iv_shopcar_item_select).performClick();
        assertEquals("已选（1） ¥35.00", footer());
        Shop.line(cart, 1).findViewById(R.id.tv_shopcar_jia).performClick();
        Shop.line(cart, 1).findViewById(R.id.tv_shopcar_jia).performClick();
        // The change waits on the server. Two pluses take quantity 1 to 3, and 3 × 35 = 105.00.
        assertTrue(Ui.until(() -> footer().equals("已选（1） ¥105.00")));
        Shop.line(cart, 1).findViewById(R.id.tv_shopcar_jian).performClick();
        // One minus gives 2 × 35 = 70.00.
        assertTrue(Ui.until(() -> footer().equals("已选（1） ¥70.00")));
        assertEquals("2", Shop.text(Shop.line(cart, 1), R.id.tv_shopcar_number));

        // A newly built cart reloads from the server, which proves the quantity 2 was stored.
        cart = Shop.cart();
        assertEquals("2", Shop.text(Shop.line(cart, 1), R.id.tv_shopcar_number));
    }

    @Test
    public void aLongPressDeletesTheLineAfterYesAndTheFooterNoLongerCountsIt() {
        Shop.shop(cart, 0).findViewById(R.id.iv_shopcar_serlect).performClick();
        Shop.shop(cart, 1).findViewById(R.id.iv_shopcar_serlect).performClick();
        assertEquals("已选（2） ¥154.80", footer());
        ListView lines = Shop.shop(cart, 1).findViewById(R.id.mlv_car_product);
        // The listener is called directly with the second shop's only line at position 0, and
        // Shop.press then answers yes.
        lines.getOnItemLongClickListener().onItemLongClick(lines, Shop.line(cart, 1), 0, 0);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        ListView shops = Shop.shops(cart);
        // The shop row goes away with its last line.
        assertTrue(Ui.until(() -> Shop.rows(shops).equals(Arrays.asList("连江海洋牧场"))));
        assertEquals("已选（0） ¥0.00", footer());
        cart.findViewById(R.id.btn_checkout).performClick();
        // With nothing selected, checkout refuses and shows a toast.
        Shop.toast("请选择商品");
    }
}
