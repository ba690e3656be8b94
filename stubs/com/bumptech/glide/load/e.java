// Stand-in for the image loader's resource decoder under the name the code calls.
package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

import java.io.IOException;

public interface e<T, Z> {
    /** Decodes the source into a resource of at most the given size. */
    l<Z> a(T source, int width, int height) throws IOException;

    /** An id of the decoder. */
    String a();
}
