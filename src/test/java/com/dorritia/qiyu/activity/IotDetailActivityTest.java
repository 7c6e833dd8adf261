/*
 * Opens ranch 101's detail screen and follows its IoT entry to IotDetailActivity. The screen must
 * be titled with the ranch name and show its water-quality, weather and temperature texts. It must
 * list four sensor rows, the second of them marked with the piandi background, and its player must
 * receive the ranch video URL.
 */
package com.dorritia.qiyu.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IotDetailActivityTest {
    @Test
    public void theRanchDetailOpensItsWaterWeatherSensorsAndVideo() {
        MuChangDetailActivity detail = MuChangDetailActivityTest.open("101");
        detail.findViewById(R.id.tv_iotdata).performClick();
        IotDetailActivity iot = Ui.launch(Ui.waitForNext(detail));
        assertEquals("连江海洋牧场", Shop.text(iot, R.id.tv_common_title));
        assertTrue(Ui.until(() -> Shop.text(iot, R.id.tv_shuizhi).equals("今日该牧场\n水质类型：一类")));
        assertTrue(Ui.until(() -> Shop.text(iot, R.id.tv_tianqi).equals("多云")));
        // Temperature and wind are read at once, after the weather text has arrived.
        assertEquals("26℃\n东南风3级", Shop.text(iot, R.id.tv_wendu));
        ListView sensors = iot.findViewById(R.id.mlv_data);
        assertTrue(Ui.until(() -> sensors.getCount() == 4));
        assertTrue(Ui.texts(sensors).startsWith("水温\n22.5℃\n正常\n溶解氧\n4.2mg/L\n偏低\n"));
        // Child 1 is the 溶解氧 reading marked 偏低, so its state label must carry the piandi
        // background.
        TextView low = sensors.getChildAt(1).findViewById(R.id.tv_state);
        assertEquals(R.mipmap.piandi, shadowOf(low.getBackground()).getCreatedFromResId());
        JzvdStd video = iot.findViewById(R.id.jzv_muchang_video1);
        // jzDataSource is checked for non-null before its URL is read, as reading it on null would
        // throw.
        assertTrue(Ui.until(() -> video.jzDataSource != null));
        assertEquals("https://oss.example/video/401.mp4", video.jzDataSource.getCurrentUrl());
    }
}
