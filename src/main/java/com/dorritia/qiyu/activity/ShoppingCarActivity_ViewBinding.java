/*
 * Butter Knife view binding for ShoppingCarActivity: the constructor finds five views by id in the
 * source view and stores them in the activity's fields, and unbind sets those fields back to null.
 * Binding must happen after the activity's layout is set. Each lookup is required, so it fails if
 * an id is missing or its view has another type.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Uses the window's decor view as the root, so all five ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target, View source) {
    this.target = target;

    target.plv_shopcar = Utils.findRequiredViewAsType(source, R.id.plv_shopcar, "field 'plv_shopcar'", PullToRefreshListView.class);
    target.tv_shopcar_yixuanzenumber = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_yixuanzenumber, "field 'tv_shopcar_yixuanzenumber'", TextView.class);
    target.tv_shopcar_allprice = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_allprice, "field 'tv_shopcar_allprice'", TextView.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plv_shopcar = null;
    target.tv_shopcar_yixuanzenumber = null;
    target.tv_shopcar_allprice = null;
    target.rl_data = null;
    target.ll_nodata = null;
  }
}
