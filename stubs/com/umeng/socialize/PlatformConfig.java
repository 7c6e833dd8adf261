// Stand-in for the Umeng sign-in, share and analytics SDK (com.umeng): a plain stand-in written from the app's calls.
package com.umeng.socialize;

/** Accepts the platforms' keys; the stand-in signs in and shares without them. */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
