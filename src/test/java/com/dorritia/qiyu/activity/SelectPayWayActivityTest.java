/*
 * Tests the pay-way screen that is reached by a real checkout. payScreen logs in a fresh user,
 * adds an address and two goods from different shops, ticks the first shop's line, checks out and
 * confirms the order. The first test pays by the default way and finds the order unpaid in the
 * order list, with only the other shop left in the cart. The second test picks Alipay, expects the
 * failure result, and contrasts it with a result screen launched with type 0.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets both cart shop rows be laid out, since Shop.shop and Shop.line read
 * laid-out children with getChildAt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SelectPayWayActivityTest {
    /** A new user with an address and a cart of 连江大黄鱼 500g x 2 and 霞浦对虾 250g x 1, who checks out the first shop's line. */
    private static SelectPayWayActivity payScreen() {
        Ui.login(Ui.newPhone());
        Shop.addAddress("李四");
        Shop.addToCart("201", 2);
        Shop.addToCart("203", 1);
        ShoppingCarActivity cart = Shop.cart();
        // Only the first shop's line is ticked, so the order covers just 连江大黄鱼 x 2.
        Shop.line(cart, 0).findViewById(R.id.iv_shopcar_item_select).performClick();
        cart.findViewById(R.id.btn_checkout).performClick();
        ConfirmOrderActivity confirm = Ui.launch(Ui.waitForNext(cart));
        // The order is placed only after the confirm screen shows the saved address.
        assertTrue(Ui.until(() -> confirm.findViewById(R.id.rl_address_data).getVisibility() == View.VISIBLE));
        confirm.findViewById(R.id.tv_addorder).performClick();
        return Ui.launch(Ui.waitForNext(confirm));
    }

    @Test
    public void payCreatesTheOrderOfTheTickedLinesWhichWaitsUnpaidInTheOrderList() {
        SelectPayWayActivity pay = payScreen();
        pay.findViewById(R.id.tv_pay_fukuan).performClick();
        // ¥119.8 is 59.9 × 2 for the ticked line alone, with the ¥35 line of the other shop left
        // out.
        assertTrue(Ui.until(() -> Shop.text(pay, R.id.tv_price).equals("¥119.8")));
        assertNull(shadowOf(pay).getNextStartedActivity()); // the request went to the WeChat SDK; no WeChat app answers here

        // type 0 with number 1 are the extras that the profile tab's 待付款 entry sends.
        MyOrderListActivity orders = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class)
                .putExtra("type", 0).putExtra("number", 1));
        Shop.settle();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.plv_orderlist)).getRefreshableView();
        assertTrue(Ui.until(() -> Shop.rows(list).size() == 1));
        assertEquals("连江海洋牧场|待付款|应付：¥119.8|取消订单|付款", Shop.rows(list).get(0));
        // Only the shop whose line was not ordered stays in the cart.
        assertEquals(Arrays.asList("霞浦鲍鱼牧场"), Shop.rows(Shop.shops(Shop.cart())));
    }

    @Test
    public void alipayAnswersUnpaidSoTheResultShowsFailureWhileType0ShowsSuccess() {
        SelectPayWayActivity pay = payScreen();
        pay.findViewById(R.id.rl_alipay).performClick();
        // Time must pass after the Alipay tap before the pay button takes another click.
        Shop.settle();
        pay.findViewById(R.id.tv_pay_fukuan).performClick();
        PaymentResultsActivity failed = Ui.launch(Ui.waitForNext(pay));
        assertEquals("支付失败", Shop.text(failed, R.id.tv_pay_state));
        assertEquals("请在1小时内完成付款\n否则订单会被系统取消", Shop.text(failed, R.id.tv_pay_content));

        // Launched directly with type 0, the same result screen shows success instead.
        PaymentResultsActivity paid = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), PaymentResultsActivity.class).putExtra("type", 0));
        assertEquals("支付成功", Shop.text(paid, R.id.tv_pay_state));
    }
}
