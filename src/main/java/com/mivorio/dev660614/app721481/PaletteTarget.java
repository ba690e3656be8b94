package com.mivorio.dev660614.app721481;

import android.graphics.drawable.Drawable;

/**
 * Glide target that passes a loaded palette to its callback.
 */
public final class PaletteTarget extends  com.bumptech.glide.f.b.a {
    private final int height;
    private final int width;
    PaletteCallback callback;

    public PaletteTarget(PaletteCallback callback)  {
        this.callback = callback;
        // Integer.MIN_VALUE requests the original size
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public void a(Object resource, com.bumptech.glide.f.a.c transition) {
        // The resource must be a palette; anything else throws ClassCastException.
        android.support.v7.d.b resourceBitmap = (android.support.v7.d.b) resource;
        // With no callback, the result is dropped.
        if (callback != null)   {
            callback.onPaletteReady(resourceBitmap);
        }
    }

    @Override
    public void a(com.bumptech.glide.f.b.g cb) {
        // Both sizes are fixed in the constructor, so every size request gets the same answer.
        if (com.bumptech.glide.h.h.a(width, height)) {
            cb.a(this.width, this.height);
        }
        else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    +" width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    +" or call override()");
        }
    }
}
