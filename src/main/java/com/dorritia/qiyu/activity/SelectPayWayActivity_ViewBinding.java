/*
 * Binds the payment screen's two selection icons and its price label to the activity's fields, and
 * routes taps on the pay button and both payment rows to click(View). unbind clears the fields and
 * listeners and may be called only once.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class SelectPayWayActivity_ViewBinding implements Unbinder {
  private SelectPayWayActivity target;

  /**
   * Each click source is kept so unbind can detach its listener.
   */
  private View view2131231367;

  private View view2131231158;

  private View view2131231181;

  @UiThread
  public SelectPayWayActivity_ViewBinding(SelectPayWayActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayWayActivity_ViewBinding(final SelectPayWayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the ID or the view has another type, so these three
    // views are required.
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The pay button and the two rows get no fields; the activity sees them only as the clicked
    // view passed to click.
    view = Utils.findRequiredView(source, R.id.tv_pay_fukuan, "method 'click'");
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'click'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'click'");
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayWayActivity target = this.target;
    // A second unbind call fails here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_alipay = null;
    target.iv_wechat = null;
    target.tv_price = null;

    // Detaching the listeners drops the references they hold to the activity.
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
  }
}
