/*
 * Connects LoginForCodeActivity's layout to its fields and click handler through ButterKnife. The
 * constructor looks up the two input fields and the send-code TextView, then attaches a debouncing
 * listener to each of seven views, all forwarding to target.click, which switches on the view id.
 * Each clickable view is kept in a field so unbind can detach its listener, and unbind also nulls
 * the activity's bound fields.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class LoginForCodeActivity_ViewBinding implements Unbinder {
  private LoginForCodeActivity target;

  private View view2131231333;

  private View view2131231334;

  private View view2131231449;

  private View view2131230950;

  private View view2131231456;

  private View view2131231310;

  private View view2131230777;

  @UiThread
  public LoginForCodeActivity_ViewBinding(LoginForCodeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForCodeActivity_ViewBinding(final LoginForCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has another type, so layout and field declarations must match.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Looked up once as a plain View, then cast to TextView for the field, so the same view acts
    // both as the countdown label and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_login_sendsms, "field 'tv_login_sendsms' and method 'click'");
    target.tv_login_sendsms = Utils.castView(view, R.id.tv_login_sendsms, "field 'tv_login_sendsms'", TextView.class);
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_loginforpassword, "method 'click'");
    view2131231333 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'click'");
    view2131231449 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForCodeActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call; the local copy lets the
    // activity's fields still be nulled after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_login_sendsms = null;

    // Removing each listener drops the view's reference back to the activity, which every listener
    // holds through the captured target.
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
