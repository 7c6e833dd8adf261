/*
 * Checks the ranch list grid. The first page holds four ranches; pulling up finds no more data and
 * keeps four; pulling down reloads page 1; tapping a cell opens that ranch's detail by its id.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.widget.GridView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MuChangListActivityTest {
    @Test
    public void ranchesPageOnPullUpRefreshOnPullDownAndOpenTheirDetail() {
        Ui.login("13800138000");
        MuChangListActivity list = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), MuChangListActivity.class));
        PullToRefreshGridView pull = list.findViewById(R.id.pgv_list);
        GridView grid = pull.getRefreshableView();
        assertTrue(Ui.until(() -> grid.getCount() == 4));
        assertTrue(Ui.texts(grid).startsWith("连江海洋牧场\n位置：福建省福州市连江县\n物联网认证 | BAP | ASC\n入驻平台：2020-06-01\n霞浦鲍鱼牧场\n"));
        Ui.pull(pull, true);
        assertTrue(Ui.until(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(4, grid.getCount());
        // The change watcher is set before the pull-down, so the wait sees the reload itself even
        // though the count stays at four.
        java.util.concurrent.atomic.AtomicBoolean reloaded = Ui.changes(grid);
        Ui.pull(pull, false);
        assertTrue(Ui.until(reloaded::get));
        assertEquals(4, grid.getCount()); // page 1 replaces the list
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent detail = Ui.waitForNext(list);
        assertEquals(MuChangDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The cell at position 1 carries ranch id 102.
        assertEquals("102", detail.getStringExtra("id"));
    }
}
