package com.dorritia.qiyu.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringTools {

    /**
     * Writes prefix + value; a null value gives an empty text.
     */
    public static void setTextViewValue(TextView textView, Object value, String prefix) {
        if (value == null) {
            textView.setText("");
        } else {
            textView.setText((prefix == null ? "" : prefix) + value);
        }
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time as 刚刚, N分钟前, N小时前, N天前, or its date after 30 days (with
     * the time of day when showTime). Null or unparseable input is returned as it is.
     */
    public static String friendlyTime(String time, boolean showTime) {
        if (time == null) {
            return null;
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat(showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Wraps an HTML fragment for a WebView so that images fit the screen width.
     */
    public static String getNewData(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
