package com.dorritia.qiyu.activity;

import android.content.Intent;

import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginForCodeActivityTest {
    @Test
    public void aNewUserLogsInWithTheSmsCodeAndChoosesARole() {
        Intent next = Ui.login(Ui.newPhone());
        assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, SPUtils.get(null, "islogin", false));
    }
}
