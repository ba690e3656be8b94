package com.mivorio.dev660614.app721481;

/**
 * Eight palette targets, one for each eighth of the lightness range from dark to light, at any
 * saturation.
 */
final class PaletteTargets {
    static final android.support.v7.d.c FIRST = lightnessBand(0);
    static final android.support.v7.d.c SECOND = lightnessBand(1);
    static final android.support.v7.d.c THIRD = lightnessBand(2);
    static final android.support.v7.d.c FOURTH = lightnessBand(3);
    static final android.support.v7.d.c FIFTH = lightnessBand(4);
    static final android.support.v7.d.c SIXTH = lightnessBand(5);
    static final android.support.v7.d.c SEVENTH = lightnessBand(6);
    static final android.support.v7.d.c EIGHTH = lightnessBand(7);

    private static android.support.v7.d.c lightnessBand(int band) {
        float min = band / 8f;
        float max = (band + 1) / 8f;
        return new android.support.v7.d.c(new float[]{0f, 0.5f, 1f}, new float[]{min, (min + max) / 2, max},
                new float[]{0.24f, 0.52f, 0.24f}, true);
    }
}
