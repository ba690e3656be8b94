/*
 * Image-load callback for a PhotoView that shows the bitmap only if the view's tag still equals,
 * ignoring case, the tag given when the request was made. A view whose tag has changed ignores the
 * result.
 */
package com.mivorio.dev660614.app721481;

import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.SoftReference;

public final class PhotoViewLoadCallback implements AdManager.ImageLoadCallback {
    private final String tag;
    private final SoftReference<PhotoView> viewRef;

    public PhotoViewLoadCallback(PhotoView photoView, String tag) {
        this.viewRef = new SoftReference<PhotoView>(photoView);
        this.tag = tag;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBitmapLoaded(BitmapDrawable d) {
        PhotoView photoView = viewRef.get(); // Get reference to the PhotoView
        if (photoView != null) {
            Object o = photoView.getTag();
            // A missing or non-String tag means the bitmap is discarded.
            if (o != null && (o instanceof String)) {
                String s = (String) o;
                boolean same = s != null ?
                        s.equalsIgnoreCase(tag) : true;
                if (same) {
                    photoView.setImageDrawable(d);
                    // With the tag cleared, any later callback aimed at this view finds no tag and
                    // does nothing.
                    photoView.setTag(null);
                }
            }
        }
    }
}
