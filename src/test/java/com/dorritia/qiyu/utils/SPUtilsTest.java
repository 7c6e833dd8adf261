package com.dorritia.qiyu.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    @Test
    public void valuesComeBackTypedWhileNullAndClearRemoveThem() {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "islogin", true);
        SPUtils.put(app, "token", "tk-1");
        SPUtils.put(app, "headphoto", "https://oss.example/a.png");
        // A login answer without an avatar drops the one stored before.
        SPUtils.put(app, "headphoto", null);
        // A fragment's getContext() may be null: the same store is read.
        assertEquals(true, SPUtils.get(null, "islogin", false));
        assertEquals("tk-1", SPUtils.get(app, "token", ""));
        assertEquals("", SPUtils.get(app, "headphoto", ""));
        SPUtils.clear(app);
        assertEquals(false, SPUtils.get(app, "islogin", false));
        assertEquals("", SPUtils.get(app, "token", ""));
    }
}
