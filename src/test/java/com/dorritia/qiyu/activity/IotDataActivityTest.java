package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IotDataActivityTest {
    @Test
    public void theFiveChartsDrawTheirBarsAndTheVideoShowsItsThumbnail() {
        Ui.login("13800138000");
        IotDataActivity iot = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), IotDataActivity.class));
        for (int id : new int[]{R.id.chart1, R.id.chart2, R.id.chart3, R.id.chart4, R.id.chart5}) {
            View chart = iot.findViewById(id);
            Bitmap shot = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
            chart.draw(new Canvas(shot));
            assertTrue(count(shot, Color.parseColor("#2D70FD")) > 100);
            assertTrue(count(shot, Color.parseColor("#FFD346")) > 100);
        }
        JzvdStd video = iot.findViewById(R.id.jzv_muchang_video1);
        assertTrue(Ui.until(() -> video.thumbImageView.getDrawable() != null));
        assertEquals("https://oss.example/temp/10_1604126385247.mp4", video.jzDataSource.getCurrentUrl());
    }

    @Test
    public void thePlatformPageOpens() {
        IndexIotActivity page = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), IndexIotActivity.class));
        assertTrue(Ui.texts(page.getWindow().getDecorView()).startsWith("返回\n物联网大数据平台\n\n物联网大数据平台\n汇集各海洋牧场"));
    }

    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, y) == color) n++;
        return n;
    }
}
