package com.dorritia.qiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MuChangThirdFragment_ViewBinding implements Unbinder {
  private MuChangThirdFragment target;

  @UiThread
  public MuChangThirdFragment_ViewBinding(MuChangThirdFragment target, View source) {
    this.target = target;

    target.plv_news = Utils.findRequiredViewAsType(source, R.id.plv_news, "field 'plv_news'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MuChangThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plv_news = null;
  }
}
