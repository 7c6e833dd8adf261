/*
 * Opens shipped order 603, follows its first button to the tracking screen and checks the carrier,
 * the waybill number and the four tracking events, newest first. The copy button must put the bare
 * number on the clipboard and show the copied toast.
 */
package com.dorritia.qiyu.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderTrackActivityTest {
    @Test
    public void aShippedOrderOpensItsTrackingWhoseLastRowEndsTheLineAndCopyCopiesTheNumber() {
        Ui.login("13800138000");
        OrderDetailActivity detail = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", "603"));
        // The button labels depend on the state, so the test waits for the shipped state before
        // checking the first button.
        assertTrue(Ui.until(() -> Shop.text(detail, R.id.tv_order_state).equals("已发货")));
        assertEquals("物流轨迹", Shop.text(detail, R.id.tv_irder_btn1));
        detail.findViewById(R.id.tv_irder_btn1).performClick();
        OrderTrackActivity track = Ui.launch(Ui.waitForNext(detail));
        assertEquals("快递公司：顺丰速运", Shop.text(track, R.id.tv_genzong_gongsi));
        assertEquals("运单号码：SF1402345678901", Shop.text(track, R.id.tv_number));
        ListView events = track.findViewById(R.id.lv_wuliu);
        assertTrue(Ui.until(() -> events.getCount() == 4));
        assertEquals("【宁德市】快件正在派送中|2024.05.27 09:40:00", Shop.rows(events).get(0));
        ListAdapter rows = events.getAdapter();
        // Rows are built straight from the adapter: the connecting line view3 shows under every
        // event except the last, position 3 of 4, where it is invisible.
        assertEquals(View.VISIBLE, rows.getView(2, null, events).findViewById(R.id.view3).getVisibility());
        assertEquals(View.INVISIBLE, rows.getView(3, null, events).findViewById(R.id.view3).getVisibility());

        track.findViewById(R.id.tv_fuzhi).performClick();
        ClipboardManager clipboard = (ClipboardManager) track.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1402345678901", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Shop.toast("已复制到剪切板");
    }
}
