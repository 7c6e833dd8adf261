/*
 * Builds its content in code: a vertical, centred layout with 24 dp padding, holding a spinner
 * with a text beneath it.
 */
package com.dorritia.qiyu.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The wait dialog: a spinner with a text that setIsShowTitle shows or hides.
 */
public class LoadingDialog extends Dialog {
    private final TextView title;

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView, since asking for a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // dp to pixels, truncated: 24 dp at density 2.75 gives 66.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        title = new TextView(context);
        title.setText("加载中...");
        layout.addView(title);
        setContentView(layout);
        // Touches outside do not dismiss it, while the back key still cancels it, since a Dialog
        // stays cancelable by default.
        setCanceledOnTouchOutside(false);
    }

    public void setIsShowTitle(boolean isShowTitle) {
        // GONE rather than INVISIBLE, so the dialog shrinks to the spinner.
        title.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
    }
}
