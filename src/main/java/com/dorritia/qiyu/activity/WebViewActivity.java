/*
 * Screen that shows a web page in a WebView, using the url and title extras of the launching
 * intent, each applied only if non-empty. A progress bar follows loading through the chrome
 * client. A load error swaps in a bundled error page, and link navigation inside the page is
 * consumed by the view client.
 */
package com.dorritia.qiyu.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.map)
    WebView map;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void initView() {
        WebSettings settings = map.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(false);// 设置是否显示缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        map.setWebViewClient(new MyWebViewClient());
        map.setWebChromeClient(wvcc);
        // With no url extra nothing is loaded and the WebView stays blank.
        final String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
                map.loadUrl(url);
        }
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    /**
     * Created as a field initializer, so it already exists when initView passes it to
     * setWebChromeClient.
     */
    WebChromeClient wvcc = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden with GONE, and a later load below 100 shows it again
            // because GONE differs from INVISIBLE. A bar set to INVISIBLE stays hidden, and only
            // its progress updates.
            if (newProgress == 100) {
                myProgressBar.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE != myProgressBar.getVisibility()) {
                    myProgressBar.setVisibility(View.VISIBLE);
                }
                myProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replaces the failing page with error.html from the app's assets.
            map.loadUrl("file:///android_asset/error.html");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView does not load the clicked URL itself, and nothing
            // here loads it, so links inside the page leave the current page in place.
            return true;
        }
    }
}
