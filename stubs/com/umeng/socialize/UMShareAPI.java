// Stand-in for the Umeng sign-in, share and analytics SDK (com.umeng): a plain stand-in written from the app's calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/** Signs in as the stand-in's one WeChat user. */
public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** Answers on the UI thread: onStart, then onComplete with action 2 and the user's profile. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("unionid", "stub-wx-unionid-0001");
        data.put("name", "微信用户");
        data.put("iconurl", "https://oss.example/temp/wx-avatar.png");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        main.post(() -> listener.onComplete(platform, 2, data));
    }
}
