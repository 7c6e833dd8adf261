/*
 * Checks that the shop-agreement screen is titled 申请开店 and loads the bundled ruzhuxieyi.html asset
 * into its WebView, and that tapping its bottom bar starts ApplyShopActivity, whose text says shop
 * applications are not yet open online.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorritia.qiyu.activity.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyShopArticleActivityTest {
    @Test
    public void theAgreementLeadsToTheShopApplicationPage() {
        ApplyShopArticleActivity article = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), ApplyShopArticleActivity.class));
        assertEquals("申请开店", text(article, R.id.tv_common_title));
        assertEquals("file:///android_asset/ruzhuxieyi.html", shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
        article.findViewById(R.id.ll_bottom).performClick();
        // The bottom bar, not a button, is the view that carries the click leading to the
        // application screen.
        ApplyShopActivity shop = Ui.launch(Ui.waitForNext(article));
        assertTrue(Ui.texts(shop.getWindow().getDecorView()).contains("申请开店\n\n店铺入驻申请暂未在线开放，请联系平台客服办理开店。"));
    }
}
