/*
 * Connects OrderTrackActivity's three view fields and its copy button to the layout, and undoes
 * this in unbind. The button gets a debouncing listener that forwards each click to the activity's
 * click method. The binding keeps its own reference to the button so that unbind can remove that
 * listener.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class OrderTrackActivity_ViewBinding implements Unbinder {
  private OrderTrackActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View tv_fuzhi;

  @UiThread
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackActivity_ViewBinding(final OrderTrackActivity target, View source) {
    this.target = target;

    View view;
    target.lv_wuliu = Utils.findRequiredViewAsType(source, R.id.lv_wuliu, "field 'lv_wuliu'", ListView.class);
    target.tv_genzong_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_genzong_gongsi, "field 'tv_genzong_gongsi'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // Looked up as a plain View because only its click matters. A missing id throws with "method
    // 'click'" in the message.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "method 'click'");
    tv_fuzhi = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap does
    // not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach tv_fuzhi after it was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_wuliu = null;
    target.tv_genzong_gongsi = null;
    target.tv_number = null;

    // Removing the listener drops its hold on the activity, which the anonymous class captured as
    // target.
    tv_fuzhi.setOnClickListener(null);
    tv_fuzhi = null;
  }
}
