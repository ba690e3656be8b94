/*
 * Image-load callback that shows the bitmap in an ImageView only if the view's tag still equals
 * the tag captured when the request was made. A view whose tag has changed since then ignores the
 * result.
 */
package com.mivorio.dev660614.app721481;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewLoadCallback implements AdManager.ImageLoadCallback {
    private final String tag;
    private final SoftReference<ImageView> viewRef;

    public ImageViewLoadCallback(ImageView imageView, String tag) {
        this.viewRef = new SoftReference<ImageView>(imageView);
        this.tag = tag;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBitmapLoaded(BitmapDrawable d) {
        ImageView imageView = viewRef.get(); // Get reference to the ImageView
        if (imageView != null) {
            Object o = imageView.getTag();
            // The comparison ignores case; a null or non-String tag means the bitmap is dropped.
            if (o != null && (o instanceof String)) {
                String s = (String) o;
                boolean same = s != null ?
                        s.equalsIgnoreCase(tag) : true;
                if (same) {
                    imageView.setImageDrawable(d);
                    // Clearing the tag makes any later callback for this view find no tag and do
                    // nothing.
                    imageView.setTag(null);
                }
            }
        }
    }
}
