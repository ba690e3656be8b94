// Stand-in for the palette library's palette and builder under the names the code calls: the
// work is handed on to android.support.v7.graphics.Palette.Builder, and the palette keeps its
// swatches' colours. Like the library's palette, it is not serializable.
package android.support.v7.d;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class b {
    /** The swatches' colours, most populous first. */
    public final List<Integer> a;

    public b(List<Integer> swatches) {
        this.a = swatches;
    }

    public static final class a {
        /** Leaves out near-black and near-white colours. */
        private static final Palette.Filter DEFAULT_FILTER = new Palette.Filter() {
            @Override
            public boolean isAllowed(int rgb, float[] hsl) {
                return hsl[2] > 0.05f && hsl[2] < 0.95f;
            }
        };

        private final Palette.Builder builder;
        /** The filters a colour must pass; generate() uses those left in the list. */
        public final List<Palette.Filter> a = new ArrayList<>(Collections.singletonList(DEFAULT_FILTER));

        public a(Bitmap bitmap) {
            this.builder = new Palette.Builder(bitmap);
        }

        /** Drops the standard targets. */
        public a a() {
            builder.clearTargets();
            return this;
        }

        public a a(c target) {
            builder.addTarget(target.target);
            return this;
        }

        /** Generates the palette. */
        public b b() {
            builder.clearFilters();
            for (Palette.Filter filter : a) {
                builder.addFilter(filter);
            }
            List<Palette.Swatch> swatches = new ArrayList<>(builder.generate().getSwatches());
            Collections.sort(swatches, new Comparator<Palette.Swatch>() {
                @Override
                public int compare(Palette.Swatch s1, Palette.Swatch s2) {
                    return Integer.compare(s2.getPopulation(), s1.getPopulation());
                }
            });
            List<Integer> colors = new ArrayList<>();
            for (Palette.Swatch swatch : swatches) {
                colors.add(swatch.getRgb());
            }
            return new b(colors);
        }
    }
}
