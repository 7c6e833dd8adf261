/*
 * Connects CategoryListActivity to its layout: it fills the tab and grid fields by id and sends
 * search-label clicks to click(). The one-argument constructor searches the window's decor view.
 * unbind reverses this once and throws if called a second time.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  /**
   * Kept so unbind can remove the click listener from the search label.
   */
  private View view2131231398;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes these lookups throw at bind time, naming the
    // field in the message.
    target.tb_category = Utils.findRequiredViewAsType(source, R.id.tb_category, "field 'tb_category'", TabLayout.class);
    target.gv_products = Utils.findRequiredViewAsType(source, R.id.gv_products, "field 'gv_products'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    view2131231398 = view;
    // A debouncing listener, so repeated fast taps do not start several search screens at once.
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
    CategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind call fails the null check above.
    this.target = null;

    target.tb_category = null;
    target.gv_products = null;

    view2131231398.setOnClickListener(null);
    view2131231398 = null;
  }
}
