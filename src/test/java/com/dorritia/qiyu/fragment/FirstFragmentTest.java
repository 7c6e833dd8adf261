/*
 * Robolectric tests for the main screen's first fragment. Each test starts MainActivity through
 * Ui.main with a phone number and waits with Ui.until for the lists filled from the server to
 * reach fixed child counts. It then checks the shown texts and taps entries, asserting which
 * activity each started Intent names and what extras it carries. The static helpers here (opens,
 * item, count, banner, assertNoLinkOpened) are imported by the other fragment tests. opens and
 * assertNoLinkOpened both read the queue of activities started from main, so each tap's start must
 * be consumed before the next tap is checked.
 */
package com.dorritia.qiyu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.activity.CategoryListActivity;
import com.dorritia.qiyu.activity.CreditActivity;
import com.dorritia.qiyu.activity.IndexIotActivity;
import com.dorritia.qiyu.activity.IndustryNewsActivity;
import com.dorritia.qiyu.activity.MainActivity;
import com.dorritia.qiyu.activity.MuChangDetailActivity;
import com.dorritia.qiyu.activity.MuChangListActivity;
import com.dorritia.qiyu.activity.NewsDetailActivity;
import com.dorritia.qiyu.activity.ProductDetailActivity;
import com.dorritia.qiyu.activity.ProductListActivity;
import com.dorritia.qiyu.activity.SearchListActivity;
import com.dorritia.qiyu.activity.UploadApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstFragmentTest {
    @Test
    public void theHomeTabFillsFromTheServerAndEachEntryOpensItsScreen() {
        MainActivity main = Ui.main("13800138000");
        // The view is fetched once and reused for every lookup, so the test relies on the fragment
        // keeping this view throughout.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // The lists fill asynchronously, so Ui.until polls until every one holds the number of
        // children the server's data gives.
        assertTrue(Ui.until(() -> count(home, R.id.gridView3) == 4 && count(home, R.id.gv_muchang) == 3
                && count(home, R.id.gridView2) == 4 && count(home, R.id.gridView4) == 3));
        String shown = Ui.texts(home);
        for (String s : new String[]{"海洋水产", "牧场指数", "物联网", "信用排行", "连江海洋牧场", "物联网认证 | BAP | ASC", "霞浦鲍鱼牧场",
                "水下高清摄像头", "网箱实时监控", "连江大黄鱼", "¥59.9", "¥88"}) {
            assertTrue(s, shown.contains(s));
        }
        // One child per slide; the four slides match the four banner taps below, three of which
        // open a screen and one of which opens none.
        assertEquals(4, ((ViewGroup) home.findViewById(R.id.banner)).getChildCount());

        assertEquals("index", opens(main, home.findViewById(R.id.tv_search), SearchListActivity.class).getStringExtra("type"));
        // Ui.launch actually starts the list screen, so the later text check proves the tapped
        // category reaches the list and is loaded there.
        Activity fish = Ui.launch(opens(main, home.findViewById(R.id.iv_cata_1), ProductListActivity.class));
        assertTrue(Ui.until(() -> Ui.texts(fish.getWindow().getDecorView()).contains("连江大黄鱼")));
        opens(main, home.findViewById(R.id.tv_first_zixun), IndustryNewsActivity.class);
        opens(main, home.findViewById(R.id.tv_muchang_more), MuChangListActivity.class);
        opens(main, home.findViewById(R.id.tv_shuichan_more), CategoryListActivity.class);
        // The expected screen for each grid position; positions 1 and 3 both open CreditActivity.
        Class<?>[] blocks = {CategoryListActivity.class, CreditActivity.class, IndexIotActivity.class, CreditActivity.class};
        for (int i = 0; i < 4; i++) opens(main, item(home, R.id.gridView3, i), blocks[i]);
        assertEquals("101", opens(main, item(home, R.id.gv_muchang, 0), MuChangDetailActivity.class).getStringExtra("id"));
        assertEquals("206", opens(main, item(home, R.id.gridView2, 0), ProductDetailActivity.class).getStringExtra("id"));
        assertEquals("301", opens(main, banner(home, R.id.banner, 0), NewsDetailActivity.class).getStringExtra("id"));
        assertEquals("201", opens(main, banner(home, R.id.banner, 1), ProductDetailActivity.class).getStringExtra("id"));
        opens(main, banner(home, R.id.banner, 2), UploadApplyActivity.class);
        // Ui.until with an always-true condition lets pending main-thread work run, so any start
        // this click caused is queued before the check.
        banner(home, R.id.banner, 3).performClick(); // a link of a kind the home tab does not open
        Ui.until(() -> true);
        assertNoLinkOpened(main);

        home.findViewById(R.id.banner1).performClick();
        // Ui.popup(null) is the popup the banner1 tap shows; its text must include the places
        // count.
        assertTrue(Ui.texts(Ui.popup(null)).contains("个名额"));
    }

    @Test
    public void theHomeTabMadeAnewShowsEachSectionOnce() {
        MainActivity main = Ui.main("13800138000");
        Fragment first = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(Ui.until(() -> count(first.getView(), R.id.gridView3) == 4 && count(first.getView(), R.id.gv_muchang) == 3));
        // Detaching and re-attaching rebuilds the fragment's view; the lists must then hold the
        // same counts, not doubled ones (8 rather than 4 in gridView3 if items were appended
        // again).
        main.getSupportFragmentManager().beginTransaction().detach(first).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(first).commitNow();
        // Fetched after the attach because the earlier view was discarded.
        View home = first.getView();
        assertTrue(Ui.until(() -> count(home, R.id.gridView3) == 4 && count(home, R.id.gv_muchang) == 3
                && count(home, R.id.gridView2) == 4 && count(home, R.id.gridView4) == 3));
        assertEquals(4, ((ViewGroup) home.findViewById(R.id.banner)).getChildCount());
    }

    /** Of what the screen started since (the system's permission requests among them), nothing carries a link's id. */
    static void assertNoLinkOpened(Activity main) {
        // Drains every queued start, so permission requests pass, since they carry no id extra,
        // while a link's screen would fail.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) assertFalse(next.hasExtra("id"));
    }

    /** Taps a view (a list item: clicks it in its list) and returns the screen it started, checking its class. */
    static Intent opens(Activity main, View tap, Class<?> screen) {
        // Item click listeners fire only through performItemClick, so a list child is clicked with
        // its child index as position and 0 as id.
        if (tap.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) tap.getParent();
            list.performItemClick(tap, list.indexOfChild(tap), 0);
        } else {
            tap.performClick();
        }
        // Whatever activity the tap started next; the class check below fails if a different
        // screen opened.
        Intent next = Ui.waitForNext(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static View item(View root, int list, int position) {
        // Indexed by child, not adapter position, so it relies on the list showing its items from
        // the first one.
        return ((ViewGroup) root.findViewById(list)).getChildAt(position);
    }

    static int count(View root, int list) {
        // Counts created child views, which for these lists is how many items have been laid out.
        return ((ViewGroup) root.findViewById(list)).getChildCount();
    }

    /** The banner, once it has moved on to the given slide (a slide shows 3 s). */
    static View banner(View root, int id, int slide) {
        ViewGroup banner = root.findViewById(id);
        // Advances the main looper 3 s at a time, at most 10 times (30 s), until that slide is
        // visible; slide 2 seen from slide 0 takes two steps. The returned banner is then tapped
        // whole, so the visible slide decides the link.
        for (int i = 0; i < 10 && banner.getChildAt(slide).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        return banner;
    }
}
