/*
 * Routes clicks on BalanceActivity's two views, ll_xiaofei_list and btn_lijitixian, to its click
 * method through debouncing listeners. No fields are bound, since BalanceActivity declares no
 * @BindView fields. Each clicked view is kept in its own field so unbind can detach its listener.
 * unbind may run only once.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View view2131230776;

  private View view2131231051;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    // view is reused for both lookups; the field assignment right after each lookup keeps that
    // view so unbind can reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_xiaofei_list, "method 'click'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lijitixian, "method 'click'");
    view2131230776 = view;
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
    // No target fields need clearing here, so the field is checked and nulled directly without a
    // local copy; a second call throws because it is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
  }
}
