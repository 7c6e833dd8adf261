/*
 * Finds the required pull-to-refresh list in the activity's view tree, assigns it to plv_news, and
 * clears that field on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class IndustryNewsActivity_ViewBinding implements Unbinder {
  private IndustryNewsActivity target;

  @UiThread
  public IndustryNewsActivity_ViewBinding(IndustryNewsActivity target) {
    // Given only the activity, the decor view of its window is the root searched for the list.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryNewsActivity_ViewBinding(IndustryNewsActivity target, View source) {
    this.target = target;

    target.plv_news = Utils.findRequiredViewAsType(source, R.id.plv_news, "field 'plv_news'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plv_news = null;
  }
}
