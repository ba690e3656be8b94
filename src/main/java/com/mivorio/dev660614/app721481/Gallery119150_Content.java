/*
 * Shows a single photo full screen. The intent supplies an index into a string array of file
 * names, and that name is joined to the gallery folder. The resulting path is loaded through the
 * shared image loader, either straight from its cache or later through a callback tied to the
 * PhotoView.
 */
package com.mivorio.dev660614.app721481;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Shows the photo at the "index_position" extra of Gallery119150_photo_files full screen.
 */
public class Gallery119150_Content extends MivorioActivity {

    private static MivorioActivity.AppSettings appSettings = new MivorioActivity.AppSettings();

    @Override
    protected final boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getScreenName() {
        return "Photo Content";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery119150_Content_activity_title);
    }

    @Override
    protected final boolean showsAds() {
        // With the ad type "none", isAdEnabled always answers false, so this screen never shows
        // ads.
        return appSettings.isAdEnabled(this, "none");
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_content_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, because it sets the content view that holds R.id.photo.
        initActivity();
        // Defaults to 0 when the extra is absent; an index past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        int index = getIntent().getIntExtra("index_position", 0);
        // Same folder prefix as Gallery119150's photos.
        String filePath = "Gallery119150/gallery_721481_660614_119150/" + getResources().getStringArray(R.array.Gallery119150_photo_files)[index];
        PhotoView photoView = findViewById(R.id.photo);
        // As for the thumbnails, the tag names the pending image and is cleared when it is shown.
        photoView.setTag(filePath);
        BitmapDrawable image = AdManager.getInstance(this).loadImage(filePath, new PhotoViewLoadCallback(photoView, filePath));
        if (image != null) {
            photoView.setImageDrawable(image);
            photoView.setTag(null);
        }
    }
}
