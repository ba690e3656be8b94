// Stand-in for the image loader's size check under the name the code calls.
package com.bumptech.glide.h;

public final class h {
    /** True when each side is positive or Integer.MIN_VALUE, the original size. */
    public static boolean a(int width, int height) {
        return isValid(width) && isValid(height);
    }

    private static boolean isValid(int dimension) {
        return dimension > 0 || dimension == Integer.MIN_VALUE;
    }
}
