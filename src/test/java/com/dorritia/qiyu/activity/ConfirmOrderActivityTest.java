/*
 * Takes a fresh user from cart to order confirmation. One product is added, selected and checked
 * out. ConfirmOrderActivity is built from the intent the cart started, through a controller whose
 * lifecycle the test drives by hand. With no address the screen shows its empty address row; after
 * an address is added through the address list and the screen resumes, that address must show as
 * the default. Submitting must start a screen whose intent carries a bean extra.
 */
package com.dorritia.qiyu.activity;

import android.view.View;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    @Test
    public void theAddRowOpensTheAddressListWhoseNewDefaultAddressShowsOnReturnAndSubmitOpensThePayScreen() {
        Ui.login(Ui.newPhone());
        Shop.addToCart("205", 1);
        ShoppingCarActivity cart = Shop.cart();
        // Selecting the only cart line is what puts it into the checkout.
        Shop.line(cart, 0).findViewById(R.id.iv_shopcar_item_select).performClick();
        cart.findViewById(R.id.btn_checkout).performClick();
        // Built through a controller instead of being launched, so the test can pause, stop and
        // resume it around the address screens.
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class, Ui.waitForNext(cart)).setup();
        ConfirmOrderActivity confirm = controller.get();
        assertTrue(Ui.until(() -> confirm.findViewById(R.id.rl_address_nodata).isShown()));
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_address_data).getVisibility());

        confirm.findViewById(R.id.rl_toaddress).performClick();
        // Stops the confirm screen as if the address list covered it, so the restart below runs
        // its return path.
        controller.pause().stop();
        AddressListActivity list = Ui.launch(Ui.waitForNext(confirm));
        list.findViewById(R.id.tv_title_right).performClick();
        Shop.saveAddress(Ui.launch(Ui.waitForNext(list)), "张三");
        // Finishing the list stands for the user going back to the confirm screen.
        list.finish();
        controller.restart().start().resume();
        assertTrue(Ui.until(() -> confirm.findViewById(R.id.rl_address_data).isShown()));
        // The row text joins the default marker, the region, the street, and the name followed by
        // spaces and the phone.
        assertEquals("默认|北京市  北京市  东城区|海滨路1号|张三      13900001111", Shop.text(confirm, R.id.rl_address_data));
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_address_nodata).getVisibility());

        Shop.settle();
        confirm.findViewById(R.id.tv_addorder).performClick();
        // Only the presence of a serializable bean extra is checked, not its content.
        assertNotNull(Ui.waitForNext(confirm).getSerializableExtra("bean"));
    }
}
