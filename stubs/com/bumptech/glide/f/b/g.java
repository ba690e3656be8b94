// Stand-in for the image loader's size callback under the name the code calls.
package com.bumptech.glide.f.b;

public interface g {
    void a(int width, int height);
}
