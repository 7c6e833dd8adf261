package com.dorritia.qiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class ThirdFragment_ViewBinding implements Unbinder {
  private ThirdFragment target;

  private View view2131231179;

  private View view2131231175;

  @UiThread
  public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
    this.target = target;

    View view;
    target.tv_weidunumber = Utils.findRequiredViewAsType(source, R.id.tv_weidunumber, "field 'tv_weidunumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tongzhi, "method 'click'");
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shangjia, "method 'click'");
    view2131231175 = view;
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
    ThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_weidunumber = null;

    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
  }
}
