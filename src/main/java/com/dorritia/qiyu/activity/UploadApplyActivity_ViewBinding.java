/*
 * Butter Knife binding for UploadApplyActivity. It looks up the nine form views, stores them in
 * the activity, and wires the three picker views and the upload button to the activity's click
 * method. The four clickable views are kept in fields of this class, so unbind can detach their
 * listeners as well as clear the activity's fields. The constructor must run after the layout is
 * set, and unbind may run only once.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class UploadApplyActivity_ViewBinding implements Unbinder {
  private UploadApplyActivity target;

  /**
   * Held only so unbind can remove the click listeners; the upload button has no activity field,
   * so this is its sole reference here.
   */
  private View suozaidiClickView;
  private View jingyingshichangClickView;
  private View shexiangtounumberClickView;
  private View uploadClickView;

  @UiThread
  public UploadApplyActivity_ViewBinding(UploadApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadApplyActivity_ViewBinding(final UploadApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView: the same View both fills the field and receives the
    // listener, and castView fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_suozaidi, "field 'tv_suozaidi' and method 'click'");
    target.tv_suozaidi = Utils.castView(view, R.id.tv_suozaidi, "field 'tv_suozaidi'", TextView.class);
    suozaidiClickView = view;
    // DebouncingOnClickListener ignores clicks that follow one another before the main thread
    // re-enables it. A fast double tap therefore reaches click only once, opening one dialog or
    // sending one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingyingshichang, "field 'tv_jingyingshichang' and method 'click'");
    target.tv_jingyingshichang = Utils.castView(view, R.id.tv_jingyingshichang, "field 'tv_jingyingshichang'", TextView.class);
    jingyingshichangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_yangzhimianji = Utils.findRequiredViewAsType(source, R.id.et_yangzhimianji, "field 'et_yangzhimianji'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shexiangtounumber, "field 'tv_shexiangtounumber' and method 'click'");
    target.tv_shexiangtounumber = Utils.castView(view, R.id.tv_shexiangtounumber, "field 'tv_shexiangtounumber'", TextView.class);
    shexiangtounumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_muchangname = Utils.findRequiredViewAsType(source, R.id.et_muchangname, "field 'et_muchangname'", EditText.class);
    target.et_xiangxidizhi = Utils.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'et_xiangxidizhi'", EditText.class);
    target.et_yangzhichanpin = Utils.findRequiredViewAsType(source, R.id.et_yangzhichanpin, "field 'et_yangzhichanpin'", EditText.class);
    target.et_lianxiren = Utils.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'et_lianxiren'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    // Bound only for its click, so the error text names just the method and no field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'click'");
    uploadClickView = view;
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
    UploadApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_suozaidi = null;
    target.tv_jingyingshichang = null;
    target.et_yangzhimianji = null;
    target.tv_shexiangtounumber = null;
    target.et_muchangname = null;
    target.et_xiangxidizhi = null;
    target.et_yangzhichanpin = null;
    target.et_lianxiren = null;
    target.et_mobile = null;

    // Clearing the listeners stops the views, which may outlive this binding, from keeping
    // references back to the activity.
    suozaidiClickView.setOnClickListener(null);
    suozaidiClickView = null;
    jingyingshichangClickView.setOnClickListener(null);
    jingyingshichangClickView = null;
    shexiangtounumberClickView.setOnClickListener(null);
    shexiangtounumberClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
  }
}
