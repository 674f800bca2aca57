/*
 * Starts the app at SplashActivity and follows each activity it launches until one is no longer
 * finishing, then prints that activity's visible texts and renders its window to a PNG. The loop
 * idles the main looper so that posted splash work can start the next activity. Each started
 * Intent is rebuilt as a full Robolectric activity. printTexts walks the view tree depth first.
 */
package com.zalnotix.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnotix.android.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does (the Application from the manifest, then SplashActivity),
 * follows it to the first screen that stays, prints that screen's texts and writes its screenshot
 * to target/first-screen.png. Run by StartApp, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstScreen {

    @Test
    public void showFirstScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ends as soon as the current activity is not finishing, or after 250 rounds at most; in
        // that second case the activity that is current is captured even though it is still
        // finishing.
        for (int i = 0; i < 250 && activity.isFinishing(); i++) {
            // Runs the tasks posted to the main thread, so that a splash delay or callback gets
            // its chance to start the next activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The class comes from the Intent's explicit component, and the Intent itself is
                // passed in, so the new activity receives the same extras.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } else {
                // Nothing has been started yet, so this waits 20 ms of real time for work on other
                // threads before the looper is idled again.
                Thread.sleep(20);
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("First screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // Measures and lays out the decor view at exactly 1080x1920 to match the bitmap, so the
        // drawing fills it whatever screen size is emulated.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // With GraphicsMode NATIVE set on the class, this draws real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/first-screen.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so only texts a user
        // could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint. A null hint becomes the string "null" through
            // String.valueOf, and the next check drops that case.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!"null".equals(shown)) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
