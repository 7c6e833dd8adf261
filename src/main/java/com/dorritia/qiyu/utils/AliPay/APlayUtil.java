/*
 * Each Pay call starts its own thread, asks PayTask for a result map and posts one listener call
 * back to the main looper.
 */
package com.dorritia.qiyu.utils.AliPay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment off the main thread and reports it on the main thread: resultStatus
 * 9000 is Success, anything else Error.
 */
public class APlayUtil {

    public interface PayListenter {
        void Success();

        void Error();
    }

    public void Pay(final Activity activity, final String orderInfo, final PayListenter listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, so it must not run on the main
                // thread.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A null map, or any status other than the exact string 9000, goes to Error.
                final boolean paid = result != null && "9000".equals(result.get("resultStatus"));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            listener.Success();
                        } else {
                            listener.Error();
                        }
                    }
                });
            }
        }).start();
    }
}
