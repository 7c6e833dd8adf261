/*
 * Connects EditAddressActivity's views to its fields, routes their clicks to its click method, and
 * undoes all of this in unbind. The constructor looks up each required view in the source view and
 * casts it to the field's type. For the four clickable views it also keeps a reference, so their
 * listeners can be removed later. Each click passes through a debouncing listener before reaching
 * target.click.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View view2131230784;

  private View view2131231285;

  private View view2131230933;

  private View view2131230787;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Given only the activity, the decor view of its window is the root searched for every view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks the view, so a missing view fails at bind time rather than
    // at first use.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'click'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view2131231285 = view;
    // The listener hands the clicked view to doClick, and target.click then switches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_defalut, "field 'iv_defalut' and method 'click'");
    target.iv_defalut = Utils.castView(view, R.id.iv_defalut, "field 'iv_defalut'", ImageView.class);
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shanchu, "method 'click'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "method 'click'");
    view2131230787 = view;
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
    EditAddressActivity target = this.target;
    // A second call to unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.iv_defalut = null;

    // Listeners are detached and the references dropped, so the views no longer reach the activity
    // through these anonymous listeners.
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
