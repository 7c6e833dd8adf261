/*
 * Connects MainActivity's fr_main field and the click handling of the five tab containers, and
 * undoes both in unbind. Each view is looked up in the given source view, and lookups go through
 * findRequiredView, which throws with the quoted description if the id is missing. The five
 * container views are stored so unbind can remove their listeners.
 */
package com.dorritia.qiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritia.qiyu.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is nulled in unbind, and the null check there guards against a second
     * unbind.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove the click listener from each container.
     */
    private View view2131231167;
    private View view2131231168;
    private View view2131231169;
    private View view2131231170;
    private View view2131231171;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if the layout has no fr_main, or if it is not a FrameLayout.
        target.fr_main = Utils.findRequiredViewAsType(source, R.id.fr_main, "field 'fr_main'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_main_1, "method 'onClick'");
        view2131231167 = view;
        // DebouncingOnClickListener drops a click that comes right after another one. All five
        // containers send their clicks to MainActivity.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_2, "method 'onClick'");
        view2131231168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_3, "method 'onClick'");
        view2131231169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_4, "method 'onClick'");
        view2131231170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_5, "method 'onClick'");
        view2131231171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fr_main = null;

        // Removes the listeners so the containers no longer hold a reference back to the activity.
        view2131231167.setOnClickListener(null);
        view2131231167 = null;
        view2131231168.setOnClickListener(null);
        view2131231168 = null;
        view2131231169.setOnClickListener(null);
        view2131231169 = null;
        view2131231170.setOnClickListener(null);
        view2131231170 = null;
        view2131231171.setOnClickListener(null);
        view2131231171 = null;
    }
}
