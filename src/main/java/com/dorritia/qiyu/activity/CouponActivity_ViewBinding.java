/*
 * Binds CouponActivity's five view fields and routes clicks on the redeem view to its click
 * method. Lookups search the given source view, which the one-argument constructor takes as the
 * activity's decor view, and fail with a message naming the member if a view is absent. unbind
 * nulls the target first, so a second call throws; it then clears the fields and removes the click
 * listener.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131231294;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TabLayout.class);
    target.plv_coupon = Utils.findRequiredViewAsType(source, R.id.plv_coupon, "field 'plv_coupon'", PullToRefreshListView.class);
    target.ll_alldata = Utils.findRequiredViewAsType(source, R.id.ll_alldata, "field 'll_alldata'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_duihuan, "method 'click'");
    view2131231294 = view;
    // The debouncing listener drops clicks that arrive too soon after one it has passed on, so a
    // quick double tap calls click once.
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
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.plv_coupon = null;
    target.ll_alldata = null;
    target.ll_nodata = null;
    target.et_code = null;

    view2131231294.setOnClickListener(null);
    view2131231294 = null;
  }
}
