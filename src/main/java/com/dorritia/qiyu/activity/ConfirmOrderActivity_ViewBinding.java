/*
 * Connects ConfirmOrderActivity to its layout: it fills the two address panels, the address text
 * views and the product list field by id. It also routes the address row and order button taps to
 * click(). The one-argument constructor searches the window's decor view. unbind clears every
 * field and listener and can run only once.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.MyListview;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131231178;

  private View view2131231275;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if its view is missing or has another type, naming the field
    // in the message.
    target.rl_address_nodata = Utils.findRequiredViewAsType(source, R.id.rl_address_nodata, "field 'rl_address_nodata'", RelativeLayout.class);
    target.rl_address_data = Utils.findRequiredViewAsType(source, R.id.rl_address_data, "field 'rl_address_data'", RelativeLayout.class);
    target.tv_comfirm_defaltaddress = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_defaltaddress, "field 'tv_comfirm_defaltaddress'", TextView.class);
    target.tv_comfirm_city = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_city, "field 'tv_comfirm_city'", TextView.class);
    target.tv_comfirm_address = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_address, "field 'tv_comfirm_address'", TextView.class);
    target.tv_comfirm_name = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_name, "field 'tv_comfirm_name'", TextView.class);
    target.product_list = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'product_list'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.rl_toaddress, "method 'click'");
    view2131231178 = view;
    // Both click views share click(), which tells them apart by view id; debouncing stops a burst
    // of taps from starting duplicate screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addorder, "method 'click'");
    view2131231275 = view;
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
    ConfirmOrderActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_address_nodata = null;
    target.rl_address_data = null;
    target.tv_comfirm_defaltaddress = null;
    target.tv_comfirm_city = null;
    target.tv_comfirm_address = null;
    target.tv_comfirm_name = null;
    target.product_list = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
  }
}
