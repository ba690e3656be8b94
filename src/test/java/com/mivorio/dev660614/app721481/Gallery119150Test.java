/*
 * Robolectric tests of the photo grid and the viewer. Each test builds a real Gallery119150 and
 * waits for the background image loads by alternately idling the main looper and sleeping. It then
 * compares the drawn bitmaps pixel by pixel with freshly decoded assets. The static helpers are
 * shared with LaunchApp and ShareTest, and the loader test relies on its photo not being cached by
 * an earlier test, because the loader keeps one static instance.
 */
package com.mivorio.dev660614.app721481;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Gallery119150Test {
    /**
     * The asset folder of the gallery's photos; the app puts the same prefix in front of each file
     * name.
     */
    static final String FOLDER = "Gallery119150/gallery_721481_660614_119150/";

    /** Runs the main looper until every view shows an image, as AdManager's loads arrive. */
    static void awaitImages(ImageView... views) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds; on timeout it returns quietly and leaves
        // the following assertions to fail.
        for (int i = 0; i < 500; i++) {
            // Idling runs the main-thread posts that fill the cache and set each drawable, and the
            // sleep gives the decoding thread time to work.
            shadowOf(Looper.getMainLooper()).idle();
            boolean all = true;
            for (ImageView view : views) {
                all &= view.getDrawable() != null;
            }
            if (all) {
                return;
            }
            Thread.sleep(10);
        }
    }

    static void assertShows(ImageView view, String asset) throws Exception {
        try (InputStream in = view.getContext().getAssets().open(FOLDER + asset)) {
            // The expected bitmap is decoded fresh from assets, so the comparison does not depend
            // on the loader's cache.
            Bitmap expected = BitmapFactory.decodeStream(in);
            assertTrue(asset, ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected));
        }
    }

    static ImageView[] thumbnails(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Only the children the RecyclerView has laid out are counted, so every photo must fit on
        // the test screen for the counts to match.
        ImageView[] views = new ImageView[grid.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = grid.getChildAt(i).findViewById(R.id.thumbnail);
        }
        return views;
    }

    /** The item of the given group in the context menu that a long press on the thumbnail opens. */
    static MenuItem contextMenuItem(Gallery119150 activity, int position, int group) {
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // createContextMenu fills the menu as the view's long press would, without sending any
        // touch events.
        grid.getChildAt(position).createContextMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getGroupId() == group) {
                return menu.getItem(i);
            }
        }
        // Fails the test when the menu has no item of that group.
        throw new AssertionError("no item of group " + group);
    }

    @Test
    public void gridShowsASquareThumbnailOfEachPhoto() throws Exception {
        Gallery119150 activity = Robolectric.buildActivity(Gallery119150.class).setup().get();
        ImageView[] thumbnails = thumbnails(activity);
        awaitImages(thumbnails);

        assertEquals("Photos", activity.getTitle().toString());
        // The thumbnails follow the index file list, one laid-out child per file, in order.
        String[] files = activity.getResources().getStringArray(R.array.Gallery119150_photo_index_files);
        assertEquals(files.length, thumbnails.length);
        for (int i = 0; i < files.length; i++) {
            assertShows(thumbnails[i], files[i]);
            // Equal width and height show that each thumbnail is laid out square.
            assertEquals(thumbnails[i].getWidth(), thumbnails[i].getHeight());
        }
        // The grid screen shows no ads, so its ad container is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());
    }

    @Test
    public void tappingAThumbnailOpensThatPhoto() throws Exception {
        Gallery119150 activity = Robolectric.buildActivity(Gallery119150.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Clicking the second thumbnail should start the viewer with index 1.
        grid.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery119150_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index_position", -1));
        // Building the viewer from the captured intent runs the same index lookup as on a device,
        // so index 1 shows photo_02.jpg.
        Gallery119150_Content content = Robolectric.buildActivity(Gallery119150_Content.class, started).setup().get();
        ImageView photo = content.findViewById(R.id.photo);
        awaitImages(photo);
        assertShows(photo, "photo_02.jpg");
    }

    @Test
    public void aboutShowsTheAppAndUpGoesBackToTheGrid() {
        Gallery119150 grid = Robolectric.buildActivity(Gallery119150.class).setup().get();
        RoboMenu menu = new RoboMenu(grid);
        grid.onCreateOptionsMenu(menu);
        // The About item is handled by the shared menu code, which returns true.
        assertTrue(grid.onOptionsItemSelected(menu.findItem(R.id.about)));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Photo Gallery", ((TextView) about.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The message is the about_version format filled with the package's version name.
        assertEquals("Version 1.0", ((TextView) about.findViewById(android.R.id.message)).getText().toString());

        Gallery119150_Content photo = Robolectric.buildActivity(Gallery119150_Content.class,
                new Intent(grid, Gallery119150_Content.class).putExtra("index_position", 0)).setup().get();
        // The viewer is not the first screen, so initActivity turned on Up.
        assertTrue((photo.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Selecting home goes up: the grid is started and the viewer finishes.
        assertTrue(photo.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        Intent up = shadowOf(photo).getNextStartedActivity();
        assertEquals(Gallery119150.class.getName(), up.getComponent().getClassName());
        assertTrue(photo.isFinishing());
    }

    @Test
    public void adManagerCallsBackOnceDecodedThenAnswersFromItsCache() throws Exception {
        Gallery119150 activity = Robolectric.buildActivity(Gallery119150.class).setup().get();
        // No other test loads this photo through AdManager, so it is not cached yet.
        String path = FOLDER + "photo_04.jpg";
        ImageView view = new ImageView(activity);
        view.setTag(path);
        // A cache miss returns null at once, and the callback sets the view's drawable later.
        assertNull(AdManager.getInstance(activity).loadImage(path, new ImageViewLoadCallback(view, path)));
        awaitImages(view);
        assertShows(view, "photo_04.jpg");
        // The second call is a cache hit, so it returns the same drawable and never touches the
        // null callback.
        assertSame(view.getDrawable(), AdManager.getInstance(activity).loadImage(path, null));
    }
}
