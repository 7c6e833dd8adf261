/*
 * Connects the views of IotDetailActivity's layout to its fields and later releases them, in the
 * form ButterKnife expects for its generated bindings. The constructor finds each required view by
 * id under the given root and casts it to the field's type; unbind clears the target and every
 * field and is allowed only once.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.MyListview;

public class IotDetailActivity_ViewBinding implements Unbinder {
  private IotDetailActivity target;

  @UiThread
  public IotDetailActivity_ViewBinding(IotDetailActivity target) {
    // The decor view serves as the search root, so this constructor only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IotDetailActivity_ViewBinding(IotDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws with the quoted field name, so a mismatch between
    // layout and fields fails at bind time.
    target.jzv_muchang_video1 = Utils.findRequiredViewAsType(source, R.id.jzv_muchang_video1, "field 'jzv_muchang_video1'", JzvdStd.class);
    target.tv_shuizhi = Utils.findRequiredViewAsType(source, R.id.tv_shuizhi, "field 'tv_shuizhi'", TextView.class);
    target.tv_wendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tv_wendu'", TextView.class);
    target.tv_tianqi = Utils.findRequiredViewAsType(source, R.id.tv_tianqi, "field 'tv_tianqi'", TextView.class);
    target.mlv_data = Utils.findRequiredViewAsType(source, R.id.mlv_data, "field 'mlv_data'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IotDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzv_muchang_video1 = null;
    target.tv_shuizhi = null;
    target.tv_wendu = null;
    target.tv_tianqi = null;
    target.mlv_data = null;
  }
}
