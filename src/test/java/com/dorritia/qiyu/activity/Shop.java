package com.dorritia.qiyu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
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

/** Helpers for the shop tests: what screens and lists show, taps and pulls, and cart lines or addresses made through the app. */
public final class Shop {
    static String text(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    public static String text(View v, int id) {
        return texts(v.findViewById(id));
    }

    /** Lets time pass: delayed first loads (250 ms) run and ButterKnife takes clicks again. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void toast(String text) {
        assertTrue("toast " + text + ", last " + ShadowToast.getTextOfLatestToast(), Ui.until(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** What each row of a list shows (header rows left out). */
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

    /** Presses a button (DialogInterface.BUTTON_POSITIVE for 是) of the dialog showing. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProductDetailActivity detail(String goodsId) {
        ProductDetailActivity d = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", goodsId)).setup().get();
        assertTrue(Ui.until(() -> text(d, R.id.tv_product_name).length() > 0));
        return d;
    }

    /** Opens the product's spec popup, once it shows the first spec chosen. */
    static View specPopup(ProductDetailActivity d) {
        d.findViewById(R.id.tv_product_selectspec).performClick();
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Ui.until(() -> text(v, R.id.tv_pop_select).length() > 4));
        return v;
    }

    /** Adds a product's first spec to the cart through its popup. */
    static void addToCart(String goodsId, int quantity) {
        View pop = specPopup(detail(goodsId));
        for (int i = 1; i < quantity; i++) pop.findViewById(R.id.tv_pop_jia).performClick();
        pop.findViewById(R.id.tv_product_addcar).performClick();
        toast("已添加到购物车");
    }

    static ShoppingCarActivity cart() {
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        settle();
        assertTrue(Ui.until(() -> shops(cart).getChildCount() > 1));
        return cart;
    }

    static ListView shops(ShoppingCarActivity cart) {
        return ((PullToRefreshListView) cart.findViewById(R.id.plv_shopcar)).getRefreshableView();
    }

    /** The cart's shop row at this index, as laid out. */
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

    static void addAddress(String name) {
        saveAddress(Robolectric.buildActivity(EditAddressActivity.class).setup().get(), name);
    }
}
