package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorritia.qiyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void showsTheServiceAgreementUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "服务协议").putExtra("url", "file:///android_asset/fuwuxieyi.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("服务协议", ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString());
        WebView page = activity.findViewById(R.id.map);
        assertEquals("file:///android_asset/fuwuxieyi.html", shadowOf(page).getLastLoadedUrl());
    }
}
