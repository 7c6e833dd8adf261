/*
 * Connects the five view fields of MuChangFirstFragment to views under the given root by id when
 * constructed, and sets them back to null on unbind. Each lookup fails with an exception if its id
 * is missing or the view has a different type, so the layout must contain all five views.
 */
package com.dorritia.qiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.MyListview;
import com.youth.banner.Banner;

public class MuChangFirstFragment_ViewBinding implements Unbinder {
  private MuChangFirstFragment target;

  @UiThread
  public MuChangFirstFragment_ViewBinding(MuChangFirstFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_muchang_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_muchang_jieshao, "field 'tv_muchang_jieshao'", TextView.class);
    target.jzv_muchang_video1 = Utils.findRequiredViewAsType(source, R.id.jzv_muchang_video1, "field 'jzv_muchang_video1'", JzvdStd.class);
    target.jzv_muchang_video2 = Utils.findRequiredViewAsType(source, R.id.jzv_muchang_video2, "field 'jzv_muchang_video2'", JzvdStd.class);
    target.mlv_news = Utils.findRequiredViewAsType(source, R.id.mlv_news, "field 'mlv_news'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MuChangFirstFragment target = this.target;
    // Clearing target first makes unbind run only once; a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_muchang_jieshao = null;
    target.jzv_muchang_video1 = null;
    target.jzv_muchang_video2 = null;
    target.mlv_news = null;
  }
}
