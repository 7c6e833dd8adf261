/*
 * Attaches a ProductDetailActivity to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields. It also gives four views a debounced listener that calls
 * the activity's click with the tapped view; only the spec text is both a field and a click
 * target. unbind can run once: it nulls the activity's fields, removes the four listeners and
 * clears target, which marks the binding as used.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.MyListview;
import com.youth.banner.Banner;

/**
 * Binds the product screen's fields and routes its four clickable views to click; unbind detaches
 * them again.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to reject a second call.
   */
  private ProductDetailActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners.
   */
  private View viewSelectspec;

  private View viewGouwucheIcon;

  private View viewAddcar;

  private View viewBuy;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lv_product_tuijian = Utils.findRequiredViewAsType(source, R.id.lv_product_tuijian, "field 'lv_product_tuijian'", MyListview.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_product_selectspec, "field 'tv_product_selectspec' and method 'click'");
    target.tv_product_selectspec = Utils.castView(view, R.id.tv_product_selectspec, "field 'tv_product_selectspec'", TextView.class);
    viewSelectspec = view;
    // The debouncing listener ignores further clicks on any such listener until a re-enable posted
    // to the main thread runs, so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share click, which must tell them apart by the passed view's id.
        target.click(p0);
      }
    });
    target.tv_gouwuche_number = Utils.findRequiredViewAsType(source, R.id.tv_gouwuche_number, "field 'tv_gouwuche_number'", TextView.class);
    // No field takes this view; it is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_gouwuche_icon, "method 'click'");
    viewGouwucheIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_addcar, "method 'click'");
    viewAddcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_buy, "method 'click'");
    viewBuy = view;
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
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.lv_product_tuijian = null;
    target.webview = null;
    target.tv_product_price = null;
    target.tv_product_name = null;
    target.tv_product_selectspec = null;
    target.tv_gouwuche_number = null;

    // Each anonymous listener holds target, so clearing them stops the views from keeping the
    // activity reachable after unbind.
    viewSelectspec.setOnClickListener(null);
    viewSelectspec = null;
    viewGouwucheIcon.setOnClickListener(null);
    viewGouwucheIcon = null;
    viewAddcar.setOnClickListener(null);
    viewAddcar = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
