// Stand-in for the image loader's encoder under the name the code's encoders take through f.
package com.bumptech.glide.load;

import java.io.OutputStream;

public interface a<T> {
    /** Writes the data; false when the write failed. */
    boolean a(T data, OutputStream os);

    /** An id of the encoder. */
    String a();
}
