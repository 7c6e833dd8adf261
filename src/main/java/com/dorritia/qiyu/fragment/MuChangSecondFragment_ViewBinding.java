/*
 * Binds the single grid view field of MuChangSecondFragment by id on construction, throwing if it
 * is missing or has the wrong type. unbind clears the field and throws if it is called a second
 * time.
 */
package com.dorritia.qiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class MuChangSecondFragment_ViewBinding implements Unbinder {
  private MuChangSecondFragment target;

  @UiThread
  public MuChangSecondFragment_ViewBinding(MuChangSecondFragment target, View source) {
    this.target = target;

    target.gv_products = Utils.findRequiredViewAsType(source, R.id.gv_products, "field 'gv_products'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MuChangSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_products = null;
  }
}
