/*
 * Covers the news list of the fixed account and a news post. The list loads four posts, a further
 * pull reports no more data and keeps four, and tapping the fourth post opens NewsDetailActivity.
 * The detail screen fills its title, time, author and WebView body and lists two related posts.
 * Clicking a related post replaces the shown post on the same screen, so it is checked on the same
 * activity.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dorritia.qiyu.activity.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndustryNewsActivityTest {
    @Test
    public void postsPageAndOpenTheirDetailWhereTwoMorePostsSwapIn() {
        Ui.login("13800138000");
        IndustryNewsActivity news = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), IndustryNewsActivity.class));
        PullToRefreshListView pull = news.findViewById(R.id.plv_news);
        ListView list = pull.getRefreshableView();
        shadowOf(news.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); // the first load starts after 250 ms
        assertTrue(Ui.until(() -> list.getCount() == 4));
        // Pulling for more after the last page must not add rows; the toast is what marks the end.
        Ui.pull(pull, true);
        assertTrue(Ui.until(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(4, list.getCount());
        // Position 3 is the fourth and last row, passed along with its own view as the clicked
        // view.
        list.performItemClick(list.getChildAt(3), 3, 0);
        NewsDetailActivity post = Ui.launch(Ui.waitForNext(news));
        assertEquals("夏季海水养殖注意事项", text(post, R.id.tv_title));
        assertEquals("2024-05-02 08:00:00", text(post, R.id.tv_time));
        assertEquals("期渔平台", text(post, R.id.tv_username));
        WebView body = post.findViewById(R.id.webview);
        // The body is loaded as HTML data with a base URL, not from a URL, so the check reads the
        // last such load.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("高温季节注意增氧，控制投喂量。"));
        ListView more = post.findViewById(R.id.mlv_news);
        assertTrue(Ui.until(() -> more.getCount() == 2));
        assertEquals("海洋牧场物联网平台正式上线\n2024-05-20 09:00:00\n海水养殖行业年度报告发布\n2024-05-12 10:30:00\n", Ui.texts(more));
        // Row 1 of the related list is the report post; its title and body must replace the
        // current ones on this same screen.
        more.performItemClick(more.getChildAt(1), 1, 0);
        assertEquals("海水养殖行业年度报告发布", text(post, R.id.tv_title));
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("报告显示，深远海养殖产量持续增长。"));
    }
}
