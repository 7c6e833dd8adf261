/*
 * Checks the password-login screen's two exits. The screen is reached through the code-login
 * screen's link; its login button starts role selection and its code-login link leads back to
 * LoginForCodeActivity.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginForPasswordActivityTest {
    private LoginForPasswordActivity screen;

    /**
     * Clicks a view on the current screen and returns the Intent that click starts.
     */
    private Intent tap(int id) {
        screen.findViewById(id).performClick();
        return Ui.waitForNext(screen);
    }

    @Test
    public void loginOpensRoleSelectionAndTheLinkOpensCodeLogin() {
        LoginForCodeActivity login = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
        login.findViewById(R.id.tv_login_loginforpassword).performClick();
        // The password screen is launched from the Intent the link started, not built directly.
        screen = Ui.launch(Ui.waitForNext(login));
        assertEquals(SelectRoleActivity.class.getName(), tap(R.id.btn_login).getComponent().getClassName());
        assertEquals(LoginForCodeActivity.class.getName(), tap(R.id.tv_login_loginforcode).getComponent().getClassName());
    }
}
