/*
 * Tests the ranch application form and its records list. The first test opens the records from the
 * form's title button, then fills the three picker fields and six text fields, submits, and finds
 * one pending record in the list. pick taps a field, finds the entry among the texts of the
 * dialog's list and clicks it, then checks that the field shows the entry and that the dialog
 * closed. The second test binds a 待安装 row and then reuses that row for the other record.
 */
package com.dorritia.qiyu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadApplyActivityTest {
    @Test
    public void anApplicationFromTheFormAwaitsApprovalUnderItsRecords() {
        Ui.login(Ui.newPhone());
        Intent form = new Intent(RuntimeEnvironment.getApplication(), UploadApplyActivity.class);
        UploadApplyActivity apply = Ui.launch(form);
        // The records screen must show ll_top2 before the form is filled, which checks that the
        // empty list loaded.
        apply.findViewById(R.id.tv_title_right).performClick();
        ApplyListActivity records = Ui.launch(Ui.waitForNext(apply));
        assertTrue(Ui.until(() -> records.findViewById(R.id.ll_top2).isShown()));

        pick(apply, R.id.tv_suozaidi, "福州");
        pick(apply, R.id.tv_jingyingshichang, "5年");
        pick(apply, R.id.tv_shexiangtounumber, "3");
        int[] fields = {R.id.et_muchangname, R.id.et_xiangxidizhi, R.id.et_yangzhimianji, R.id.et_yangzhichanpin, R.id.et_lianxiren, R.id.et_mobile};
        String[] values = {"黄岐海洋牧场", "黄岐镇渔港路1号", "120", "鲍鱼", "陈海", "13900000001"};
        // fields and values pair by index: name, address, area, product, contact and mobile.
        for (int i = 0; i < fields.length; i++) ((EditText) apply.findViewById(fields[i])).setText(values[i]);
        apply.findViewById(R.id.btn_upload).performClick();
        assertTrue(Ui.until(apply::isFinishing));
        // Submitting closes the form and leaves the confirmation toast.
        assertEquals("已提交申请，正在审核中...", ShadowToast.getTextOfLatestToast());

        // A new form from the same intent reopens the records, which now hold the new application.
        UploadApplyActivity again = Ui.launch(form);
        again.findViewById(R.id.tv_title_right).performClick();
        ApplyListActivity list = Ui.launch(Ui.waitForNext(again));
        ListView rows = list.findViewById(R.id.lv_list);
        assertTrue(Ui.until(() -> rows.getCount() == 1));
        // The row text is matched line by line: camera count 3个, a yyyy-MM-dd HH:mm:ss timestamp,
        // then 待审批.
        assertTrue(Ui.texts(rows).matches("申请摄像头数量: 3个\n申请时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n待审批\n"));
    }

    @Test
    public void aRecordOfAnotherStatusShowsNoneOfTheStatusItsReusedRowShowed() {
        Ui.login("13800138000"); // two records: 待安装 and one of status 1
        ApplyListActivity list = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class));
        ListView rows = list.findViewById(R.id.lv_list);
        assertTrue(Ui.until(() -> rows.getCount() == 2));
        // Finds the adapter position of the 待安装 record, since the order of the two records is not
        // fixed.
        int installing = Ui.texts(rows.getAdapter().getView(0, null, rows)).contains("待安装") ? 0 : 1;
        View row = rows.getAdapter().getView(installing, null, rows);
        // Passes the 待安装 row as convertView, so the adapter rebinds a reused view for the record
        // of status 1.
        row = rows.getAdapter().getView(1 - installing, row, rows);
        assertTrue(Ui.texts(row).startsWith("申请摄像头数量: 2个"));
        // The reused row must have neither status text nor status image.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertNull(((ImageView) row.findViewById(R.id.iv_state)).getDrawable());
    }

    /** Taps a picker field and the given entry of the list it opens. */
    private static void pick(UploadApplyActivity apply, int field, String entry) {
        // The entry must be among the laid-out options, because its index in the joined texts is
        // used as the child position.
        apply.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The AlertDialog's list is taken from its shadow.
        ListView options = (ListView) shadowOf((android.app.AlertDialog) dialog).getView();
        // Waits until the options are laid out, so that getChildAt can return them.
        assertTrue(Ui.until(() -> options.getChildCount() > 0));
        int at = java.util.Arrays.asList(Ui.texts(options).split("\n")).indexOf(entry);
        options.performItemClick(options.getChildAt(at), at, 0);
        assertEquals(entry, ((android.widget.TextView) apply.findViewById(field)).getText().toString());
        // Choosing an entry must also close the dialog.
        assertFalse(dialog.isShowing());
    }
}
