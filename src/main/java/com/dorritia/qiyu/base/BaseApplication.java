/*
 * Holds the process-wide application object. onCreate stores it for getInstance, installs
 * UnCeHandler as the default uncaught-exception handler when isDebug is false, then configures
 * image loading, Umeng, share platforms, MMKV and update checks. It also keeps the activities that
 * BaseActivity registers, so exit can finish them all before killing the process.
 */
package com.dorritia.qiyu.base;

import android.app.Activity;
import android.app.Application;

import com.dorritia.qiyu.utils.UnCeHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.LinkedList;
import java.util.List;

import update.UpdateAppUtils;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null if called before then.
     */
    private static BaseApplication application;
    private List<Activity> activitys = new LinkedList<Activity>();     //退出用
    public boolean isDebug = false;
    public static boolean isdemonstration;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // With isDebug false as initialized, the custom handler replaces the default one.
        if (!isDebug) { //debug模式关闭,正式/打包则打开
            Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));
        }
        init();
    }

    private void init() {
        // ImageLoader must be initialized before any display call, which is why this runs in
        // onCreate.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(configuration);

        UMConfigure.init(this, "YOUR_UMENG_APPKEY",
                "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APPKEY", "YOUR_SINA_APPSECRET", "http://sns.whalecloud.com");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");

        MMKV.initialize(this);

        //版本更新
        UpdateAppUtils.init(this);

    }

    public static BaseApplication getInstance() {
        return application;
    }

    public void addActivity(Activity activity) {
        // Both branches add only an absent activity, since an empty list cannot contain it, so
        // duplicates are never stored.
        if (activitys != null && activitys.size() > 0) {
            if (!activitys.contains(activity)) {
                activitys.add(activity);
            }
        } else {
            activitys.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activitys.remove(activity);
    }

    /**
     * 结束程序
     */
    public void exit() {
        if (activitys != null && activitys.size() > 0) {
            // finish does not run onDestroy synchronously, so removeActivity does not change the
            // list while it is iterated; killProcess then ends the process at once.
            for (Activity activity : activitys) {
                activity.finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
