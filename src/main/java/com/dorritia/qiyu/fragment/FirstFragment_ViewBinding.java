/*
 * Connects a FirstFragment's view fields and its one click handler to the views inside a given
 * root. The constructor looks up each required view by resource id, casts it where a field needs
 * it, stores it in the fragment, and gives eight views a debounced listener that forwards to
 * target.click. Each of those eight views is also kept in a private field of this object. unbind
 * must be called once, after the constructor, to remove the listeners and drop every reference.
 */
package com.dorritia.qiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.views.MyGridView;
import com.dorritia.qiyu.views.RoundCornerImageView;
import com.youth.banner.Banner;

public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private FirstFragment target;

  /**
   * These eight fields each keep one view that received a click listener, using the names as they
   * stand, so that unbind can clear exactly those listeners.
   */
  private View view2131230926;

  private View view2131230927;

  private View view2131230928;

  private View view2131231309;

  private View view2131231398;

  private View view2131231426;

  private View view2131231344;

  private View view2131230997;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view in turn; it is copied into its own field
    // before being reassigned.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.gv_muchang = Utils.findRequiredViewAsType(source, R.id.gv_muchang, "field 'gv_muchang'", GridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", MyGridView.class);
    target.gridView3 = Utils.findRequiredViewAsType(source, R.id.gridView3, "field 'gridView3'", MyGridView.class);
    target.gridView4 = Utils.findRequiredViewAsType(source, R.id.gridView4, "field 'gridView4'", MyGridView.class);
    // iv_cata_1 fills a field and also gets a listener, so it is looked up once as a plain View
    // and then cast; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_cata_1, "field 'iv_cata_1' and method 'click'");
    target.iv_cata_1 = Utils.castView(view, R.id.iv_cata_1, "field 'iv_cata_1'", RoundCornerImageView.class);
    view2131230926 = view;
    // The debouncing listener guards against rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views route to the same target.click, which has to tell them apart by
        // v.getId().
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cata_2, "field 'iv_cata_2' and method 'click'");
    target.iv_cata_2 = Utils.castView(view, R.id.iv_cata_2, "field 'iv_cata_2'", RoundCornerImageView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cata_3, "field 'iv_cata_3' and method 'click'");
    target.iv_cata_3 = Utils.castView(view, R.id.iv_cata_3, "field 'iv_cata_3'", RoundCornerImageView.class);
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on the views only get a listener and are not stored in the fragment, so the
    // private field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_first_zixun, "method 'click'");
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuichan_more, "method 'click'");
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_muchang_more, "method 'click'");
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yangyu, "method 'click'");
    view2131230997 = view;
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
    // Copying target to a local and nulling the field first makes a second call throw
    // IllegalStateException instead of clearing twice.
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields sees null.
    target.banner = null;
    target.banner1 = null;
    target.gv_muchang = null;
    target.gridView2 = null;
    target.gridView3 = null;
    target.gridView4 = null;
    target.iv_cata_1 = null;
    target.iv_cata_2 = null;
    target.iv_cata_3 = null;

    // Setting each listener to null breaks the link from the view back to the fragment through the
    // anonymous listener.
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
  }
}
