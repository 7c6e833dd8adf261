/*
 * Wires OrderDetailActivity's view fields to the views in its layout, and clears them again later.
 * The one-argument constructor uses the activity's window as the search root. The two-argument
 * constructor assigns each field by finding its id under that root and checking the view's class.
 * unbind reverses the wiring and can run only once, because it nulls the stored activity first.
 * The activity's content view must already be set when a binding is built, since every lookup
 * needs its view to exist.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.MyListview;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which marks the binding as
   * spent.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Delegates with the decor view as root, so the lookups cover the whole window, including the
    // layout given to setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // Kept so that unbind can later reach the same activity's fields.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the given class. So every one of these seventeen ids must be present in the
    // layout.
    target.lv_order_product = Utils.findRequiredViewAsType(source, R.id.lv_order_product, "field 'lv_order_product'", MyListview.class);
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
    target.iv_order_state = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'iv_order_state'", ImageView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_state_tishi = Utils.findRequiredViewAsType(source, R.id.tv_state_tishi, "field 'tv_state_tishi'", TextView.class);
    target.tv_order_address = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tv_order_address'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.tv_product_allprice = Utils.findRequiredViewAsType(source, R.id.tv_product_allprice, "field 'tv_product_allprice'", TextView.class);
    target.tv_product_youfei = Utils.findRequiredViewAsType(source, R.id.tv_product_youfei, "field 'tv_product_youfei'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_yingfukuan = Utils.findRequiredViewAsType(source, R.id.tv_yingfukuan, "field 'tv_yingfukuan'", TextView.class);
    target.tv_irder_btn1 = Utils.findRequiredViewAsType(source, R.id.tv_irder_btn1, "field 'tv_irder_btn1'", TextView.class);
    target.tv_irder_btn2 = Utils.findRequiredViewAsType(source, R.id.tv_irder_btn2, "field 'tv_irder_btn2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields still be cleared after this.target has been nulled.
    OrderDetailActivity target = this.target;
    // A second unbind finds null here and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object lives
    // on. Any later use of these fields inside the activity gets null.
    target.lv_order_product = null;
    target.tv_shopname = null;
    target.iv_order_state = null;
    target.tv_order_state = null;
    target.tv_state_tishi = null;
    target.tv_order_address = null;
    target.tv_order_name = null;
    target.tv_order_phone = null;
    target.tv_order_no = null;
    target.tv_order_time = null;
    target.tv_pay_way = null;
    target.tv_product_allprice = null;
    target.tv_product_youfei = null;
    target.tv_product_price = null;
    target.tv_yingfukuan = null;
    target.tv_irder_btn1 = null;
    target.tv_irder_btn2 = null;
  }
}
