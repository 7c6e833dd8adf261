// Stand-in for the UpdateAppUtils library (packages update, model): a working replacement written from the app's calls.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import model.UiConfig;
import model.UpdateConfig;

/**
 * update() shows the title and content in a dialog over the resumed activity; confirming
 * downloads the APK from apkUrl and starts the package installer on it.
 */
public class UpdateAppUtils {
    private static Activity resumed;
    private String apkUrl;
    private CharSequence title, content;
    private UpdateConfig config = new UpdateConfig();

    /** Follows the resumed activity, which update() shows its dialog over. */
    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) { resumed = a; }
            public void onActivityPaused(Activity a) { if (resumed == a) resumed = null; }
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /**
     * Each call returns a new, unconfigured instance in this stub, unlike the library, where
     * getInstance() returns one shared object, so settings from an earlier chain are not kept
     * here.
     */
    public static UpdateAppUtils getInstance() {
        return new UpdateAppUtils();
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence content) {
        this.content = content;
        return this;
    }

    /**
     * The UiConfig argument is ignored in this stub, unlike the library, which applies it to the
     * update dialog's look and texts.
     */
    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        this.config = config;
        return this;
    }

    public void update() {
        final Activity activity = resumed;
        if (activity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setPositiveButton("立即更新", null).setCancelable(!config.getForce());
        if (!config.getForce()) builder.setNegativeButton("暂不更新", null);
        final AlertDialog dialog = builder.show();
        final Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setOnClickListener(v -> {
            // A forced update keeps its dialog up: the app is not usable until it is installed.
            if (!config.getForce()) dialog.dismiss();
            ok.setEnabled(false);
            download(activity.getApplicationContext(), ok);
        });
    }

    private void download(final Context context, final Button ok) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            final File apk = new File(dir, "update.apk");
            boolean done;
            try (InputStream in = new URL(apkUrl).openStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                done = true;
            } catch (Exception e) {
                done = false;
            }
            final boolean ready = done;
            main.post(() -> {
                ok.setEnabled(true);
                if (!ready) {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            });
        }, "apk-download").start();
    }
}
