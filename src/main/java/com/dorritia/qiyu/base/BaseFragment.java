/*
 * Gives fragments toast helpers and a loading dialog held in a static field. The dialog is created
 * for the host activity in onActivityCreated and recreated in onResume when it is not showing, and
 * onDestroy dismisses whatever dialog that field holds at the time.
 */
package com.dorritia.qiyu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.dorritia.qiyu.utils.ToastUtil;
import com.dorritia.qiyu.views.LoadingDialog;

public class BaseFragment extends Fragment {
    /**
     * Static and separate from BaseActivity.dialog. Each fragment's onActivityCreated replaces it,
     * and onResume binds it to the fragment's activity again, unless a wait dialog is showing.
     */
    public static LoadingDialog dialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity is non-null here, because the fragment is attached to its activity.
        dialog = new LoadingDialog(getActivity());
    }

    public void ToastLong(String str) {
        ToastUtil.makeLongText(getActivity(), str);
    }

    public void ToasShort(final String str) {
       // Unlike BaseActivity.ToasShort, this does not post to the UI thread, so callers must be on
       // the main thread.
       ToastUtil.makeShortText(getActivity(), str);
    }

    /**
     * There is no try/catch here, unlike BaseActivity, so show on a finishing activity can throw.
     */
    public void showWaitDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissWaitDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWaitDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialog(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
