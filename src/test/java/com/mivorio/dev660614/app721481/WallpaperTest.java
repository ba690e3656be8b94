/*
 * Robolectric tests of the wallpaper entry in the grid's context menu. Each test builds a fresh
 * activity with startGrid, picks a photo with chooseWallpaper, then inspects shadow state:
 * MediaStore insert statements, queued started intents, the WallpaperManager bitmap and shown
 * toasts. The tests cover four cases: a copy placed under public Pictures and offered through a
 * "Set as" chooser, a deferred permission request, numbered repeat exports, and a direct
 * WallpaperManager fallback.
 */
package com.mivorio.dev660614.app721481;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * Used both to grant the permission and as the permissions array passed back to
     * onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Gallery119150 startGrid(boolean granted) {
        Gallery119150 activity = Robolectric.buildActivity(Gallery119150.class).setup().get();
        // The grant comes after setup(), so it only matters for checks made when the menu item is
        // chosen.
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        }
        return activity;
    }

    private void chooseWallpaper(Gallery119150 activity, int position) {
        // Position is zero-based into the grid; item id 1 is the one these tests treat as the
        // wallpaper action.
        activity.onContextItemSelected(Gallery119150Test.contextMenuItem(activity, position, 1));
    }

    /** The _data of each row the app added to MediaStore. */
    private static String insertedPath(Gallery119150 activity, int insert) {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        // Every insert must target the external images table, so the index counts exports in
        // order; a missing insert fails here with an index error.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(insert).getUri());
        return inserts.get(insert).getContentValues().getAsString("_data");
    }

    private static byte[] asset(Gallery119150 activity, String name) throws Exception {
        // Expected bytes come straight from the bundled asset, and try-with-resources closes the
        // stream.
        try (InputStream in = activity.getAssets().open(Gallery119150Test.FOLDER + name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void wallpaperCopiesThePhotoAndOffersItsMediaStoreUriToAChooser() throws Exception {
        Gallery119150 activity = startGrid(true);
        // Position 2 corresponds to photo_03.jpg, so file numbers run one ahead of positions.
        chooseWallpaper(activity, 2);

        File copy = new File(insertedPath(activity, 0));
        assertEquals("wallpaper.jpg", copy.getName());
        assertTrue(copy.getPath().startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
        // A byte-for-byte match means the photo is copied, not decoded and re-encoded.
        assertArrayEquals(asset(activity, "photo_03.jpg"), Files.readAllBytes(copy.toPath()));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Set as", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(ContentResolver.SCHEME_CONTENT, attach.getData().getScheme());
        // The attached data is the inserted MediaStore row, a content URI under the images table.
        assertTrue(attach.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }

    @Test
    public void withoutThePermissionItIsAskedForAndTheGrantResumesWithThatPhoto() {
        Gallery119150 activity = startGrid(false);
        chooseWallpaper(activity, 1);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity(); // the permission request itself

        // The activity must still hold position 1 from before the request, since this call carries
        // only the request code and result.
        activity.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aSecondExportIsNumbered() {
        Gallery119150 activity = startGrid(true);
        chooseWallpaper(activity, 0);
        // The first wallpaper.jpg stays on disk, so the second export of the same photo takes the
        // next free numbered name.
        chooseWallpaper(activity, 0);
        assertEquals("wallpaper1.jpg", new File(insertedPath(activity, 1)).getName());
    }

    @Test
    public void withNoChooserWallpaperManagerSetsThePhotoAndTheChangeIsToastedOnce() throws Exception {
        Gallery119150 activity = startGrid(true);
        // Unresolvable intents now fail instead of being recorded, forcing the code onto its
        // WallpaperManager path.
        shadowOf(activity.getApplication()).checkActivities(true);
        chooseWallpaper(activity, 3);

        byte[] photo = asset(activity, "photo_04.jpg");
        assertTrue(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM)
                .sameAs(BitmapFactory.decodeByteArray(photo, 0, photo.length)));
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Two change broadcasts but one expected toast: the app reports the change only once.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Broadcasts are delivered on the main looper, so it must be idled before counting toasts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }
}
