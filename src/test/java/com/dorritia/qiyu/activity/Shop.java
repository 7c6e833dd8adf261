package com.dorritia.qiyu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the shop tests: what lists show, taps, pulls, dialogs, and a cart line or address made through the app. */
final class Shop {
    private Shop() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets the screens' delayed first loads (posted 250 ms ahead) run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        assertTrue("toast " + text + ", last " + ShadowToast.getTextOfLatestToast(), Ui.until(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The texts each row of a list shows, "|"-joined per row (header rows left out). */
    static List<String> rows(AdapterView<?> list) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.isEnabled(i)) rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** The visible texts of a view and its children, "|"-joined. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            String t = c.getVisibility() == View.VISIBLE ? texts(c) : "";
            if (!t.isEmpty()) b.append(b.length() == 0 ? "" : "|").append(t);
        }
        return b.toString();
    }

    /** Taps the row at an adapter position (header rows count). */
    static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Scrolls the list to its end and drags it up, as a user asks for the next page. */
    static void pullUp(PullToRefreshBase<?> ptr) {
        AbsListView list = ptr.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        Ui.until(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f, y = ptr.getHeight() / 2f;
        float[] ys = {y, y - 20, y - 200, y - 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], x, ys[i], 0);
            ptr.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Presses a button of the dialog now showing (DialogInterface.BUTTON_POSITIVE for 是). */
    static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProductDetailActivity detail(String goodsId) {
        ProductDetailActivity d = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", goodsId)).setup().get();
        assertTrue(Ui.until(() -> text(d, R.id.tv_product_name).length() > 0));
        return d;
    }

    /** Opens the spec popup of a product screen and waits until it shows the chosen spec. */
    static View specPopup(ProductDetailActivity d) {
        d.findViewById(R.id.tv_product_selectspec).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = pop.getContentView();
        assertTrue(Ui.until(() -> text(v, R.id.tv_pop_select).length() > 4));
        return v;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Adds a product's first spec to the cart through its screen's popup, quantity times. */
    static void addToCart(String goodsId, int quantity) {
        View pop = specPopup(detail(goodsId));
        for (int i = 1; i < quantity; i++) pop.findViewById(R.id.tv_pop_jia).performClick();
        pop.findViewById(R.id.tv_product_addcar).performClick();
        toast("已添加到购物车");
    }

    /** Opens the cart and waits until it shows its shops. */
    static ShoppingCarActivity cart() {
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        settle();
        assertTrue(Ui.until(() -> shops(cart).getChildCount() > 1));
        return cart;
    }

    static ListView shops(ShoppingCarActivity cart) {
        return ((PullToRefreshListView) cart.findViewById(R.id.plv_shopcar)).getRefreshableView();
    }

    /** The row of the cart's shop at this index, as laid out on screen. */
    static View shop(ShoppingCarActivity cart, int index) {
        Ui.until(() -> shops(cart).getChildCount() > index + 1);
        return shops(cart).getChildAt(index + 1);
    }

    /** The first line of the cart's shop at this index. */
    static View line(ShoppingCarActivity cart, int shop) {
        return ((ListView) shop(cart, shop).findViewById(R.id.mlv_car_product)).getChildAt(0);
    }

    /** Fills the address form, picks the first province, city and district, and saves. */
    static void saveAddress(EditAddressActivity edit, String name) {
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900001111");
        ((EditText) edit.findViewById(R.id.et_address)).setText("海滨路1号");
        edit.findViewById(R.id.tv_city).performClick();
        for (int level = 0; level < 3; level++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        edit.findViewById(R.id.btn_tijiao).performClick();
        assertTrue(Ui.until(edit::isFinishing));
    }

    /** Adds an address through the address form. */
    static void addAddress(String name) {
        saveAddress(Robolectric.buildActivity(EditAddressActivity.class).setup().get(), name);
    }
}
