/*
 * Covers the ranch detail screen, opened by ranch id. open logs in, launches the screen and waits
 * until the ranch name is filled, because the data arrives after launch. The main test walks the
 * four tabs in order: overview with banner, videos and news, then the goods grid, then the paged
 * news list whose rows open a news detail, then the certificates. A second test recreates the
 * activity and checks that it still holds exactly four fragments and shows the description.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JzvdStd;

import static com.dorritia.qiyu.activity.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MuChangDetailActivityTest {
    /**
     * Static and package-private; it returns only once the name text is non-empty, so callers can
     * read the header at once.
     */
    static MuChangDetailActivity open(String id) {
        Ui.login("13800138000");
        MuChangDetailActivity detail = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), MuChangDetailActivity.class).putExtra("id", id));
        assertTrue(Ui.until(() -> text(detail, R.id.tv_muchang_name).length() > 0));
        return detail;
    }

    @Test
    public void aRecreatedScreenHoldsFourTabsThatShowTheRanch() {
        Ui.login("13800138000");
        ActivityController<MuChangDetailActivity> screen = Robolectric.buildActivity(MuChangDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MuChangDetailActivity.class).putExtra("id", "101")).setup();
        // recreate() rebuilds the activity as on a configuration change; get() afterwards returns
        // the new instance.
        screen.recreate();
        MuChangDetailActivity detail = screen.get();
        assertTrue(Ui.until(() -> text(detail, R.id.tv_muchang_jieshao).startsWith("连江海洋牧场位于")));
        // One fragment per tab; a recreate that added the fragments a second time would make this
        // count larger than four.
        assertEquals(4, detail.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void showsTheRanchWithItsFourTabs() {
        MuChangDetailActivity detail = open("101");
        assertEquals("连江海洋牧场", text(detail, R.id.tv_muchang_name));
        assertEquals("位置：福建省福州市连江县琯头镇粗芦岛", text(detail, R.id.tv_muchang_address));
        assertEquals("已入驻 2020-06-01", text(detail, R.id.tv_muchang_ruzhu));
        assertEquals("国家级", text(detail, R.id.tv_muchang_dengji));
        for (int tag : new int[]{R.id.ll_tag1, R.id.ll_tag2, R.id.ll_tag3}) assertEquals(View.VISIBLE, detail.findViewById(tag).getVisibility());
        // 牧场: images, description, two videos, the ranch's news
        assertEquals(2, ((Banner) detail.findViewById(R.id.banner)).getChildCount());
        assertEquals("连江海洋牧场位于闽江口外海，养殖大黄鱼、鲈鱼和海带，全程物联网监测水质。", text(detail, R.id.tv_muchang_jieshao));
        JzvdStd video2 = detail.findViewById(R.id.jzv_muchang_video2);
        // The video source is set only after loading, so the test waits for jzDataSource before
        // reading its URL.
        assertTrue(Ui.until(() -> video2.jzDataSource != null));
        assertEquals("https://oss.example/video/402.mp4", video2.jzDataSource.getCurrentUrl());
        ListView news = detail.findViewById(R.id.mlv_news);
        // Each news row contributes its title and its time, each followed by a newline, in list
        // order.
        assertTrue(Ui.until(() -> Ui.texts(news).equals("连江大黄鱼苗种投放\n2024-05-10 11:00:00\n连江海洋牧场通过ASC认证\n2024-04-20 09:00:00\n")));
        TabLayout tabs = detail.findViewById(R.id.tb_muchang);
        // 商品
        tabs.getTabAt(1).select();
        GridView goods = detail.findViewById(R.id.gv_products);
        // Right after select() the grid may still be hidden, so the wait also requires isShown.
        assertTrue(Ui.until(() -> goods.isShown() && goods.getCount() == 4));
        assertTrue(Ui.texts(goods).startsWith("连江大黄鱼\n¥"));
        // 新闻: paged, a row opens the news detail
        tabs.getTabAt(2).select();
        PullToRefreshListView pull = detail.findViewById(R.id.plv_news);
        ListView list = pull.getRefreshableView();
        // The first page holds three rows; pulling up asks for another page, which is empty and is
        // answered with the no-more-data toast.
        assertTrue(Ui.until(() -> pull.isShown() && list.getCount() == 3));
        Ui.pull(pull, true);
        assertTrue(Ui.until(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast())));
        // The row at position 2 must open the ASC certification news item.
        list.performItemClick(list.getChildAt(2), 2, 0);
        NewsDetailActivity post = Ui.launch(Ui.waitForNext(detail));
        assertEquals("连江海洋牧场通过ASC认证", text(post, R.id.tv_title));
        // 认证
        tabs.getTabAt(3).select();
        // Lets the looper run so the certificate views are laid out before isShown is checked.
        Ui.until(() -> true);
        for (int cert : new int[]{R.id.rl_muchang_tags_1, R.id.rl_muchang_tags_2, R.id.rl_muchang_tags_3}) assertTrue(detail.findViewById(cert).isShown());
    }
}
