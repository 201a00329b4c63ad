package com.belmenex.vyapaarvpnmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way the launcher does, under Robolectric (the stand-in for the Android host):
 * runs the manifest's launcher activity, lets the main looper run through the splash timers, and
 * follows each screen the app opens, printing its class and saving a screenshot into target/.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is the launcher intent of the package, the same activity a launcher would start.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // At most ten screens are followed, so an app that keeps opening screens still ends the
        // run.
        for (int screen = 1; next != null && screen <= 10; screen++) {
            // setup() drives the activity through create, start and resume until it is visible.
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen " + screen + ": " + current.getClass().getName());
            next = null;
            // Waits up to 80 ticks of 250 ms of looper time, 20 s in all. The real 50 ms sleep
            // gives background threads time to post their results.
            for (int tick = 0; tick < 80 && next == null; tick++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                // Reading the next started intent consumes it, so each intent is followed once.
                next = shadowOf(current).getNextStartedActivity();
                // A screen already on top is brought forward, not opened again (singleTop).
                if (next != null && next.getComponent().getClassName().equals(current.getClass().getName())) next = null;
            }
            screenshot(current, "target/screen-" + screen + "-" + current.getClass().getSimpleName() + ".png");
        }
    }

    static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The qualifiers at xxhdpi give 1080x1920 pixels.
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out by hand at the exact screen size so the drawing
        // shows the final layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
