/*
 * Checks where the splash screen routes after its wait. start builds a fresh splash screen, waits
 * for the intent it starts, requires the splash screen to be finishing and resolves the target
 * class. The stored islogin and selectidentity flags choose the route. With neither flag the
 * code-login screen opens, with islogin the role screen opens, and with both the main screen
 * opens.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;

import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A ClassNotFoundException becomes an AssertionError, so the test fails on it instead of
     * declaring a checked exception.
     */
    private static Class<?> start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Ui.waitForNext(splash);
        assertTrue(splash.isFinishing());
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void waitsThenRoutesByTheStoredLogin() {
        long begin = System.currentTimeMillis();
        assertEquals(LoginForCodeActivity.class, start());
        // Measured in wall-clock time around the first start, so at least 1500 ms must pass before
        // the route is taken.
        assertTrue(System.currentTimeMillis() - begin >= 1500);
        SPUtils.put(null, "islogin", true);
        assertEquals(SelectRoleActivity.class, start());
        // islogin stays true from the step before, so this run has both flags set.
        SPUtils.put(null, "selectidentity", true);
        assertEquals(MainActivity.class, start());
    }
}
