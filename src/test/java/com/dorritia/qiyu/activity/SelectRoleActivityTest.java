package com.dorritia.qiyu.activity;

import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.utils.SPUtils;
import com.dorritia.qiyu.views.MyListview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SelectRoleActivityTest {
    @Test
    public void theChosenRoleIsStoredAndTheNextLoginSkipsTheChoice() {
        String phone = Ui.newPhone();
        SelectRoleActivity role = Ui.launch(Ui.login(phone));
        MyListview list = role.findViewById(R.id.list);
        assertEquals(6, list.getChildCount());
        assertEquals("渔业加工企业", ((TextView) list.getChildAt(3).findViewById(R.id.tv_role_title)).getText().toString());
        list.getChildAt(3).performClick();
        role.findViewById(R.id.btn_wancheng).performClick();
        assertEquals(MainActivity.class.getName(), Ui.waitForNext(role).getComponent().getClassName());
        assertEquals(true, SPUtils.get(null, "selectidentity", false));
        SPUtils.clear(null);
        assertEquals(MainActivity.class.getName(), Ui.login(phone).getComponent().getClassName());
        assertEquals("4", SPUtils.get(null, "qiyuIdentity", ""));
    }
}
