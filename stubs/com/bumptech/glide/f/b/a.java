// Stand-in for the image loader's base target under the name the code calls: the loader tells
// it when a load starts, fails or ends, and asks it for the size to load.
package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.a.c;

public abstract class a {
    /** The load started; the base does nothing with the placeholder. */
    public void a(Drawable placeholder) {
    }

    /** The load failed; the base does nothing with the error drawable. */
    public void a(Exception e, Drawable errorDrawable) {
    }

    /** The resource is ready. */
    public abstract void a(Object resource, c transition);

    /** The loader asks for the size to load. */
    public abstract void a(g callback);
}
