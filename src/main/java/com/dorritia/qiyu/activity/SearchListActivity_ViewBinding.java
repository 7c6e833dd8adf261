/*
 * Connects the activity's fields and its click handler to views in the layout. The constructor
 * looks up each required view by ID, stores it in the matching field, and wires three views so a
 * tap calls click(View). It must be created after the layout is set, because the lookups run
 * against inflated views. unbind reverses all of this and may be called only once.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class SearchListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SearchListActivity target;

  /**
   * The three view fields keep the click sources so unbind can remove their listeners.
   */
  private View view2131231401;

  private View view2131231037;

  private View view2131231036;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Without an explicit source, views are searched from the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    target.tb_searchtitle = Utils.findRequiredViewAsType(source, R.id.tb_searchtitle, "field 'tb_searchtitle'", TabLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.gv_products = Utils.findRequiredViewAsType(source, R.id.gv_products, "field 'gv_products'", PullToRefreshGridView.class);
    // tv_search_zenghe is both a bound field and a click source, so it is found once and then
    // cast. The ll_ views are only click sources and get no field.
    view = Utils.findRequiredView(source, R.id.tv_search_zenghe, "field 'tv_search_zenghe' and method 'click'");
    target.tv_search_zenghe = Utils.castView(view, R.id.tv_search_zenghe, "field 'tv_search_zenghe'", TextView.class);
    view2131231401 = view;
    // The debouncing listener keeps quick repeated taps from calling click more than once in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_search_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_search_xiaoliang, "field 'tv_search_xiaoliang'", TextView.class);
    target.tv_search_jiage = Utils.findRequiredViewAsType(source, R.id.tv_search_jiage, "field 'tv_search_jiage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_xiaoliang, "method 'click'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_jiage, "method 'click'");
    view2131231036 = view;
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
    SearchListActivity target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_searchtitle = null;
    target.et_search = null;
    target.gv_products = null;
    target.tv_search_zenghe = null;
    target.tv_search_xiaoliang = null;
    target.tv_search_jiage = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
  }
}
