/*
 * Starts whatever activity the manifest lists for the launcher, waits for its thumbnails, draws
 * its window to a PNG and prints a one-line summary. It reuses Gallery119150Test's helpers, so it
 * expects a screen with an R.id.recycler grid.
 */
package com.mivorio.dev660614.app721481;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command, not part of the test suite: starts the launcher activity that the
 * manifest names on a phone-sized screen, as a home screen would, lets the thumbnails load and
 * saves a picture of the window to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; an empty list throws IndexOutOfBoundsException, so the manifest
        // must declare a launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(home, 0).get(0);
        home.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // Class.forName loads the resolved name, and asSubclass checks that it is an Activity
        // before the activity is built.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), home).setup().get();

        ImageView[] thumbnails = Gallery119150Test.thumbnails(activity);
        Gallery119150Test.awaitImages(thumbnails);
        int shown = 0;
        for (ImageView thumbnail : thumbnails) {
            // Counted rather than asserted, so a load that times out shows up in the summary
            // instead of failing the run.
            shown += thumbnail.getDrawable() != null ? 1 : 0;
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the window's laid-out size; at xhdpi's scale of 2, the configured 360
        // by 640 dp screen is 720 by 1280 pixels.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory, and the target folder must already exist;
        // PNG is lossless, so the quality value of 100 has no effect.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.activityInfo.name + ": title \"" + activity.getTitle()
                + "\", " + shown + " thumbnails shown; window saved to target/screenshot.png");
    }
}
