// Stand-in for the image loader's resource encoder under the name the code calls.
package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

public interface f<T> extends a<l<T>> {
}
