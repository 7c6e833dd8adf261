/*
 * Binds et_phone, et_code and tv_login_sendsms, and routes clicks on tv_login_sendsms and
 * btn_login to BindPhoneActivity.click through debouncing listeners. tv_login_sendsms is both a
 * field and a click source, so it is found once and then cast. unbind nulls the three fields,
 * detaches both listeners and drops the views it holds; it may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Keeps the tv_login_sendsms view apart from the activity's field, because unbind nulls that
   * field before it removes the listener.
   */
  private View view2131231334;

  private View view2131230777;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The description names both the field and the method, since a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.tv_login_sendsms, "field 'tv_login_sendsms' and method 'click'");
    // castView checks that the view found above is a TextView and fails if it is not.
    target.tv_login_sendsms = Utils.castView(view, R.id.tv_login_sendsms, "field 'tv_login_sendsms'", TextView.class);
    view2131231334 = view;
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_login_sendsms = null;

    // Runs after the target fields have been nulled, which is why the view kept in this binding is
    // used here.
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
