// Stand-in for the Baidu location SDK (com.baidu.location), the device's location: a plain stand-in written from the app's calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * start() reports one fix on the UI thread; its city is the system property baidu.location.city,
 * 青岛市 when unset. stop() withdraws a fix not yet reported.
 */
public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private BDLocationListener listener;
    private final Runnable report = new Runnable() {
        public void run() {
            if (listener != null) listener.onReceiveLocation(new BDLocation(System.getProperty("baidu.location.city", "青岛市")));
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        main.post(report);
    }

    public void stop() {
        main.removeCallbacks(report);
    }

    public void stopIndoorMode() {
    }
}
