/*
 * Opens the notice list and the shop-message list from the main screen's third tab and checks that
 * each list shows only its own messages. The shop-message list is built with an
 * ActivityController, so the test can pause and stop it while the detail screen is open and then
 * restart and resume it. After that round trip, the opened row's unread marker must turn from
 * visible to invisible.
 */
package com.dorritia.qiyu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    @Test
    public void eachListShowsItsOwnMessagesAndOpeningOneMarksItRead() {
        MainActivity main = Ui.main(Ui.newPhone());
        main.findViewById(R.id.rl_main_3).performClick();
        // The third fragment's view is taken after switching to that tab and is reused for both
        // list entries.
        View tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        Ui.until(() -> true); // ButterKnife takes the next click once the looper has run
        tab.findViewById(R.id.rl_tongzhi).performClick();
        MessageListActivity notices = Ui.launch(Ui.waitForNext(main));
        assertTrue(Ui.until(() -> rows(notices).getChildCount() == 2));
        String shown = Ui.texts(rows(notices));
        assertTrue(shown.contains("公告：端午节发货安排") && shown.contains("公告：平台服务升级公告"));
        // The shop message must not appear in the notice list.
        assertFalse(shown.contains("霞浦鲍鱼牧场"));

        tab.findViewById(R.id.rl_shangjia).performClick();
        // Kept as a controller, unlike the notice list, so its lifecycle can be driven around the
        // detail screen.
        ActivityController<MessageListActivity> shopsScreen = Robolectric.buildActivity(MessageListActivity.class, Ui.waitForNext(main)).setup();
        MessageListActivity shops = shopsScreen.get();
        assertEquals("商家留言", ((TextView) shops.findViewById(R.id.tv_common_title)).getText().toString());
        assertTrue(Ui.until(() -> rows(shops).getChildCount() == 1));
        View row = rows(shops).getChildAt(0);
        assertEquals("通知：霞浦鲍鱼牧场", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_read).getVisibility());
        row.findViewById(R.id.rl_main).performClick();
        // Pausing and stopping stands for leaving the list for the detail screen, which the later
        // restart then reverses.
        shopsScreen.pause().stop();
        MessageDetailActivity detail = Ui.launch(Ui.waitForNext(shops));
        assertTrue(Ui.until(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().toString().equals("霞浦鲍鱼牧场")));
        assertEquals("鲜活鲍鱼新品上架", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // The WebView receives the HTML body, while tv_content shows the plain text.
        assertEquals("<p>鲜活鲍鱼新品上架，欢迎选购。</p>", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);

        shopsScreen.restart().resume(); // back on the list, which reloads
        assertTrue(Ui.until(() -> rows(shops).getChildAt(0).findViewById(R.id.view_read).getVisibility() == View.INVISIBLE));
    }

    private static RecyclerView rows(MessageListActivity list) {
        return list.findViewById(R.id.srl_list);
    }
}
