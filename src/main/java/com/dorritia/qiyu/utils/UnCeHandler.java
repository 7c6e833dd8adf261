package com.dorritia.qiyu.utils;

import android.util.Log;

import com.dorritia.qiyu.base.BaseApplication;

/**
 * The default uncaught-exception handler: logs the crash and ends the app.
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {
    private final BaseApplication application;

    public UnCeHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("UnCeHandler", "uncaught exception in " + thread.getName(), ex);
        application.exit();
    }
}
