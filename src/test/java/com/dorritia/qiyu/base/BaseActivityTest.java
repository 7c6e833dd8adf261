/*
 * Checks that the shared static wait dialogs in BaseActivity and BaseFragment are tied to the
 * screen that resumes. The main screen is stopped, a ranch detail screen is created and destroyed,
 * and then main is restarted. Both static dialogs must then have the main activity as their base
 * context, and showing the wait dialog must work. owner unwraps each dialog's context wrapper to
 * reach that base context.
 */
package com.dorritia.qiyu.base;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.activity.MainActivity;
import com.dorritia.qiyu.activity.MuChangDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void theWaitDialogsBelongToTheScreenThatComesBackFromAClosedOne() {
        Ui.login("13800138000");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Main is stopped but not destroyed, so it can come back after the ranch screen closes.
        main.pause().stop();
        ActivityController<MuChangDetailActivity> ranch = Robolectric.buildActivity(MuChangDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MuChangDetailActivity.class).putExtra("id", "101")).setup();
        // Destroying the ranch screen leaves main as the only screen to resume.
        ranch.pause().stop().destroy();
        main.restart().start().resume();
        assertSame(main.get(), owner(BaseActivity.dialog));
        assertSame(main.get(), owner(BaseFragment.dialog));
        main.get().showWaitDialog();
        assertTrue(BaseActivity.dialog.isShowing());
    }

    private static Context owner(Dialog dialog) {
        // Dialog.getContext returns a wrapper around the context the dialog was made with, so
        // getBaseContext yields the owning activity.
        return ((ContextWrapper) dialog.getContext()).getBaseContext();
    }
}
