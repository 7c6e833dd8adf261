/*
 * Connects CookingDetailActivity's five view fields to views in a layout and disconnects them
 * again. Each lookup casts the found view to the field's type and fails with a message naming the
 * field if the view is missing. unbind clears the stored target before nulling the fields, so a
 * second call throws instead of running twice.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.MyListview;

public class CookingDetailActivity_ViewBinding implements Unbinder {
  private CookingDetailActivity target;

  @UiThread
  public CookingDetailActivity_ViewBinding(CookingDetailActivity target) {
    // Delegates with the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CookingDetailActivity_ViewBinding(CookingDetailActivity target, View source) {
    this.target = target;

    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStd.class);
    target.mlv_yongliao = Utils.findRequiredViewAsType(source, R.id.mlv_yongliao, "field 'mlv_yongliao'", MyListview.class);
    target.mlv_buzhou = Utils.findRequiredViewAsType(source, R.id.mlv_buzhou, "field 'mlv_buzhou'", MyListview.class);
    target.mlv_chanpin = Utils.findRequiredViewAsType(source, R.id.mlv_chanpin, "field 'mlv_chanpin'", MyListview.class);
    target.mlv_pinglun = Utils.findRequiredViewAsType(source, R.id.mlv_pinglun, "field 'mlv_pinglun'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.mlv_yongliao = null;
    target.mlv_buzhou = null;
    target.mlv_chanpin = null;
    target.mlv_pinglun = null;
  }
}
