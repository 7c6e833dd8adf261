// Stand-in for the Umeng sign-in, share and analytics SDK (com.umeng): a plain stand-in written from the app's calls.
package com.umeng.commonsdk;

import android.content.Context;

/** Accepts the analytics keys; nothing is reported anywhere. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
