/*
 * Builds a screen with a row of five fixed tabs, five bar charts and one video player. onCreate
 * inflates the layout and binds the view fields through ButterKnife, then initview creates the
 * tabs, styles each chart with InitChart and fills it with setChartData, and sets the video
 * thumbnail and source. Every chart gets the same two generated series, so nothing shown here
 * depends on network data. The bound fields are null until ButterKnife.bind has run, which is why
 * initview is called after it.
 */
package com.dorritia.qiyu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.utils.LoadImage;

import java.util.ArrayList;
import java.util.List;

public class IotDataActivity extends BaseActivity {
    @BindView(R.id.tb_iotdata)
    TabLayout tb_iotdata;
    @BindView(R.id.chart1)
    BarChart chart1;
    @BindView(R.id.chart2)
    BarChart chart2;
    @BindView(R.id.chart3)
    BarChart chart3;
    @BindView(R.id.chart4)
    BarChart chart4;
    @BindView(R.id.chart5)
    BarChart chart5;
    @BindView(R.id.jzv_muchang_video1)
    JzvdStd jzv_muchang_video1;
    /**
     * Tab labels, one tab per entry in array order; the tab at index 0 is the one selected at
     * startup.
     */
    private String[] categs = new String[]{"用户管理", "牧场管理", "设备列表", "流速剖面仪", "多参数在线测量仪"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_data);
        // Binding must follow setContentView, because the generated binding looks views up in the
        // window's decor view; calling initview earlier would leave every field null.
        ButterKnife.bind(this);
        setTitle("物联网数据");
        initview();
        initdata();
    }

    private void initview() {
        // Clearing first keeps any tabs declared in the layout from being doubled by the loop
        // below.
        tb_iotdata.removeAllTabs();
        for (int i = 0; i < categs.length; i++) {
            TabLayout.Tab tab = tb_iotdata.newTab();
            tab.setText(categs[i]);
            tb_iotdata.addTab(tab);
        }
        tb_iotdata.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // getTabAt(0) relies on categs having at least one entry; an empty array would return null
        // here.
        tb_iotdata.getTabAt(0).select();
        InitChart(chart1);
        setChartData(chart1);
        InitChart(chart2);
        setChartData(chart2);
        InitChart(chart3);
        setChartData(chart3);
        InitChart(chart4);
        setChartData(chart4);
        InitChart(chart5);
        setChartData(chart5);
        // This is a static call on JzvdStd, so the display type applies to every player in the
        // process, not only this one.
        JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        // CENTER_CROP fills the thumbnail area and crops whatever overflows, rather than
        // letterboxing the image.
        jzv_muchang_video1.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LoadImage.displayimages("https://oss.example/temp/11_1604126371086.png", jzv_muchang_video1.thumbImageView);
        jzv_muchang_video1.setUp("https://oss.example/temp/10_1604126385247.mp4", "");

    }

    /**
     * Applies fixed styling: no description, touch and drag on but every kind of zoom off, x axis
     * at the bottom with grid lines, left y axis with a dashed black grid and a zero line, right
     * axis hidden, and the legend on so both series labels show.
     */
    private void InitChart(BarChart barChart) {
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setGridBackgroundColor(Color.TRANSPARENT);
        // The bars grow vertically over 1000 ms at constant speed.
        barChart.animateY(1000, Easing.Linear);
        barChart.setExtraBottomOffset(5);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setAxisLineWidth(0.8f);
        xAxis.setDrawGridLines(true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // One unit of padding on each side widens the x range, so the bars at x = 1 and x = 5.5
        // are not clipped at the chart edges.
        xAxis.setSpaceMin(1f);
        xAxis.setSpaceMax(1f);
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setZeroLineColor(Color.BLACK);
        axisLeft.setZeroLineWidth(0.2f);
        axisLeft.enableGridDashedLine(10, 10, 0);
        axisLeft.setGridColor(Color.BLACK);
        axisLeft.setGridLineWidth(0.8f);
        axisLeft.setAxisLineColor(Color.BLACK);
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setTextSize(12f);
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setEnabled(true);
    }

    /**
     * Builds two series of five bars each. The first series sits at x = 1..5 with height 3i+15, so
     * i = 1 gives 18 and i = 5 gives 30. The second sits at x = i + 0.5 with height 3i+17, giving
     * 20 up to 32.
     */
    private void setChartData(BarChart barChart) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            BarEntry barEntry = new BarEntry(i, (i * 3) + 15);
            entries.add(barEntry);
        }
        List<BarEntry> entries1 = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            // The half-unit offset together with a 0.3 bar width places each bar beside its
            // partner: the bar at 1 spans 0.85 to 1.15 and the bar at 1.5 spans 1.35 to 1.65,
            // leaving a 0.2 gap between them.
            BarEntry barEntry = new BarEntry(i+0.5f, (i * 3) + 17);
            entries1.add(barEntry);
        }
        BarDataSet barDataSet = new BarDataSet(entries, "电导率1");
        barDataSet.setColor(Color.parseColor("#2D70FD"));
        BarDataSet barDataSet1 = new BarDataSet(entries1, "电导率2");
        barDataSet1.setColor(Color.parseColor("#FFD346"));
        // Both datasets share one BarData, so they are drawn on the same axes and each gets its
        // own colored legend entry.
        BarData barData = new BarData(barDataSet, barDataSet1);
        //设置柱形的宽度
        barData.setBarWidth(0.3f);
        barChart.setData(barData);
        //刷新
        barChart.invalidate();
    }

    private void initdata() {

    }
}
