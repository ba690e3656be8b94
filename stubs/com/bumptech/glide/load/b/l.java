// Stand-in for the image loader's resource under the name the code calls.
package com.bumptech.glide.load.b;

public interface l<Z> {
    /** The resource. */
    Z a();

    /** Releases the resource. */
    void c();
}
