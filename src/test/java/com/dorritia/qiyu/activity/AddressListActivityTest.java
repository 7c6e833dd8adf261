/*
 * Robolectric tests of the address list screen of a logged-in user, comparing its rows as
 * pipe-joined strings. Each test first builds the list through openList, which stores the
 * controller in the list field; rows(), shows(), edit() and back() all read that field, so
 * openList must run before them. Changes are made on an EditAddressActivity started from a row or
 * from the title button. back() then replays the list's lifecycle, and the rows are compared only
 * after that.
 */
package com.dorritia.qiyu.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    /**
     * Tail of a row without the default marker: an empty middle field, the phone, then the
     * address. Prefixing a name gives a full row, e.g. "乙" + AT is 乙|13900001111|北京市  北京市  东城区
     * 海滨路1号.
     */
    private static final String AT = "|13900001111|北京市  北京市  东城区 海滨路1号";
    /**
     * Controller of the list under test; each openList call replaces it, so back() and rows()
     * always act on the latest list.
     */
    private ActivityController<AddressListActivity> list;

    private ListView rows() {
        return list.get().findViewById(R.id.lv_address);
    }

    /** Waits until the list shows these rows. */
    private boolean shows(String... rows) {
        return Ui.until(() -> Shop.rows(rows()).equals(Arrays.asList(rows)));
    }

    /**
     * Fully sets up a new list and asserts its adapter reaches count rows, so a wrong number of
     * stored addresses fails here.
     */
    private void openList(int count) {
        list = Robolectric.buildActivity(AddressListActivity.class).setup();
        assertTrue(Ui.until(() -> rows().getCount() == count));
    }

    /** Comes back to the list from the screen it opened. */
    private void back() {
        // Runs the callbacks of leaving the list and coming back to it in platform order; the
        // shows() checks after it rely on the list reflecting edits made on the other screen.
        list.pause().stop().restart().start().resume();
    }

    private EditAddressActivity edit(int row) {
        // The intent started by the tap is launched as its own activity, so the returned screen is
        // the one opened for that row.
        Shop.tap(rows(), row);
        return Ui.launch(Ui.waitForNext(list.get()));
    }

    /** A new user with the addresses 乙 (default) and 甲, both added through the address form. */
    private void twoAddresses() {
        Ui.login(Ui.newPhone());
        Shop.addAddress("甲");
        Shop.addAddress("乙");
        // Exactly the two rows just added are expected before any test goes on.
        openList(2);
    }

    @Test
    public void showsTheUsersAddressesDefaultFirst() {
        Ui.login("13800138000");
        openList(2);
        // The fixed account is expected to hold exactly these two addresses, with the 默认 marker
        // only on the first.
        assertTrue(shows("林海|13800138000|默认|福建省  福州市  连江县 琯头镇海滨路8号", "林海|13800138000|福建省  宁德市  霞浦县 松城街道建设路12号"));
    }

    @Test
    public void addsAnAddressPickedWithTheCityPicker() {
        Ui.login(Ui.newPhone());
        openList(0);
        // A new user has no addresses, so the empty placeholder must be visible.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.tv_address_empty).getVisibility());
        list.get().findViewById(R.id.tv_title_right).performClick();
        EditAddressActivity add = Ui.launch(Ui.waitForNext(list.get()));
        assertFalse(add.findViewById(R.id.btn_shanchu).isShown()); // nothing to delete yet
        // Submitting before any field is filled must be refused with the empty-content toast.
        add.findViewById(R.id.btn_tijiao).performClick();
        Shop.toast("内容不能为空");
        Shop.saveAddress(add, "王五");
        assertEquals("北京市  北京市  东城区", Shop.text(add, R.id.tv_city));
        Shop.toast("添加成功");
        back();
        // A new user's only address is listed as the default.
        assertTrue(shows("王五|13900001111|默认|北京市  北京市  东城区 海滨路1号"));
    }

    @Test
    public void editsAnAddressAndMakesItTheDefaultWhileTheOtherLosesIt() {
        twoAddresses();
        // Row 1 is 甲, the non-default address, because the default 乙 is listed first.
        EditAddressActivity edit = edit(1);
        ((EditText) edit.findViewById(R.id.et_name)).setText("丙");
        edit.findViewById(R.id.iv_defalut).performClick();
        Shop.settle();
        edit.findViewById(R.id.btn_tijiao).performClick();
        Shop.toast("修改成功");
        back();
        // 丙 now comes first with the marker, and 乙 is listed without it.
        assertTrue(shows("丙|13900001111|默认|北京市  北京市  东城区 海滨路1号", "乙" + AT));
    }

    @Test
    public void deletesAnAddressAfterYes() {
        twoAddresses();
        EditAddressActivity edit = edit(1);
        edit.findViewById(R.id.btn_shanchu).performClick();
        // The positive dialog button confirms the delete; the edit screen must then be finishing
        // by itself.
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        Shop.toast("已删除");
        assertTrue(edit.isFinishing());
        back();
        // Only 乙 remains, still marked as the default.
        assertTrue(shows("乙|13900001111|默认|北京市  北京市  东城区 海滨路1号"));
    }
}
