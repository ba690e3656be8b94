/*
 * Glide target that loads a source at its original size and passes the resulting Palette to a
 * callback instead of displaying anything. Load start and failure fall through to the base
 * target's behaviour.
 */
package com.mivorio.dev660614.app721481;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class PaletteTarget extends BaseTarget {
    private final int height;
    private final int width;
    /**
     * May be null, in which case results are dropped; it is package-visible and not final, so
     * same-package code can replace it after construction.
     */
    PaletteCallback callback;

    public PaletteTarget(PaletteCallback callback)  {
        this.callback = callback;
        this.width = Target.SIZE_ORIGINAL;
        this.height = Target.SIZE_ORIGINAL;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast expects the load to produce a Palette; any other resource type throws
        // ClassCastException here.
        Palette palette = (Palette) resource;
        if (callback != null)   {
            callback.onPaletteReady(palette);
        }
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Both dimensions are Target.SIZE_ORIGINAL, which Glide accepts as valid, so the size is
        // reported at once and the source is decoded without scaling.
        if (Util.isValidDimensions(width, height)) {
            cb.onSizeReady(this.width, this.height);
        }
        else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    +" width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    +" or call override()");
        }
    }
}
