/*
 * Connects FourthFragment's four view fields and its search view's click to a given root. The
 * constructor looks up and stores each view and forwards debounced clicks to target.click. unbind,
 * called once afterwards, clears the fields and removes the listener.
 */
package com.dorritia.qiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.HorizontalListView;
import com.youth.banner.Banner;

public class FourthFragment_ViewBinding implements Unbinder {
  private FourthFragment target;

  /**
   * Holds the search view only so that unbind can detach its listener; the fragment does not store
   * it.
   */
  private View view2131231398;

  @UiThread
  public FourthFragment_ViewBinding(final FourthFragment target, View source) {
    // Each lookup throws if its id is missing from source or the view has another type.
    this.target = target;

    View view;
    target.hl_pengren_title = Utils.findRequiredViewAsType(source, R.id.hl_pengren_title, "field 'hl_pengren_title'", HorizontalListView.class);
    target.hl_pengren_heji = Utils.findRequiredViewAsType(source, R.id.hl_pengren_heji, "field 'hl_pengren_heji'", HorizontalListView.class);
    target.lv_meiwei_more = Utils.findRequiredViewAsType(source, R.id.lv_meiwei_more, "field 'lv_meiwei_more'", ListView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    view2131231398 = view;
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
    // Nulling target first makes a second unbind throw instead of clearing twice.
    FourthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hl_pengren_title = null;
    target.hl_pengren_heji = null;
    target.lv_meiwei_more = null;
    target.banner = null;

    view2131231398.setOnClickListener(null);
    view2131231398 = null;
  }
}
