/*
 * Tests logging out from the settings screen. The confirm helper presses the logout button, checks
 * that the latest alert dialog shows the expected button label, presses that button and waits
 * until the dialog closes. Cancelling must start nothing and keep the stored login. Confirming
 * must open the code-login screen and leave islogin false and token empty.
 */
package com.dorritia.qiyu.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Set by the test before confirm is called, because confirm clicks the logout button on it.
     */
    private SettingActivity setting;

    /**
     * which is a DialogInterface button constant. Each call opens a fresh dialog and takes
     * whatever ShadowDialog reports as the latest one.
     */
    private Button confirm(int which, String label) {
        setting.findViewById(R.id.btn_loginout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button button = dialog.getButton(which);
        assertEquals(label, button.getText().toString());
        button.performClick();
        Ui.until(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        return button;
    }

    @Test
    public void cancelStaysLoggedInAndConfirmClearsTheLoginAndOpensCodeLogin() {
        Ui.login(Ui.newPhone());
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        confirm(DialogInterface.BUTTON_NEGATIVE, "取消");
        // A cancel neither leaves the screen nor changes islogin.
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertEquals(true, SPUtils.get(null, "islogin", false));
        confirm(DialogInterface.BUTTON_POSITIVE, "确定");
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginForCodeActivity.class.getName(), next.getComponent().getClassName());
        // The defaults false and "" also come back when the keys are absent, so these checks pass
        // whether the values are cleared or removed.
        assertEquals(false, SPUtils.get(null, "islogin", false));
        assertEquals("", SPUtils.get(null, "token", ""));
    }
}
