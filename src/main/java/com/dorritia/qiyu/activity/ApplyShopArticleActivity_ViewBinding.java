/*
 * Binds the webview field and routes clicks on ll_bottom to ApplyShopArticleActivity.click through
 * a DebouncingOnClickListener, which ignores rapid repeat clicks. The ll_bottom view is kept in
 * its own field because the activity has no field for it, and unbind needs it to detach the
 * listener. unbind clears the webview field, removes that listener and may run only once.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class ApplyShopArticleActivity_ViewBinding implements Unbinder {
  private ApplyShopArticleActivity target;

  /**
   * Holds the ll_bottom view; the activity has no reference to it, so this is the only way unbind
   * can reach its listener.
   */
  private View view2131231015;

  @UiThread
  public ApplyShopArticleActivity_ViewBinding(ApplyShopArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyShopArticleActivity_ViewBinding(final ApplyShopArticleActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'click'");
    view2131231015 = view;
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
    ApplyShopArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the released activity.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
