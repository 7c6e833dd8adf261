package com.dorritia.qiyu.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void theLoginScreensAgreementLinksShowEachAgreementUnderItsTitle() {
        LoginForCodeActivity login = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
        int[] links = {R.id.tv_fuwuxieyi, R.id.tv_yinsixieyi, R.id.tv_zhucexieyi};
        String[][] shown = {{"服务协议", "fuwuxieyi"}, {"隐私协议", "yinsixieyi"}, {"注册协议", "zhucexieyi"}};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            // Each link is clicked on the same login screen, so each pass reads the next intent
            // that screen started.
            WebViewActivity page = Ui.launch(Ui.waitForNext(login));
            assertEquals(shown[i][0], ((TextView) page.findViewById(R.id.tv_common_title)).getText().toString());
            WebView web = page.findViewById(R.id.map);
            assertEquals("file:///android_asset/" + shown[i][1] + ".html", shadowOf(web).getLastLoadedUrl());
        }
    }
}
