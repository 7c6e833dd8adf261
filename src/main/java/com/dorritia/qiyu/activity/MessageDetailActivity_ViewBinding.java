/*
 * Binds the title, content and web views of a MessageDetailActivity to its fields by resource id,
 * and clears them again on unbind. Each lookup must find a view of the expected type under the
 * given root, or the constructor throws. unbind works once: it nulls the stored target first, so a
 * second call throws IllegalStateException.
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

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // With no explicit root, the activity's window decor view is searched, so its content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the null check above instead of
    // clearing twice.
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.webview = null;
  }
}
