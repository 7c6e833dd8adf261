/*
 * Binds the order list screen's tab bar, pull-to-refresh list and empty-state container into
 * MyOrderListActivity's fields, and nulls them on unbind. The one-argument constructor looks views
 * up under the window's decor view, and the two-argument one takes any root view. Each lookup
 * fails at once if the id is missing or the view has another type. unbind may run once; it drops
 * the target, so a second call throws.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    target.tb_ordertitle = Utils.findRequiredViewAsType(source, R.id.tb_ordertitle, "field 'tb_ordertitle'", TabLayout.class);
    target.plv_orderlist = Utils.findRequiredViewAsType(source, R.id.plv_orderlist, "field 'plv_orderlist'", PullToRefreshListView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_ordertitle = null;
    target.plv_orderlist = null;
    target.ll_nodata = null;
  }
}
