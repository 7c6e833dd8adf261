/*
 * Connects the views of IotDataActivity's layout to its package-visible fields and later releases
 * them, in the form ButterKnife expects for its generated bindings. The constructor looks up each
 * required view by id under the given root and casts it to the field's type; unbind nulls every
 * field and may be called only once.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.github.mikephil.charting.charts.BarChart;
import com.dorritia.qiyu.R;

public class IotDataActivity_ViewBinding implements Unbinder {
  private IotDataActivity target;

  @UiThread
  public IotDataActivity_ViewBinding(IotDataActivity target) {
    // The one-argument form uses the window's decor view as the root, so it only works after the
    // activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IotDataActivity_ViewBinding(IotDataActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws with the quoted field
    // name in the message, so a layout mismatch fails at bind time.
    target.tb_iotdata = Utils.findRequiredViewAsType(source, R.id.tb_iotdata, "field 'tb_iotdata'", TabLayout.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", BarChart.class);
    target.chart3 = Utils.findRequiredViewAsType(source, R.id.chart3, "field 'chart3'", BarChart.class);
    target.chart4 = Utils.findRequiredViewAsType(source, R.id.chart4, "field 'chart4'", BarChart.class);
    target.chart5 = Utils.findRequiredViewAsType(source, R.id.chart5, "field 'chart5'", BarChart.class);
    target.jzv_muchang_video1 = Utils.findRequiredViewAsType(source, R.id.jzv_muchang_video1, "field 'jzv_muchang_video1'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IotDataActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_iotdata = null;
    target.chart1 = null;
    target.chart2 = null;
    target.chart3 = null;
    target.chart4 = null;
    target.chart5 = null;
    target.jzv_muchang_video1 = null;
  }
}
