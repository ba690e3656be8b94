// Stand-in for the palette library's target under the name the code calls: it holds the
// values and hands on to android.support.v7.graphics.Target.
package android.support.v7.d;

import android.support.v7.graphics.Target;

public final class c {
    public static final c a = new c(Target.LIGHT_VIBRANT);
    public static final c b = new c(Target.VIBRANT);
    public static final c c = new c(Target.DARK_VIBRANT);
    public static final c d = new c(Target.LIGHT_MUTED);
    public static final c e = new c(Target.MUTED);
    public static final c f = new c(Target.DARK_MUTED);

    /** Saturation: minimum, target, maximum. */
    public final float[] g;
    /** Lightness: minimum, target, maximum. */
    public final float[] h;
    /** Weights of saturation, lightness and population. */
    public final float[] i;
    public final boolean j;
    final Target target;

    private c(Target target) {
        this.g = new float[]{target.getMinimumSaturation(), target.getTargetSaturation(), target.getMaximumSaturation()};
        this.h = new float[]{target.getMinimumLightness(), target.getTargetLightness(), target.getMaximumLightness()};
        this.i = new float[]{target.getSaturationWeight(), target.getLightnessWeight(), target.getPopulationWeight()};
        this.j = target.isExclusive();
        this.target = target;
    }

    public c(float[] saturation, float[] lightness, float[] weights, boolean exclusive) {
        this(new Target.Builder()
                .setMinimumSaturation(saturation[0]).setTargetSaturation(saturation[1]).setMaximumSaturation(saturation[2])
                .setMinimumLightness(lightness[0]).setTargetLightness(lightness[1]).setMaximumLightness(lightness[2])
                .setSaturationWeight(weights[0]).setLightnessWeight(weights[1]).setPopulationWeight(weights[2])
                .setExclusive(exclusive).build());
    }
}
