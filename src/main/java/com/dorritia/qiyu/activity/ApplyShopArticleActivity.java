/*
 * Displays a bundled HTML agreement page from the app's assets in a WebView, with a bottom bar,
 * ll_bottom, that opens ApplyShopActivity. initview sets up the WebView settings and both clients
 * before loading the asset, so they already apply to the first page. The client keeps links in the
 * page from navigating anywhere, and a load error replaces the page with a bundled error page.
 */
package com.dorritia.qiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;

public class ApplyShopArticleActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shop_article);
        ButterKnife.bind(this);
        setTitle("申请开店");
        initview();
    }

    private void initview() {
        // 获取WEbSettings
        WebSettings settings = webview.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        // This encoding is used for pages that do not declare their own.
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(false); // 隐藏缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 排版适应屏幕
        // Lets scripts in the page use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        // The clients are set before loadUrl so the first load already goes through them.
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(wvcc);
        webview.loadUrl("file:///android_asset/ruzhuxieyi.html");


    }

    /**
     * Passes received titles straight to the superclass, and passes progress on only once it
     * reaches 100; smaller values are dropped.
     */
    WebChromeClient wvcc = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                // 网页加载完成;
                super.onProgressChanged(view, newProgress);
            }
        }
    };

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the URL was handled by the app, so a tapped link
            // loads nothing and the agreement stays on screen.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The bundled error page is loaded in place of the failed one, and that load also goes
            // through this client.
            webview.loadUrl("file:///android_asset/error.html");
        }
    }

    @OnClick(R.id.ll_bottom)
    public void click(View v) {
        // Only ll_bottom is bound to this method, so the switch has a single case.
        switch (v.getId()) {
            case R.id.ll_bottom:
                startActivity(new Intent(ApplyShopArticleActivity.this, ApplyShopActivity.class));
                break;
        }
    }

}
