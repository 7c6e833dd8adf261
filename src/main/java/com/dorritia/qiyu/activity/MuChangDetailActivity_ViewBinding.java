/*
 * Connects MuChangDetailActivity's tab bar, fragment frame, header views and level stars to its
 * fields, and routes clicks on the IoT and credit text views to its click method. Each view is
 * looked up by id under the given root and must exist with the expected type, or the constructor
 * throws. The two clickable views are kept in fields so that unbind can detach their listeners.
 * unbind nulls the stored target first, then every bound field, then the listeners, so a second
 * call throws IllegalStateException.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class MuChangDetailActivity_ViewBinding implements Unbinder {
  private MuChangDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; creditDataView plays the same role
   * for the credit view.
   */
  private View iotDataView;

  private View creditDataView;

  @UiThread
  public MuChangDetailActivity_ViewBinding(MuChangDetailActivity target) {
    // Without an explicit root, the activity's decor view is searched, so its content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MuChangDetailActivity_ViewBinding(final MuChangDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tb_muchang = Utils.findRequiredViewAsType(source, R.id.tb_muchang, "field 'tb_muchang'", TabLayout.class);
    target.fr_main = Utils.findRequiredViewAsType(source, R.id.fr_main, "field 'fr_main'", FrameLayout.class);
    target.iv_muchang_logo = Utils.findRequiredViewAsType(source, R.id.iv_muchang_logo, "field 'iv_muchang_logo'", ImageView.class);
    target.tv_muchang_name = Utils.findRequiredViewAsType(source, R.id.tv_muchang_name, "field 'tv_muchang_name'", TextView.class);
    target.tv_muchang_ruzhu = Utils.findRequiredViewAsType(source, R.id.tv_muchang_ruzhu, "field 'tv_muchang_ruzhu'", TextView.class);
    target.tv_muchang_address = Utils.findRequiredViewAsType(source, R.id.tv_muchang_address, "field 'tv_muchang_address'", TextView.class);
    target.tv_muchang_dengji = Utils.findRequiredViewAsType(source, R.id.tv_muchang_dengji, "field 'tv_muchang_dengji'", TextView.class);
    target.ll_tag1 = Utils.findRequiredViewAsType(source, R.id.ll_tag1, "field 'll_tag1'", LinearLayout.class);
    target.ll_tag2 = Utils.findRequiredViewAsType(source, R.id.ll_tag2, "field 'll_tag2'", LinearLayout.class);
    target.ll_tag3 = Utils.findRequiredViewAsType(source, R.id.ll_tag3, "field 'll_tag3'", LinearLayout.class);
    target.iv_level_5 = Utils.findRequiredViewAsType(source, R.id.iv_level_5, "field 'iv_level_5'", ImageView.class);
    target.iv_level_4 = Utils.findRequiredViewAsType(source, R.id.iv_level_4, "field 'iv_level_4'", ImageView.class);
    // The description names the bound method, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_iotdata, "method 'click'");
    iotDataView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled, so a quick double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same click method, which tells the two views apart by id.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_creditdata, "method 'click'");
    creditDataView = view;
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
    MuChangDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.tb_muchang = null;
    target.fr_main = null;
    target.iv_muchang_logo = null;
    target.tv_muchang_name = null;
    target.tv_muchang_ruzhu = null;
    target.tv_muchang_address = null;
    target.tv_muchang_dengji = null;
    target.ll_tag1 = null;
    target.ll_tag2 = null;
    target.ll_tag3 = null;
    target.iv_level_5 = null;
    target.iv_level_4 = null;

    // Detaching the listeners drops the last references from these views to the captured target.
    iotDataView.setOnClickListener(null);
    iotDataView = null;
    creditDataView.setOnClickListener(null);
    creditDataView = null;
  }
}
