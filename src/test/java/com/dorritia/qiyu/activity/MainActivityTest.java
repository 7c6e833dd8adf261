/*
 * Tests the main screen of a logged-in user. It covers switching the five bottom tabs, the double
 * back press that quits, and the update dialog whose button downloads and installs a package. It
 * also covers the invite popup, whose share leads to a redeem popup that turns a code into a
 * coupon. The four parallel arrays map a tab index to its entry view, icon view, selected icon and
 * label, so one loop checks all five tabs after each switch. Popups are fetched in order through
 * Ui.popup, and each attempt in redeemWith returns the toast it produced.
 */
package com.dorritia.qiyu.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.dorritia.qiyu.activity.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index i in all four arrays refers to the same tab, so the arrays must keep the same length
     * and order.
     */
    private static final int[] ENTRIES = {R.id.rl_main_1, R.id.rl_main_2, R.id.rl_main_3, R.id.rl_main_4, R.id.rl_main_5};
    private static final int[] ICONS = {R.id.iv_main_tab1, R.id.iv_main_tab2, R.id.iv_main_tab3, R.id.iv_main_tab4, R.id.iv_main_tab5};
    private static final int[] SHOWN = {R.mipmap.column1, R.mipmap.column2, R.mipmap.column3, R.mipmap.column4, R.mipmap.column5};
    private static final int[] TEXTS = {R.id.tv_main_tab1, R.id.tv_main_tab2, R.id.tv_main_tab3, R.id.tv_main_tab4, R.id.tv_main_tab5};

    @Test
    public void theBottomEntriesSwitchTabsAndBackTwiceLeaves() {
        MainActivity main = Ui.main("13800138000");
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Tabs are visited out of order and the walk ends on the first one, so each switch hides a
        // different previous tab.
        for (int tab : new int[]{4, 2, 3, 1, 0}) {
            main.findViewById(ENTRIES[tab]).performClick();
            // The condition is already true; the call only lets pending main-looper work run
            // before the checks.
            Ui.until(() -> true);
            for (int i = 0; i < 5; i++) {
                // Only the chosen fragment is visible, and only its icon resource and label colour
                // mark it as selected.
                assertEquals(i != tab, tabs.get(i).isHidden());
                int icon = shadowOf(((ImageView) main.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId();
                assertEquals(i == tab, icon == SHOWN[i]);
                assertEquals(i == tab, ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor() == main.getResources().getColor(R.color.tabcolor));
            }
        }
        // The first back press only warns with a toast and keeps the activity; the second finishes
        // it and kills the process.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.zaianyicituichu), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aNewerReleaseShowsTheUpdateDialogWhoseUpdateDownloadsAndInstallsThePackage() {
        Ui.main("13800138000");
        // The dialog appears only after the version check, so the test waits for any alert dialog
        // before reading its title and notes.
        assertTrue(Ui.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本升级", shadowOf(dialog).getTitle().toString());
        assertEquals("1. 新增牧场物联网数据\n2. 优化下单流程", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 立即更新
        Intent[] install = new Intent[1]; // MainActivity asks for permissions first: skip to the installer
        // Polls the started activities until one is an ACTION_VIEW; earlier started Intents, such
        // as permission requests, are consumed and skipped along the way.
        assertTrue(Ui.until(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction())));
        // The installer Intent must carry the APK MIME type and point at a file that was written
        // with at least one byte.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new java.io.File(install[0].getData().getPath()).length() > 0);
    }

    @Test
    public void aNewUserIsInvitedSharesAndRedeemsTheCodeForACoupon() {
        String phone = Ui.newPhone();
        MainActivity main = Ui.main(phone);
        // Passing null fetches the first popup; each later call is given the popup it follows.
        View invite = Ui.popup(null);
        assertTrue(text(invite, R.id.tv_pop_content).matches("云帆邀请您成为VIP内部天使用户，分享海报获取内部邀请码，现已有\\d+人成为VIP内部天使用户"));
        assertTrue(text(invite, R.id.tv_pop_shengxia).matches("还剩\\d+个名额"));
        invite.findViewById(R.id.btn_share_weixin).performClick();
        View redeem = Ui.popup(invite);
        assertEquals("请输入邀请码", ((EditText) redeem.findViewById(R.id.et_code)).getHint().toString());
        assertEquals("请输入企业名称", ((EditText) redeem.findViewById(R.id.et_remark)).getHint().toString());
        assertEquals("请输入负责人姓名", ((EditText) redeem.findViewById(R.id.et_realname)).getHint().toString());
        // With an empty code field, redeeming is refused with the enter-code toast before any
        // other check.
        redeem.findViewById(R.id.btn_get).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        // An unknown code and an already used code are each refused with their own toast, and the
        // popup stays open for the next try.
        assertEquals("兑换码不存在", redeemWith(redeem, "NOSUCHCODE"));
        assertEquals("该兑换码已被使用", redeemWith(redeem, "WELCOME10"));
        // The code sent by SMS to this new phone is the one that succeeds here; success shows as
        // the next popup, so the returned toast is ignored.
        redeemWith(redeem, Ui.smsCode(phone));
        View ok = Ui.popup(redeem);
        ok.findViewById(R.id.iv_chakan).performClick();
        CouponActivity coupons = Ui.launch(Ui.waitForNext(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the list loads 250 ms after start
        assertTrue(Ui.until(() -> Ui.texts(coupons.getWindow().getDecorView()).contains("VIP天使用户专享满300减50")));
    }

    /** Types a code, company and name into the redeem popup, presses 立即兑换 and returns the toast shown. */
    private static String redeemWith(View redeem, String code) {
        // Resetting first means a null result can only mean that this attempt showed no toast.
        ShadowToast.reset();
        ((EditText) redeem.findViewById(R.id.et_code)).setText(code);
        ((EditText) redeem.findViewById(R.id.et_remark)).setText("海丰水产");
        ((EditText) redeem.findViewById(R.id.et_realname)).setText("王海");
        redeem.findViewById(R.id.btn_get).performClick();
        // Stops on either outcome: a toast for a refusal, or the popup leaving the window on
        // success, in which case null is returned.
        Ui.until(() -> ShadowToast.getTextOfLatestToast() != null || !redeem.isAttachedToWindow());
        return ShadowToast.getTextOfLatestToast();
    }
}
