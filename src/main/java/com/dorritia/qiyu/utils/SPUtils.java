/*
 * Reads and writes one private preferences file, choosing the typed SharedPreferences call from
 * the runtime class of the value or of the default. put commits with apply, so a get in the same
 * process sees the new value at once while the disk write may still be pending.
 */
package com.dorritia.qiyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorritia.qiyu.base.BaseApplication;

/**
 * Stored settings. get returns the stored value typed by the default; a null value is stored as
 * removed. A null Context falls back to the application.
 */
public class SPUtils {
    private static final String NAME = "qiyu";

    /**
     * Every method goes through here, so all settings share one file whichever Context is passed.
     */
    private static SharedPreferences sp(Context context) {
        Context c = context != null ? context : BaseApplication.getInstance();
        return c.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, Double included, is stored as its toString text. get must then be
            // given a String default to read it back.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // The class of the default picks the getter, so it must match the stored type. For
        // example, reading a key stored as an Integer with a Long default makes SharedPreferences
        // throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, null included, reads a string. With a null default, a missing key
        // returns null.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void clear(Context context) {
        // Removes every key in this file, whoever wrote it.
        sp(context).edit().clear().apply();
    }
}
