package com.dorritia.qiyu.utils;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StringToolsTest {
    @Test
    public void setTextViewValueWritesPrefixThenValueAndNothingForNull() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        StringTools.setTextViewValue(view, "红色 x 2", "已选择：");
        // ProductDetailActivity cuts exactly these four characters off again.
        assertEquals("红色 x 2", view.getText().toString().substring(4));
        StringTools.setTextViewValue(view, 12.5 - 2, "¥");
        assertEquals("¥10.5", view.getText().toString());
        StringTools.setTextViewValue(view, null, "¥");
        assertEquals("", view.getText().toString());
    }

    @Test
    public void friendlyTimeCountsBackFromNowThenShowsTheDate() {
        assertEquals("刚刚", ago(20));
        assertEquals("5分钟前", ago(5 * 60 + 5));
        assertEquals("3小时前", ago(3 * 3600 + 5));
        assertEquals("2天前", ago(2 * 86400 + 5));
        Date old = new Date(System.currentTimeMillis() - 40 * 86400000L);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(old), StringTools.friendlyTime(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(old), false));
        assertNull(StringTools.friendlyTime(null, false));
        assertEquals("2024/01/01", StringTools.friendlyTime("2024/01/01", false));
    }

    private static String ago(long seconds) {
        Date then = new Date(System.currentTimeMillis() - seconds * 1000);
        return StringTools.friendlyTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(then), false);
    }
}
