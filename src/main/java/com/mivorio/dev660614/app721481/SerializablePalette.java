/*
 * Makes a Palette storable by Java serialization by writing only each swatch's RGB value and
 * population. On reading, it rebuilds a palette from those swatches. A static table maps a string
 * built from all of a Target's tuning values to the library's six built-in targets and eight
 * custom ones. The stream layout from writeObject must match what readObject expects, field for
 * field.
 */
package com.mivorio.dev660614.app721481;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SerializablePalette implements Serializable {
    /**
     * Keys come from keyOf, so two targets with identical settings share one key and the later put
     * replaces the earlier one.
     */
    private static final Map<String, Target> targetsByKey = new HashMap<>();
    
    static {
        targetsByKey.put(keyOf(Target.VIBRANT), Target.VIBRANT);
    	targetsByKey.put(keyOf(Target.LIGHT_VIBRANT), Target.LIGHT_VIBRANT);
    	targetsByKey.put(keyOf(Target.DARK_VIBRANT), Target.DARK_VIBRANT);
    	targetsByKey.put(keyOf(Target.MUTED), Target.MUTED);
    	targetsByKey.put(keyOf(Target.DARK_MUTED), Target.DARK_MUTED);
    	targetsByKey.put(keyOf(Target.LIGHT_MUTED), Target.LIGHT_MUTED);

    	targetsByKey.put(keyOf(PaletteTargets.FIRST), PaletteTargets.FIRST);
    	targetsByKey.put(keyOf(PaletteTargets.SECOND), PaletteTargets.SECOND);
    	targetsByKey.put(keyOf(PaletteTargets.THIRD), PaletteTargets.THIRD);
    	targetsByKey.put(keyOf(PaletteTargets.FOURTH), PaletteTargets.FOURTH);
    	targetsByKey.put(keyOf(PaletteTargets.FIFTH), PaletteTargets.FIFTH);
    	targetsByKey.put(keyOf(PaletteTargets.SIXTH), PaletteTargets.SIXTH);
    	targetsByKey.put(keyOf(PaletteTargets.SEVENTH), PaletteTargets.SEVENTH);
    	targetsByKey.put(keyOf(PaletteTargets.EIGHTH), PaletteTargets.EIGHTH);
    }
    
    /**
     * Joins the exclusive flag and the nine weights and lightness and saturation bounds with
     * underscores, e.g. "false_w_w_min_target_max_w_min_target_max", so targets that differ in any
     * setting get different keys.
     */
    private static String keyOf(Target target) {
    	StringBuilder sb = new StringBuilder();
    	sb.append(target.isExclusive());
    	sb.append("_"+target.getPopulationWeight());
    	sb.append("_"+target.getLightnessWeight());
    	sb.append("_"+target.getMinimumLightness());
    	sb.append("_"+target.getTargetLightness());
    	sb.append("_"+target.getMaximumLightness());
    	sb.append("_"+target.getSaturationWeight());
    	sb.append("_"+target.getMinimumSaturation());
    	sb.append("_"+target.getTargetSaturation());
    	sb.append("_"+target.getMaximumSaturation());

    	return sb.toString();
    }
    // The library's palette is not serializable, so the hooks below write its swatches.
    transient Palette palette;

    public SerializablePalette(Palette palette)  {
        this.palette = palette;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The class has no non-transient fields, so the default write adds only class data; the
        // swatch data follows as custom content.
        out.defaultWriteObject();
        // palette must be set before writing; a null palette throws NullPointerException here.
        List<Palette.Swatch> swatches = palette.getSwatches();
        // Layout: the swatch count, then an rgb int and a population int for each swatch, in list
        // order.
        out.writeInt(swatches.size());
        for (Palette.Swatch swatch : swatches) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads in the same order as writeObject; Java evaluates arguments left to right, so the
        // first readInt is the rgb and the second is the population.
        in.defaultReadObject();
        List<Palette.Swatch> swatches = new ArrayList<>();
        // A count of zero or less adds no swatch.
        for (int count = in.readInt(); count > 0; count--) {
            swatches.add(new Palette.Swatch(in.readInt(), in.readInt()));
        }
        // The palette is rebuilt from the swatches alone, because the targets used to generate the
        // original were never stored.
        palette = Palette.from(swatches);
    }
}
