/*
 * Robolectric test that starts SplashActivity, waits for the activity it launches next and starts
 * that one. It prints the class name of the activity reached, draws that activity's window at 1080
 * by 1920 pixels into a bitmap, and writes it out as a PNG.
 */
package com.dorritia.qiyu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorritia.qiyu.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The README's start command: launches the launcher activity, follows the splash, prints where it lands, saves its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume, so the splash's own delayed work begins.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles the main looper for up to 10 s until the splash starts an activity, failing
        // otherwise.
        Intent next = Ui.waitForNext(splash);
        Activity reached = Ui.launch(next);
        System.out.println("Activity reached: " + reached.getClass().getSimpleName());
        View root = reached.getWindow().getDecorView();
        // No display measures or lays out the window, so it is done by hand at a fixed phone size.
        // NATIVE graphics mode makes draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under target in the working directory, and that
        // directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }
}
