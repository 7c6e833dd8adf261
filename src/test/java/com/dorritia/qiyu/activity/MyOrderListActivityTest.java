/*
 * Exercises the order list opened with type -1 and number 0, which shows orders of every state,
 * and the order detail reached from it. The Before step logs in the seeded user, launches the list
 * and waits until at least four orders are shown. states() reads each row's state from the
 * pipe-separated text that Shop.rows builds. Adapter positions are one more than the row index, so
 * every lookup by state or row text adds 1 before asking the adapter or tapping.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {
    private MyOrderListActivity orders;
    private PullToRefreshListView plv;

    /** The seeded user's orders, newest first: 待付款 (连江), 待发货 (霞浦), 已发货 (设备), 已完成 (连江). */
    @Before
    public void openAllOrders() {
        Ui.login("13800138000");
        orders = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("type", -1).putExtra("number", 0));
        Shop.settle();
        plv = orders.findViewById(R.id.plv_orderlist);
        // At least four rather than exactly four, so the test can go on once the seeded orders are
        // present.
        assertTrue(Ui.until(() -> states().size() >= 4));
    }

    private List<String> states() {
        // The state is the second pipe-separated field of each row text, for example
        // shop|state|amount gives state.
        return Shop.rows(plv.getRefreshableView()).stream().map(r -> r.split("\\|")[1]).collect(Collectors.toList());
    }

    @Test
    public void theTabsListOrdersByStateAndPageOnPullUp() {
        assertTrue(states().containsAll(Arrays.asList("待付款", "待发货", "已发货", "已完成")));
        TabLayout tabs = orders.findViewById(R.id.tb_ordertitle);
        tabs.getTabAt(2).select();
        // Tab 2 must list only unsent orders; the wait also needs a non-empty list, because
        // allMatch passes on an empty one.
        assertTrue(Ui.until(() -> !states().isEmpty() && states().stream().allMatch("待发货"::equals)));
        Ui.pull(plv, true);
        // Pulling up on this tab brings no further page, and every row keeps the same state.
        Shop.toast("暂无更多数据");
        assertTrue(states().stream().allMatch("待发货"::equals));
    }

    @Test
    public void aRowReusedForAFinishedOrderOffersNoActions() {
        ListView list = plv.getRefreshableView();
        // getView with a null convertView builds a fresh row for the unpaid order, which offers
        // cancel and pay.
        View row = list.getAdapter().getView(1 + states().indexOf("待付款"), null, list);
        assertEquals("取消订单|付款", Shop.text(row, R.id.tv_state_1) + "|" + Shop.text(row, R.id.tv_state_2));
        // Handing the same row back as convertView checks that binding a finished order hides both
        // action labels left over from the unpaid one.
        row = list.getAdapter().getView(1 + states().indexOf("已完成"), row, list);
        assertEquals(View.GONE, row.findViewById(R.id.tv_state_1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_state_2).getVisibility());
    }

    @Test
    public void anOrderOpensItsDetailWithStateAddressItemsAndAmounts() {
        ListView list = plv.getRefreshableView();
        // Taps the unsent 霞浦 order, found by its exact row text and shifted by one to its list
        // position.
        Shop.tap(list, 1 + Shop.rows(list).indexOf("霞浦鲍鱼牧场|待发货|应付：¥203"));
        OrderDetailActivity detail = Ui.launch(Ui.waitForNext(orders));
        assertTrue(Ui.until(() -> Shop.text(detail, R.id.tv_order_state).equals("待发货")));
        assertEquals("霞浦鲍鱼牧场", Shop.text(detail, R.id.tv_shopname));
        assertEquals("林海 13800138000 福建省  福州市  连江县琯头镇海滨路8号", Shop.text(detail, R.id.tv_order_name) + " "
                + Shop.text(detail, R.id.tv_order_phone) + " " + Shop.text(detail, R.id.tv_order_address));
        assertEquals(Arrays.asList("霞浦对虾|250g|¥35|x1", "霞浦鲍鱼|10头_礼盒|¥158|x1"), Shop.rows((ListView) detail.findViewById(R.id.lv_order_product)));
        // Trace: 35 + 158 = 193.0 for the goods, plus 10.0 postage gives 203.0, which is both the
        // total and the amount due.
        assertEquals("¥193.0 ¥10.0 ¥203.0 应付：¥203.0 支付宝", Shop.text(detail, R.id.tv_product_price) + " " + Shop.text(detail, R.id.tv_product_youfei)
                + " " + Shop.text(detail, R.id.tv_product_allprice) + " " + Shop.text(detail, R.id.tv_yingfukuan) + " " + Shop.text(detail, R.id.tv_pay_way));
    }
}
