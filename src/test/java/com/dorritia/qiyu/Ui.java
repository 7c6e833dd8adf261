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
        return smsCode(phone, 0);
    }

    /** The last SMS code logged for a phone once more than `seen` were logged for it, waiting for it. */
    private static String smsCode(String phone, int seen) {
        until(() -> codes(phone).size() > seen);
        java.util.List<String> codes = codes(phone);
        if (codes.size() <= seen) throw new AssertionError("no SMS code logged for " + phone);
        return codes.get(codes.size() - 1);
    }

    private static java.util.List<String> codes(String phone) {
        java.util.List<String> found = new java.util.ArrayList<>();
        try {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(System.getProperty("server.log")))) {
                if (line.startsWith("SMS " + phone + " ")) found.add(line.substring(line.lastIndexOf(' ') + 1));
            }
        } catch (java.io.IOException e) {
            // not written yet
        }
        return found;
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
        int seen = codes(phone).size(); // an earlier login of the same phone logged older codes
        login.findViewById(com.dorritia.qiyu.R.id.tv_login_sendsms).performClick();
        ((android.widget.EditText) login.findViewById(com.dorritia.qiyu.R.id.et_code)).setText(smsCode(phone, seen));
        login.findViewById(com.dorritia.qiyu.R.id.btn_login).performClick();
        return waitForNext(login);
    }

    /** Every text shown under a view (visible ones only), one per line. */
    public static String texts(android.view.View v) {
        if (v.getVisibility() != android.view.View.VISIBLE) return "";
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** A flag that turns true once the list's adapter reports that its data changed. */
    public static java.util.concurrent.atomic.AtomicBoolean changes(android.widget.AdapterView<?> list) {
        java.util.concurrent.atomic.AtomicBoolean changed = new java.util.concurrent.atomic.AtomicBoolean();
        list.getAdapter().registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                changed.set(true);
            }
        });
        return changed;
    }

    /** Scrolls a pull-to-refresh list to one end and drags on past it, as a finger would: up at the end loads more, down at the top refreshes. */
    public static void pull(com.handmark.pulltorefresh.library.PullToRefreshBase<?> list, boolean up) {
        android.widget.AbsListView v = list.getRefreshableView();
        for (int i = 0; i < 20 && !(up ? atEnd(v) : atStart(v)); i++) {
            drag(list, up);
            until(() -> true);
        }
        drag(list, up);
    }

    private static boolean atEnd(android.widget.AbsListView v) {
        android.view.View last = v.getChildAt(v.getChildCount() - 1);
        return last == null || v.getLastVisiblePosition() == v.getCount() - 1 && last.getBottom() <= v.getHeight() - v.getPaddingBottom();
    }

    private static boolean atStart(android.widget.AbsListView v) {
        android.view.View first = v.getChildAt(0);
        return first == null || v.getFirstVisiblePosition() == 0 && first.getTop() >= v.getPaddingTop();
    }

    private static void drag(android.view.View list, boolean up) {
        int x = list.getWidth() / 2, y = up ? list.getHeight() - 10 : 10;
        long t = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++)
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, actions[i], x, i == 0 ? y : up ? y - 300 : y + 300, 0));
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

    /** Logs in as Ui.login does, chooses the first role when asked (a new user), and opens the main screen. */
    public static com.dorritia.qiyu.activity.MainActivity main(String phone) {
        Activity next = launch(login(phone));
        if (next instanceof com.dorritia.qiyu.activity.MainActivity) return (com.dorritia.qiyu.activity.MainActivity) next;
        next.findViewById(com.dorritia.qiyu.R.id.btn_wancheng).performClick();
        return launch(waitForNext(next));
    }

    /** The content of the latest popup window showing, other than the one given, waiting for it. */
    public static android.view.View popup(android.view.View other) {
        android.widget.PopupWindow[] p = new android.widget.PopupWindow[1];
        until(() -> (p[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && p[0].isShowing() && p[0].getContentView() != other);
        if (p[0] == null || !p[0].isShowing() || p[0].getContentView() == other) throw new AssertionError("no popup shown");
        return p[0].getContentView();
    }
}
