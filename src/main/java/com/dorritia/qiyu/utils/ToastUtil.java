/*
 * Shows long or short toasts from plain text or from a string resource.
 */
package com.dorritia.qiyu.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; a null Context shows nothing.
 */
public class ToastUtil {

    public static void makeLongText(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The int is looked up as a string resource id, not shown as a number, so it must be a valid
     * resource id.
     */
    public static void makeLongText(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        }
    }

    public static void makeShortText(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
