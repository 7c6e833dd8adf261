/*
 * Drives the SMS-code login screen under Robolectric. Each test types into fields, clicks views
 * and checks the toast shown, the next started Intent and the flags stored through SPUtils. Toast
 * checks go through tapExpectingToast, which resets the last toast before clicking, so an
 * identical earlier toast cannot satisfy the wait. Some tests chain screens: an Intent returned by
 * a helper is launched with Ui.launch and driven in turn. SPUtils is cleared between two logins so
 * that the second one starts logged out.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginForCodeActivityTest {
    private LoginForCodeActivity login;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so every test can find and
        // click its views at once.
        login = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Waits for the exact text instead of reading it once, because the toast may appear only after
     * queued work runs; the expected text doubles as the assertion message.
     */
    private void tapExpectingToast(int id, String toast) {
        ShadowToast.reset();
        login.findViewById(id).performClick();
        assertTrue(toast, Ui.until(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theSmsButtonSendsACodeAndCountsDownForAMinute() {
        // With the phone field still empty, the send button must refuse and ask for a number
        // before any code is sent.
        tapExpectingToast(R.id.tv_login_sendsms, "请输入手机号");
        String phone = Ui.newPhone();
        type(R.id.et_phone, phone);
        TextView send = login.findViewById(R.id.tv_login_sendsms);
        tapExpectingToast(R.id.tv_login_sendsms, "验证码已发送");
        Ui.smsCode(phone);
        // Right after sending, the label counts down from 59s and the button stops taking clicks
        // until the countdown ends.
        assertEquals("59s", send.getText().toString());
        assertFalse(send.isClickable());
        // 58 of the 59 seconds pass, so the label is down to a single digit followed by s; the
        // regex allows any digit to absorb timing drift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertTrue(send.getText().toString().matches("[0-9]s"));
        assertFalse(send.isClickable());
        // Robolectric's frames add some ms to each tick, so the minute ends a little late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // 58 + 4 = 62 seconds in all, past the minute, so the label is back to its default text
        // and the button takes clicks again.
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void emptyFieldsAndAWrongCodeAreRefused() {
        tapExpectingToast(R.id.btn_login, "请输入手机号");
        String phone = Ui.newPhone();
        type(R.id.et_phone, phone);
        tapExpectingToast(R.id.btn_login, "请输入验证码");
        tapExpectingToast(R.id.tv_login_sendsms, "验证码已发送");
        // The leading x makes the typed code differ from the issued one, so login must fail with
        // the wrong-code toast.
        type(R.id.et_code, "x" + Ui.smsCode(phone));
        tapExpectingToast(R.id.btn_login, "验证码错误");
        // A refused login leaves islogin at its default false and keeps the screen open.
        assertEquals(false, SPUtils.get(login, "islogin", false));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aNewUserLogsInWithTheSmsCodeAndChoosesARoleThatTheNextLoginKeeps() {
        String phone = Ui.newPhone();
        Intent next = Ui.login(phone);
        // A fresh number has no role yet, so login leads to role selection with islogin stored as
        // true but selectidentity still false.
        assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, SPUtils.get(null, "islogin", false));
        assertEquals(false, SPUtils.get(null, "selectidentity", false));
        SelectRoleActivity role = Ui.launch(next);
        // The row at index 3 of the role list must be the processing-company role; its title is
        // checked before it is clicked.
        View processor = ((ViewGroup) role.findViewById(R.id.list)).getChildAt(3);
        assertEquals("渔业加工企业", ((TextView) processor.findViewById(R.id.tv_role_title)).getText().toString());
        processor.performClick();
        role.findViewById(R.id.btn_wancheng).performClick();
        assertEquals(MainActivity.class.getName(), Ui.waitForNext(role).getComponent().getClassName());
        assertEquals(true, SPUtils.get(null, "selectidentity", false));
        // Clearing preferences logs out locally; the second login with the same phone must skip
        // role selection and store identity "4" for the role chosen above.
        SPUtils.clear(null);
        assertEquals(MainActivity.class.getName(), Ui.login(phone).getComponent().getClassName());
        assertEquals("4", SPUtils.get(null, "qiyuIdentity", ""));
    }

    @Test
    public void aUserWithARoleGoesToTheMainScreen() {
        // This phone is used across the suite as a user who already has a role, so login goes
        // straight to the main screen and stores a non-empty token.
        Intent next = Ui.login("13800138000");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, SPUtils.get(null, "selectidentity", false));
        assertFalse(((String) SPUtils.get(null, "token", "")).isEmpty());
    }

    /**
     * Builds a separate screen on each call, so the second WeChat login after binding starts from
     * a fresh activity; returns the Intent the click starts.
     */
    private Intent weChatLogin() {
        LoginForCodeActivity screen = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
        screen.findViewById(R.id.iv_login_wechatlogin).performClick();
        return Ui.waitForNext(screen);
    }

    /** The stand-in's one WeChat identity may be bound already by an earlier run against the same server. */
    @Test
    public void weChatLoginAsksToBindAPhoneOnceThenGoesStraightIn() {
        Intent next = weChatLogin();
        // Only a run that is sent to binding takes this branch: it checks the unionid extra,
        // confirms no one is logged in yet, then binds a new phone with its SMS code.
        if (next.getComponent().getClassName().equals(BindPhoneActivity.class.getName())) {
            assertEquals("stub-wx-unionid-0001", next.getStringExtra("unionid"));
            assertEquals(false, SPUtils.get(null, "islogin", false));
            BindPhoneActivity bind = Ui.launch(next);
            String phone = Ui.newPhone();
            ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
            bind.findViewById(R.id.tv_login_sendsms).performClick();
            ((EditText) bind.findViewById(R.id.et_code)).setText(Ui.smsCode(phone));
            bind.findViewById(R.id.btn_login).performClick();
            // Binding logs in asynchronously, so the test waits for islogin before clearing
            // preferences and trying WeChat again.
            assertTrue(Ui.until(() -> (boolean) SPUtils.get(null, "islogin", false)));
            SPUtils.clear(null);
            next = weChatLogin();
        }
        // Whichever path was taken, the last WeChat login must not ask for binding and must leave
        // the user logged in.
        assertNotEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, SPUtils.get(null, "islogin", false));
    }
}
