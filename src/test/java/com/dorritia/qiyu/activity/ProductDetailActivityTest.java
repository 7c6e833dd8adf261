/*
 * Covers the product detail screen: its header, images, description and parameters, and the spec
 * popup that picks a spec and quantity and adds them to the cart. It also checks the cart badge
 * and the buy buttons, which only offer a call to customer service. A good with an unknown id
 * shows an error toast, and its spec button then opens no popup.
 */
package com.dorritia.qiyu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    @Test
    public void showsTheGoodAndAddsTheChosenSpecAndQuantityToTheCart() {
        // A new user starts with an empty cart, so the badge and the first cart line come only
        // from this test.
        Ui.login(Ui.newPhone());
        ProductDetailActivity detail = Shop.detail("201");
        assertEquals("连江大黄鱼 59.9", Shop.text(detail, R.id.tv_product_name) + " " + Shop.text(detail, R.id.tv_product_price));
        Banner banner = detail.findViewById(R.id.banner);
        assertEquals(2, banner.getChildCount());
        assertTrue(Ui.until(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("连江深海网箱养殖大黄鱼"));
        assertEquals(Arrays.asList("产地：福建连江", "保存：冷冻"), Shop.rows((ListView) detail.findViewById(R.id.lv_product_tuijian)));
        // The badge is INVISIBLE, not GONE, while the cart is empty.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_gouwuche_number).getVisibility());

        View pop = Shop.specPopup(detail);
        ViewGroup specs = pop.findViewById(R.id.wl_pop_tags);
        assertEquals("500g|1kg", Shop.texts(specs));
        // Picks the second spec, 1kg; pressing plus twice from 1 gives quantity 3, while the price
        // shown is still the 1kg unit price of 109.9.
        specs.getChildAt(1).performClick();
        pop.findViewById(R.id.tv_pop_jia).performClick();
        pop.findViewById(R.id.tv_pop_jia).performClick();
        assertEquals("¥109.9 已选择：1kg x 3", Shop.text(pop, R.id.tv_pop_price) + " " + Shop.text(pop, R.id.tv_pop_select));
        pop.findViewById(R.id.tv_product_addcar).performClick();
        Shop.toast("已添加到购物车");
        // The badge shows 1 even though three units were added in one line.
        assertTrue(Ui.until(() -> detail.findViewById(R.id.tv_gouwuche_number).isShown() && Shop.text(detail, R.id.tv_gouwuche_number).equals("1")));
        // Adding to the cart also closes the spec popup.
        assertTrue(!shadowOf(detail.getApplication()).getLatestPopupWindow().isShowing());

        detail.findViewById(R.id.rl_gouwuche_icon).performClick();
        ShoppingCarActivity cart = Ui.launch(Ui.waitForNext(detail));
        Shop.settle();
        // The cart line reads name, spec, unit price, the minus label, quantity 3 and the plus
        // label.
        assertEquals("连江大黄鱼|1kg|¥109.9|－|3|＋", Shop.texts(Shop.line(cart, 0)));
    }

    @Test
    public void theSpecButtonOfAGoodTheServerDoesNotKnowOpensNoPopup() {
        Ui.login("13800138000");
        // Built directly rather than through Shop.detail, because this good never loads.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", "no-such-good")).setup().get();
        Shop.toast("商品不存在");
        detail.findViewById(R.id.tv_product_selectspec).performClick();
        Ui.until(() -> true); // ButterKnife takes clicks again once the looper has run
        // No popup window was ever created, so the latest one is null.
        assertNull(shadowOf(detail.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theBuyButtonsShowThePhoneDialogThatDialsTheService() {
        Ui.login("13800138000");
        ProductDetailActivity detail = Shop.detail("202");
        detail.findViewById(R.id.tv_product_buy).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("电话联系客服：13800000000"));
        // Confirming the dialog starts ACTION_DIAL with the service number, which opens the dialer
        // instead of placing the call.
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        Intent dial = Ui.waitForNext(detail);
        assertEquals(Intent.ACTION_DIAL + " tel:13800000000", dial.getAction() + " " + dial.getDataString());

        // The buy button inside the spec popup is refused as well, with a dialog saying retail
        // orders are not supported.
        Shop.specPopup(detail).findViewById(R.id.tv_product_buy).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("不支持零售下单"));
    }
}
