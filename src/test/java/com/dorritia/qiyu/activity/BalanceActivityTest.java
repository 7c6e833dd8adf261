/*
 * Drives the balance screen of the fixed account. Its consumption entry opens a pull-to-refresh
 * list titled 零钱明细, which must show 11 rows starting with a 商城消费 entry and keep 11 rows after
 * another pull. The withdrawal button then opens a screen titled 余额提现. The balance screen stays
 * open the whole time, so both entries are clicked on it.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorritia.qiyu.activity.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    @Test
    public void opensThePagedChangeDetailsAndTheWithdrawalPage() {
        Ui.login("13800138000");
        BalanceActivity balance = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class));
        balance.findViewById(R.id.ll_xiaofei_list).performClick();
        ConsumptionDetailsActivity details = Ui.launch(Ui.waitForNext(balance));
        assertEquals("零钱明细", text(details, R.id.tv_common_title));
        PullToRefreshListView pull = details.findViewById(R.id.plv_consumption);
        ListView list = pull.getRefreshableView();
        shadowOf(details.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); // the first load starts after 250 ms
        // The first page is expected to hold 11 rows.
        assertTrue(Ui.until(() -> list.getCount() == 11));
        assertTrue(Ui.texts(list).startsWith("商城消费\n2020-11-01 10:30\n-¥10.00\n"));
        // The flag is taken before the pull so that only what follows the pull can set it.
        java.util.concurrent.atomic.AtomicBoolean loaded = Ui.changes(list);
        Ui.pull(pull, true);
        assertTrue(Ui.until(loaded::get));
        // A count still at 11 after the pull shows the second load did not add to the first.
        assertEquals(11, list.getCount());
        // The details screen was only launched on its own, so the balance screen is still usable
        // for the second click.
        balance.findViewById(R.id.btn_lijitixian).performClick();
        WithdrawalActivity withdrawal = Ui.launch(Ui.waitForNext(balance));
        assertEquals("余额提现", text(withdrawal, R.id.tv_common_title));
    }
}
