/*
 * Connects ConsumptionDetailsActivity to its layout by filling its pull-to-refresh list field. The
 * one-argument constructor searches the window's decor view. unbind clears the field and throws if
 * called twice.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ConsumptionDetailsActivity_ViewBinding implements Unbinder {
  private ConsumptionDetailsActivity target;

  @UiThread
  public ConsumptionDetailsActivity_ViewBinding(ConsumptionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionDetailsActivity_ViewBinding(ConsumptionDetailsActivity target, View source) {
    this.target = target;

    // Throws at bind time if the view is missing or is not a PullToRefreshListView.
    target.plv_consumption = Utils.findRequiredViewAsType(source, R.id.plv_consumption, "field 'plv_consumption'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionDetailsActivity target = this.target;
    // The target is nulled after this check, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plv_consumption = null;
  }
}
