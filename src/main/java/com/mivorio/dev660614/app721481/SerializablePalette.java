package com.mivorio.dev660614.app721481;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable holder for a palette, plus a lookup of known targets by a key built from their
 * fields.
 */
final class SerializablePalette implements Serializable {
    private static final Map<String, android.support.v7.d.c> swatchesByKey = new HashMap<>();
    
    static {
        // Six library targets are added, then eight from PaletteTargets. Targets with equal fields
        // share a key, and the later one replaces the earlier.
        swatchesByKey.put(keyOf(android.support.v7.d.c.b), android.support.v7.d.c.b);
    	swatchesByKey.put(keyOf(android.support.v7.d.c.a), android.support.v7.d.c.a);
    	swatchesByKey.put(keyOf(android.support.v7.d.c.c), android.support.v7.d.c.c);
    	swatchesByKey.put(keyOf(android.support.v7.d.c.e), android.support.v7.d.c.e);
    	swatchesByKey.put(keyOf(android.support.v7.d.c.f), android.support.v7.d.c.f);
    	swatchesByKey.put(keyOf(android.support.v7.d.c.d), android.support.v7.d.c.d);

    	swatchesByKey.put(keyOf(PaletteTargets.FIRST), PaletteTargets.FIRST);
    	swatchesByKey.put(keyOf(PaletteTargets.SECOND), PaletteTargets.SECOND);
    	swatchesByKey.put(keyOf(PaletteTargets.THIRD), PaletteTargets.THIRD);
    	swatchesByKey.put(keyOf(PaletteTargets.FOURTH), PaletteTargets.FOURTH);
    	swatchesByKey.put(keyOf(PaletteTargets.FIFTH), PaletteTargets.FIFTH);
    	swatchesByKey.put(keyOf(PaletteTargets.SIXTH), PaletteTargets.SIXTH);
    	swatchesByKey.put(keyOf(PaletteTargets.SEVENTH), PaletteTargets.SEVENTH);
    	swatchesByKey.put(keyOf(PaletteTargets.EIGHTH), PaletteTargets.EIGHTH);
    }
    
    /**
     * Joins ten field values with underscores in a fixed order, so changing the order changes
     * every key.
     */
    private static String keyOf(android.support.v7.d.c swatch) {
    	StringBuilder sb = new StringBuilder();
    	sb.append(swatch.j);
    	sb.append("_"+swatch.i[2]);
    	sb.append("_"+swatch.i[1]);
    	sb.append("_"+swatch.h[0]);
    	sb.append("_"+swatch.h[1]);
    	sb.append("_"+swatch.h[2]);
    	sb.append("_"+swatch.i[0]);
    	sb.append("_"+swatch.g[0]);
    	sb.append("_"+swatch.g[1]);
    	sb.append("_"+swatch.g[2]);

    	return sb.toString();
    }
    // The library's palette is not serializable, so the hooks below write its swatch colours.
    transient android.support.v7.d.b palette;

    public SerializablePalette(android.support.v7.d.b palette)  {
        this.palette = palette;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(new ArrayList<>(palette.a));
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        palette = new android.support.v7.d.b((List<Integer>) in.readObject());
    }
}
