package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.view.View;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.bean.ConfirmRequestBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ConfirmOrderActivityTest {
    @Test
    public void showsTheDefaultAddressAndSubmitOpensThePayScreen() {
        Ui.login("13800138000");
        ConfirmOrderActivity confirm = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("bean", new ConfirmRequestBean()));
        assertTrue(Ui.until(() -> confirm.findViewById(R.id.rl_address_data).getVisibility() == View.VISIBLE));
        assertEquals("默认|福建省  福州市  连江县|琯头镇海滨路8号|林海      13800138000", Shop.texts(confirm.findViewById(R.id.rl_address_data)));
        confirm.findViewById(R.id.tv_addorder).performClick();
        Intent pay = Ui.waitForNext(confirm);
        assertEquals(SelectPayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertNotNull(pay.getSerializableExtra("bean"));
    }

    @Test
    public void withoutAnAddressTheAddRowOpensTheAddressListAndTheAddedAddressShowsOnReturn() {
        Ui.login(Ui.newPhone());
        Shop.addToCart("205", 1);
        ShoppingCarActivity cart = Shop.cart();
        Shop.line(cart, 0).findViewById(R.id.iv_shopcar_item_select).performClick();
        cart.findViewById(R.id.btn_checkout).performClick();
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class, Ui.waitForNext(cart)).setup();
        ConfirmOrderActivity confirm = controller.get();
        assertTrue(Ui.until(() -> confirm.findViewById(R.id.rl_address_nodata).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_address_data).getVisibility());

        confirm.findViewById(R.id.rl_toaddress).performClick();
        controller.pause().stop();
        AddressListActivity list = Ui.launch(Ui.waitForNext(confirm));
        list.findViewById(R.id.tv_title_right).performClick();
        Shop.saveAddress(Ui.launch(Ui.waitForNext(list)), "张三");
        list.finish();
        controller.restart().start().resume();
        assertTrue(Ui.until(() -> confirm.findViewById(R.id.rl_address_data).getVisibility() == View.VISIBLE));
        assertEquals("张三      13900001111", Shop.text(confirm, R.id.tv_comfirm_name));
    }
}
