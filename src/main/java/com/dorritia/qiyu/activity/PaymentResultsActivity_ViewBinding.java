/*
 * Binds PaymentResultsActivity's five view fields by id within a root view, and clears them in
 * unbind. The one-argument constructor searches the activity's whole window. The two-argument one
 * accepts any root that holds all five ids with matching view classes. A binding must be built
 * after the layout is set, and unbind may run only once.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class PaymentResultsActivity_ViewBinding implements Unbinder {
  private PaymentResultsActivity target;

  @UiThread
  public PaymentResultsActivity_ViewBinding(PaymentResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultsActivity_ViewBinding(PaymentResultsActivity target, View source) {
    // Stored so that unbind can reach the same activity's fields.
    this.target = target;

    // Throws, naming the field, if the id is missing under source or has the wrong view class.
    target.iv_pay_state = Utils.findRequiredViewAsType(source, R.id.iv_pay_state, "field 'iv_pay_state'", ImageView.class);
    target.tv_pay_state = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
    target.tv_pay_content = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tv_pay_content'", TextView.class);
    target.btn_pay_1 = Utils.findRequiredViewAsType(source, R.id.btn_pay_1, "field 'btn_pay_1'", Button.class);
    target.btn_pay_2 = Utils.findRequiredViewAsType(source, R.id.btn_pay_2, "field 'btn_pay_2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentResultsActivity target = this.target;
    // A second call finds null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them inside the
    // activity gets null.
    target.iv_pay_state = null;
    target.tv_pay_state = null;
    target.tv_pay_content = null;
    target.btn_pay_1 = null;
    target.btn_pay_2 = null;
  }
}
