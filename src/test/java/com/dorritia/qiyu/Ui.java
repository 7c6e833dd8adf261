package com.dorritia.qiyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: drive the main looper while the app's calls and threads answer, and follow started activities. */
public final class Ui {
    private Ui() {
    }

    /** Idles the main looper until the condition holds or 10 s pass. */
    public static boolean until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The next activity the given one started, waiting for it. */
    public static Intent waitForNext(Activity from) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (next[0] == null) throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        return next[0];
    }

    /** The last SMS code the backend replacement logged for a phone (its stand-in for an SMS gateway), waiting for it. */
    public static String smsCode(String phone) {
        String[] code = new String[1];
        until(() -> (code[0] = lastCode(phone)) != null);
        if (code[0] == null) throw new AssertionError("no SMS code logged for " + phone);
        return code[0];
    }

    private static String lastCode(String phone) {
        try {
            String found = null;
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(System.getProperty("server.log")))) {
                if (line.startsWith("SMS " + phone + " ")) found = line.substring(line.lastIndexOf(' ') + 1);
            }
            return found;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** A phone number no earlier run has used, so each test starts as a new user. */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** Logs in through the code login screen as a user would, and returns the screen it opens next. */
    public static Intent login(String phone) {
        com.dorritia.qiyu.activity.LoginForCodeActivity login =
                Robolectric.buildActivity(com.dorritia.qiyu.activity.LoginForCodeActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(com.dorritia.qiyu.R.id.et_phone)).setText(phone);
        android.widget.TextView send = login.findViewById(com.dorritia.qiyu.R.id.tv_login_sendsms);
        send.performClick();
        until(() -> !send.isClickable()); // the countdown starts once the server has sent (and logged) the new code
        ((android.widget.EditText) login.findViewById(com.dorritia.qiyu.R.id.et_code)).setText(smsCode(phone));
        login.findViewById(com.dorritia.qiyu.R.id.btn_login).performClick();
        return waitForNext(login);
    }

    /** Launches the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
