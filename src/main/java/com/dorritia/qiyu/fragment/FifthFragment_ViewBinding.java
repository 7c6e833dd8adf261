/*
 * Connects a FifthFragment to its inflated view: the constructor looks up each annotated view,
 * assigns it to the fragment's field, and wires sixteen clickable views to the fragment's click
 * method. References to those clickable views are kept here so that unbind can later remove their
 * listeners and clear the fragment's fields. unbind may run only once, and the constructor must
 * run before the fragment touches any bound field.
 */
package com.dorritia.qiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.youth.banner.Banner;

public class FifthFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields; it is set to null once unbinding has
   * happened.
   */
  private FifthFragment target;

  /**
   * Kept only so that unbind can detach this view's listener; the same applies to every View field
   * below.
   */
  private View tv_fifth_chakanquanbu;

  private View ll_fifth_daifukuan;

  private View ll_fifth_daifahuo;

  private View ll_fifth_yifahuo;

  private View ll_fifth_daipingjia;

  private View ll_wulianwangshuju;

  private View ll_my_youhuiquan;

  private View ll_my_guanyuwomen;

  private View ll_fifth_yue;

  private View ll_my_address;

  private View iv_setting;

  private View ll_my_kaidian;

  private View ll_shoucang;

  private View ll_my_yuyue;

  private View ll_yijian_fankui;

  private View ll_shenqing_daili;

  /**
   * Runs inside ButterKnife.bind on the UI thread; a missing or wrongly typed view makes the
   * lookup throw, so the layout must contain every id used here.
   */
  @UiThread
  public FifthFragment_ViewBinding(final FifthFragment target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the field's type; the quoted text names the field in
    // the exception message if the lookup fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iv_fifth_headphoto = Utils.findRequiredViewAsType(source, R.id.iv_fifth_headphoto, "field 'iv_fifth_headphoto'", ImageView.class);
    target.tv_fifth_nackname = Utils.findRequiredViewAsType(source, R.id.tv_fifth_nackname, "field 'tv_fifth_nackname'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_red_1 = Utils.findRequiredViewAsType(source, R.id.tv_red_1, "field 'tv_red_1'", TextView.class);
    target.tv_red_2 = Utils.findRequiredViewAsType(source, R.id.tv_red_2, "field 'tv_red_2'", TextView.class);
    target.tv_red_3 = Utils.findRequiredViewAsType(source, R.id.tv_red_3, "field 'tv_red_3'", TextView.class);
    target.tv_red_4 = Utils.findRequiredViewAsType(source, R.id.tv_red_4, "field 'tv_red_4'", TextView.class);
    // The "method 'click'" text names the method that needs this view, for use in the error
    // message if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_fifth_chakanquanbu, "method 'click'");
    tv_fifth_chakanquanbu = view;
    // The debouncing listener filters a second tap that arrives before the first one's handling
    // resets, then forwards the view to the fragment's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fifth_daifukuan, "method 'click'");
    ll_fifth_daifukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fifth_daifahuo, "method 'click'");
    ll_fifth_daifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fifth_yifahuo, "method 'click'");
    ll_fifth_yifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fifth_daipingjia, "method 'click'");
    ll_fifth_daipingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wulianwangshuju, "method 'click'");
    ll_wulianwangshuju = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_youhuiquan, "method 'click'");
    ll_my_youhuiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_guanyuwomen, "method 'click'");
    ll_my_guanyuwomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fifth_yue, "method 'click'");
    ll_fifth_yue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_address, "method 'click'");
    ll_my_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'click'");
    iv_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_kaidian, "method 'click'");
    ll_my_kaidian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'click'");
    ll_shoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_yuyue, "method 'click'");
    ll_my_yuyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yijian_fankui, "method 'click'");
    ll_yijian_fankui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenqing_daili, "method 'click'");
    ll_shenqing_daili = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the fragment's view fields and removes each click listener so
   * that neither side keeps the other's views alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    FifthFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that the once-only check holds even if a later step
    // throws.
    this.target = null;

    // Nulling these means any fragment code that runs after unbinding and uses a bound view gets a
    // NullPointerException.
    target.banner = null;
    target.iv_fifth_headphoto = null;
    target.tv_fifth_nackname = null;
    target.tv_yue = null;
    target.tv_dianzan = null;
    target.tv_shoucang = null;
    target.tv_guanzhu = null;
    target.tv_red_1 = null;
    target.tv_red_2 = null;
    target.tv_red_3 = null;
    target.tv_red_4 = null;

    // The listener captures the fragment, so removing it stops the view from holding the fragment
    // past unbinding.
    tv_fifth_chakanquanbu.setOnClickListener(null);
    tv_fifth_chakanquanbu = null;
    ll_fifth_daifukuan.setOnClickListener(null);
    ll_fifth_daifukuan = null;
    ll_fifth_daifahuo.setOnClickListener(null);
    ll_fifth_daifahuo = null;
    ll_fifth_yifahuo.setOnClickListener(null);
    ll_fifth_yifahuo = null;
    ll_fifth_daipingjia.setOnClickListener(null);
    ll_fifth_daipingjia = null;
    ll_wulianwangshuju.setOnClickListener(null);
    ll_wulianwangshuju = null;
    ll_my_youhuiquan.setOnClickListener(null);
    ll_my_youhuiquan = null;
    ll_my_guanyuwomen.setOnClickListener(null);
    ll_my_guanyuwomen = null;
    ll_fifth_yue.setOnClickListener(null);
    ll_fifth_yue = null;
    ll_my_address.setOnClickListener(null);
    ll_my_address = null;
    iv_setting.setOnClickListener(null);
    iv_setting = null;
    ll_my_kaidian.setOnClickListener(null);
    ll_my_kaidian = null;
    ll_shoucang.setOnClickListener(null);
    ll_shoucang = null;
    ll_my_yuyue.setOnClickListener(null);
    ll_my_yuyue = null;
    ll_yijian_fankui.setOnClickListener(null);
    ll_yijian_fankui = null;
    ll_shenqing_daili.setOnClickListener(null);
    ll_shenqing_daili = null;
  }
}
