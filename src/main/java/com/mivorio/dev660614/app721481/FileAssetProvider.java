/*
 * Publishes the app's bundled assets under content URIs so other apps can read them, for example
 * an image handed to a share target. The URI path with its leading slash removed is used as the
 * asset path. openAssetFile and openTypedAssetFile return a descriptor from the AssetManager
 * fetched in onCreate, and query reports one row describing that asset. Every URI is typed as a
 * JPEG, and insert, update and delete change nothing.
 */
package com.mivorio.dev660614.app721481;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {

    /**
     * Fetched once in onCreate, which Android runs before the provider serves any request, so the
     * open and query methods use it without a check.
     */
    private AssetManager assetManager;

    private static String errorMessage(Uri uri) {
        return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * The same MIME type is reported for every URI, whatever the asset's actual format.
     */
    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        this.assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // The URI path (without its leading slash) is the asset path
        String path = uri.getPath().substring(1);
        if (path == null) {
            throw new FileNotFoundException(errorMessage(uri));
        }
        // Any IOException from openFd, such as a missing asset or one stored compressed in the
        // package, which openFd cannot map, is rethrown as FileNotFoundException, the checked
        // exception this method declares.
        try {
            return this.assetManager.openFd(path);
        } catch (IOException e) {
            throw new FileNotFoundException(errorMessage(uri));
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    /**
     * The requested MIME type and options are ignored, and the lookup matches openAssetFile.
     */
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mode, Bundle opts) throws FileNotFoundException {
        String path = uri.getPath().substring(1);
        if (path == null) {
            throw new FileNotFoundException(errorMessage(uri));
        }
        try {
            return this.assetManager.openFd(path);
        } catch (IOException e) {
            throw new FileNotFoundException(errorMessage(uri));
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath().substring(1);
        // Stays 0 if the asset cannot be opened; the descriptor is opened just to read its length
        // and is closed at once.
        long length = 0;
        if (path != null) {
            try {
                AssetFileDescriptor fd = this.assetManager.openFd(path);
                if (fd != null) {
                    length = fd.getLength();
                    fd.close();
                }
            } catch (IOException ignored) {
            }
        }
        // The size column is only reported when the asset length is known
        String[] cols;
        if (length == 0) {
            cols = new String[]{"_display_name", "mime_type", "_data"};
        } else {
            cols = new String[]{"_display_name", "_size", "mime_type", "_data"};
        }
        MatrixCursor mc = new MatrixCursor(cols);
        if (length == 0) {
            // Both the display name and _data hold the last path segment, so a URI ending in
            // "/b.jpg" yields "b.jpg" in each.
            mc.addRow(new Object[]{uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment()});
        } else {
            mc.addRow(new Object[]{uri.getLastPathSegment(), Long.valueOf(length), "image/jpeg", uri.getLastPathSegment()});
        }
        return mc;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
