/*
 * Assigns MuChangListActivity's pgv_list from the view with the same id, looked up in the window's
 * decor view unless a root is passed, and nulls it on unbind.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class MuChangListActivity_ViewBinding implements Unbinder {
  private MuChangListActivity target;

  @UiThread
  public MuChangListActivity_ViewBinding(MuChangListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MuChangListActivity_ViewBinding(MuChangListActivity target, View source) {
    this.target = target;

    target.pgv_list = Utils.findRequiredViewAsType(source, R.id.pgv_list, "field 'pgv_list'", PullToRefreshGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MuChangListActivity target = this.target;
    // A second unbind throws, since the first one nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pgv_list = null;
  }
}
