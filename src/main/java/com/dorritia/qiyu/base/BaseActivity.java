/*
 * Gives every activity shared behavior: it is registered in the application's activity list from
 * onCreate to onDestroy, and it gets toast helpers, title-bar text setters, a loading dialog kept
 * in a static field, and hiding of the soft keyboard on touches that no view consumed. Subclasses
 * must call through to onCreate, onResume and onDestroy so that the list and the dialog stay in
 * step. The wait-dialog helpers check isShowing before showing and catch any exception, so calls
 * at odd lifecycle moments do not crash.
 */
package com.dorritia.qiyu.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.utils.ToastUtil;
import com.dorritia.qiyu.views.LoadingDialog;

public class BaseActivity extends FragmentActivity {
    /**
     * Set in onCreate from the singleton, so onDestroy relies on onCreate having run.
     */
    BaseApplication application;
    /**
     * This is static and shared by all activities. Each onCreate replaces it with a dialog bound
     * to the newest activity, and onResume binds it to the activity that comes back, unless a wait
     * dialog is showing.
     */
    public static LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = BaseApplication.getInstance();
        application.addActivity(this);
        dialog = new LoadingDialog(this);
    }

    public void ToastLong(String str) {
        ToastUtil.makeLongText(this, str);
    }

    /**
     * Posts to the UI thread, so it can be called from a worker thread; ToastLong calls directly
     * and needs the main thread.
     */
    public void ToasShort(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.makeShortText(BaseActivity.this, str);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays false when nothing has focus, since getCurrentFocus then returns null and the
        // resulting exception is swallowed.
        boolean b = false;
        try {
            // A true result, meaning the keyboard was hidden, marks the touch as consumed.
            b = ((InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Its single View parameter fits the android:onClick signature; it just finishes the activity.
     */
    public void back(View view) {
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialog(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setTitle(String name) {
        // The layout must contain tv_common_title; without it findViewById returns null and
        // setText throws.
        TextView mTitle = findViewById(R.id.tv_common_title);
        mTitle.setText(name);
    }

    public void rightclick(View view) {

    }

    public void setRightText(String content) {
        TextView rightText = findViewById(R.id.tv_title_right);
        rightText.setText(content);
    }


    /**
     * Skips show when the dialog is already visible, so repeated calls do not stack dialogs.
     */
    public void showWaitDialog() {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void showWaitDialog(boolean isShowTitle) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.setIsShowTitle(isShowTitle);
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void dismissWaitDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses whatever dialog the static field holds now, which may have been created by a
        // later activity.
        application.removeActivity(this);
        dismissWaitDialog();
    }
}
