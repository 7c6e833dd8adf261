/*
 * Shows one announcement: it reads an id from the starting intent, fetches that announcement, and
 * fills in the title, the abstract, and an HTML body rendered in a WebView. initview must run
 * before initdata, because it sets the id used in the request.
 */
package com.dorritia.qiyu.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritia.qiyu.R;
import com.dorritia.qiyu.base.BaseActivity;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.MessageDetailBean;
import com.dorritia.qiyu.http.HttpRequest;
import com.dorritia.qiyu.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:
 * 消息详情
 */

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * From the "id" intent extra. It is null when the extra is missing and is sent as it is.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        setTitle("消息详情");
        initview();
        initdata();
    }

    /**
     * A wait dialog covers the request and is dismissed in both callbacks. On failure the fields
     * stay empty and a toast shows either a network error or the server's message.
     */
    private void initdata() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpRequest.HttpRequestAsGet(this, "https://api.example/jeecg-boot/sys/sysAnnouncementSend/querySysAnnouncementByIdForApp", params, new BaseCallBack<MessageDetailBean>() {
            @Override
            public void onError() {
                ToastLong(getString(R.string.network_error));
                dismissWaitDialog();
            }

            @Override
            public void onResponse(MessageDetailBean bean) {
                dismissWaitDialog();
                if (bean.isSuccess()) {
                    // An empty string is passed as the third argument of both text calls.
                    StringTools.setTextViewValue(tv_title, bean.getResult().getTitile(), "");
                    StringTools.setTextViewValue(tv_content, bean.getResult().getMsgAbstract(), "");
                    // Renders the server's HTML content with no base URL, declared as UTF-8.
                    webview.loadDataWithBaseURL(null, bean.getResult().getMsgContent(), "text/html", "utf-8", null);
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    private void initview() {
        id = getIntent().getStringExtra("id");
        WebSettings ws = webview.getSettings();
        // JavaScript and DOM storage are turned on for the HTML content. Single-column layout fits
        // the text to the screen width, and zoom controls are off.
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setBuiltInZoomControls(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDomStorageEnabled(true);
    }

}
