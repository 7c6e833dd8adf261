/*
 * Binds the news detail screen's title, time and author text views, its web view and its
 * related-news list into NewsDetailActivity's fields, and nulls them on unbind. Built from the
 * activity alone, it searches under the window's decor view. A missing id or a view of the wrong
 * type fails the lookup at once instead of leaving a field null. After unbind the target is
 * dropped, so a second unbind throws.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.MyListview;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mlv_news = Utils.findRequiredViewAsType(source, R.id.mlv_news, "field 'mlv_news'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_username = null;
    target.webview = null;
    target.mlv_news = null;
  }
}
