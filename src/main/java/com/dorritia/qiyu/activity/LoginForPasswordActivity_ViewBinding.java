/*
 * Wires LoginForPasswordActivity's five clickable views to its click method through ButterKnife;
 * no fields are bound, since that activity declares none. Each view gets a debouncing listener
 * that forwards to target.click, and each is kept in a field so unbind can remove its listener
 * later.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class LoginForPasswordActivity_ViewBinding implements Unbinder {
  private LoginForPasswordActivity target;

  private View view2131231332;

  private View view2131230950;

  private View view2131230777;

  private View view2131231310;

  private View view2131231456;

  @UiThread
  public LoginForPasswordActivity_ViewBinding(LoginForPasswordActivity target) {
    // Delegates with the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPasswordActivity_ViewBinding(final LoginForPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so every id listed in the
    // activity's @OnClick must exist in activity_login_password.
    view = Utils.findRequiredView(source, R.id.tv_login_loginforcode, "method 'click'");
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechatlogin, "method 'click'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'click'");
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi, "method 'click'");
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhucexieyi, "method 'click'");
    view2131231456 = view;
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
    // A second unbind throws because target is already null; with no activity fields bound, only
    // the listeners below need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener removes its captured reference to the activity.
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
  }
}
