/*
 * Tests binding a phone number to a WeChat identity: BindPhoneActivity gets an unionid built from
 * a fresh phone number, requests an SMS code, then submits a wrong code and the right one. Both
 * outcomes appear in popup windows, found by popup() through the view each one holds. The test
 * ends by expecting SelectRoleActivity to be started and the islogin preference to read true.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    /**
     * Returns the app's latest popup window once it is showing and contains the view with the
     * given id.
     */
    private static PopupWindow popup(int id) {
        // A one-element array lets the lambda hand the found popup back, since a lambda cannot
        // assign to a local variable.
        PopupWindow[] shown = new PopupWindow[1];
        assertTrue(Ui.until(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && shown[0].isShowing() && shown[0].getContentView().findViewById(id) != null));
        return shown[0];
    }

    /** A fresh WeChat identity per run, as LoginForCodeActivity hands it on, so the bind succeeds on any server. */
    @Test
    public void aWrongCodeShowsTheServersMessageAndTheRightOneBindsAndGoesOn() {
        String phone = Ui.newPhone();
        BindPhoneActivity bind = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("unionid", "wx-" + phone));
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        TextView send = bind.findViewById(R.id.tv_login_sendsms);
        send.performClick();
        String code = Ui.smsCode(phone);
        // After a send the button is expected to count down, here showing 59s.
        assertTrue(Ui.until(() -> send.getText().toString().equals("59s")));
        EditText et_code = bind.findViewById(R.id.et_code);
        // Prefixing x makes the code wrong whatever code was sent.
        et_code.setText("x" + code);
        bind.findViewById(R.id.btn_login).performClick();
        // The failure popup is told apart by its tv_bind_state view, whose text carries the
        // server's message.
        PopupWindow failed = popup(R.id.tv_bind_state);
        assertEquals("验证码错误", ((TextView) failed.getContentView().findViewById(R.id.tv_bind_state)).getText().toString());
        failed.getContentView().findViewById(R.id.ll_chengxin).performClick();
        et_code.setText(code);
        bind.findViewById(R.id.btn_login).performClick();
        // The success popup is the one holding ll_gotoapp; clicking that view moves on.
        popup(R.id.ll_gotoapp).getContentView().findViewById(R.id.ll_gotoapp).performClick();
        assertEquals(SelectRoleActivity.class.getName(), Ui.waitForNext(bind).getComponent().getClassName());
        // The default false passed to SPUtils.get means a true result comes from a stored value.
        assertEquals(true, SPUtils.get(null, "islogin", false));
    }
}
