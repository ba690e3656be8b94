/*
 * Builds each band target once, when the class loads, from a single parameter: the band number
 * picks the lightness window.
 */
package com.mivorio.dev660614.app721481;

import android.support.v7.graphics.Target;

/**
 * Eight palette targets, one for each eighth of the lightness range from dark to light, at any
 * saturation.
 */
final class PaletteTargets {
    static final Target FIRST = lightnessBand(0);
    static final Target SECOND = lightnessBand(1);
    static final Target THIRD = lightnessBand(2);
    static final Target FOURTH = lightnessBand(3);
    static final Target FIFTH = lightnessBand(4);
    static final Target SIXTH = lightnessBand(5);
    static final Target SEVENTH = lightnessBand(6);
    static final Target EIGHTH = lightnessBand(7);

    private static Target lightnessBand(int band) {
        // Band 3 gives min 0.375 and max 0.5, so its target lightness is 0.4375.
        float min = band / 8f;
        float max = (band + 1) / 8f;
        return new Target.Builder()
                .setMinimumSaturation(0f).setTargetSaturation(0.5f).setMaximumSaturation(1f)
                .setMinimumLightness(min).setTargetLightness((min + max) / 2).setMaximumLightness(max)
                .setSaturationWeight(0.24f).setLightnessWeight(0.52f).setPopulationWeight(0.24f)
                .setExclusive(true).build();
    }
}
