/*
 * Checks the data screen of the fixed account: each of five charts must hold a non-null data
 * field, read by reflection, and the video player must get a thumbnail drawable and the expected
 * mp4 URL. A second test only checks the leading text of the platform page, opened without logging
 * in.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IotDataActivityTest {
    @Test
    public void theFiveChartsGetTheirBarsAndTheVideoShowsItsThumbnail() {
        Ui.login("13800138000");
        IotDataActivity iot = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), IotDataActivity.class));
        // The loop stops at the first chart whose data field is still null.
        for (int id : new int[]{R.id.chart1, R.id.chart2, R.id.chart3, R.id.chart4, R.id.chart5}) {
            assertNotNull(ReflectionHelpers.getField(iot.findViewById(id), "data")); // the BarData the app handed to the chart
        }
        JzvdStd video = iot.findViewById(R.id.jzv_muchang_video1);
        assertTrue(Ui.until(() -> video.thumbImageView.getDrawable() != null));
        // The URL is compared in full, so any change of the video address fails here.
        assertEquals("https://oss.example/temp/10_1604126385247.mp4", video.jzDataSource.getCurrentUrl());
    }

    @Test
    public void thePlatformPageOpens() {
        IndexIotActivity page = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), IndexIotActivity.class));
        // The page's texts are compared from the start, so the order of its views matters.
        assertTrue(Ui.texts(page.getWindow().getDecorView()).startsWith("返回\n物联网大数据平台\n\n物联网大数据平台\n汇集各海洋牧场"));
    }
}
