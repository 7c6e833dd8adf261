/*
 * Binds the three badge image views and their three containers in MuChangFourthFragment to views
 * under the given root by id. Any missing or wrongly typed view makes construction throw. Each
 * lookup is independent, so the order of assignments does not matter. unbind sets all six fields
 * back to null.
 */
package com.dorritia.qiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class MuChangFourthFragment_ViewBinding implements Unbinder {
  private MuChangFourthFragment target;

  @UiThread
  public MuChangFourthFragment_ViewBinding(MuChangFourthFragment target, View source) {
    this.target = target;

    target.iv_muchang_tags_1 = Utils.findRequiredViewAsType(source, R.id.iv_muchang_tags_1, "field 'iv_muchang_tags_1'", ImageView.class);
    target.iv_muchang_tags_2 = Utils.findRequiredViewAsType(source, R.id.iv_muchang_tags_2, "field 'iv_muchang_tags_2'", ImageView.class);
    target.iv_muchang_tags_3 = Utils.findRequiredViewAsType(source, R.id.iv_muchang_tags_3, "field 'iv_muchang_tags_3'", ImageView.class);
    target.rl_muchang_tags_1 = Utils.findRequiredViewAsType(source, R.id.rl_muchang_tags_1, "field 'rl_muchang_tags_1'", RelativeLayout.class);
    target.rl_muchang_tags_2 = Utils.findRequiredViewAsType(source, R.id.rl_muchang_tags_2, "field 'rl_muchang_tags_2'", RelativeLayout.class);
    target.rl_muchang_tags_3 = Utils.findRequiredViewAsType(source, R.id.rl_muchang_tags_3, "field 'rl_muchang_tags_3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MuChangFourthFragment target = this.target;
    // The target is cleared right after this check, so a second unbind fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_muchang_tags_1 = null;
    target.iv_muchang_tags_2 = null;
    target.iv_muchang_tags_3 = null;
    target.rl_muchang_tags_1 = null;
    target.rl_muchang_tags_2 = null;
    target.rl_muchang_tags_3 = null;
  }
}
