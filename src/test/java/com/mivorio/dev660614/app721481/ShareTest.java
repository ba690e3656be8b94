/*
 * Checks sharing through the app's content provider. The share item of a thumbnail's context menu
 * opens a chooser around an ACTION_SEND intent. The intent's stream URI is the provider authority
 * followed by the asset path. The provider answers type, query and open requests for that URI from
 * the bundled assets.
 */
package com.mivorio.dev660614.app721481;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * A provider URI is this prefix plus an asset path, such as the gallery folder followed by a
     * file name.
     */
    private static final String PROVIDER = "content://com.mivorio.dev660614.app721481.provider.FileAssetProvider/";

    private static byte[] read(ContentResolver resolver, Uri uri) throws Exception {
        try (InputStream in = resolver.openInputStream(uri)) {
            // Reads the whole stream; the try block closes it even when reading fails.
            return in.readAllBytes();
        }
    }

    @Test
    public void sharingAPhotoHandsOnAUriThatOpensToIt() throws Exception {
        Gallery119150 activity = Robolectric.buildActivity(Gallery119150.class).setup().get();
        // Group 3 on the second thumbnail is the share action, so the shared photo is
        // photo_02.jpg.
        activity.onContextItemSelected(Gallery119150Test.contextMenuItem(activity, 1, 3));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PROVIDER + Gallery119150Test.FOLDER + "photo_02.jpg", uri.toString());

        ContentResolver resolver = activity.getContentResolver();
        assertEquals("image/jpeg", resolver.getType(uri));
        try (InputStream asset = activity.getAssets().open(Gallery119150Test.FOLDER + "photo_02.jpg")) {
            // Opening the URI yields the asset's exact bytes.
            assertArrayEquals(asset.readAllBytes(), read(resolver, uri));
        }
    }

    @Test
    public void queryGivesTheSizeOnlyOfAPresentPhoto() {
        ContentResolver resolver = Robolectric.buildActivity(Gallery119150.class).setup().get().getContentResolver();
        try (Cursor present = resolver.query(Uri.parse(PROVIDER + Gallery119150Test.FOLDER + "photo_01.jpg"), null, null, null, null)) {
            // For a present asset, the cursor has a row with the file name as its display name and
            // a positive size.
            assertEquals(Arrays.asList("_display_name", "_size", "mime_type", "_data"), Arrays.asList(present.getColumnNames()));
            assertTrue(present.moveToFirst());
            assertEquals("photo_01.jpg", present.getString(0));
            assertTrue(present.getLong(1) > 0);
        }
        try (Cursor missing = resolver.query(Uri.parse(PROVIDER + "none.jpg"), null, null, null, null)) {
            // For a missing asset, the _size column is left out.
            assertEquals(Arrays.asList("_display_name", "mime_type", "_data"), Arrays.asList(missing.getColumnNames()));
        }
    }

    @Test
    public void aMissingPhotoCannotBeOpened() throws Exception {
        ContentResolver resolver = Robolectric.buildActivity(Gallery119150.class).setup().get().getContentResolver();
        Uri uri = Uri.parse(PROVIDER + "none.jpg");
        try {
            read(resolver, uri);
            fail();
        } catch (FileNotFoundException e) {
            // The message names the URI that could not be opened.
            assertEquals("Unable to open " + uri, e.getMessage());
        }
    }
}
