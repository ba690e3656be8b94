/*
 * Builds a rectangular drawable whose vertical gradient ramps the start colour from fully
 * transparent at the top to its full alpha at the bottom. It keeps the drawable in a small static
 * LRU cache under one fixed key. The first call builds it, and every later call returns that same
 * instance.
 */
package com.mivorio.dev660614.app721481;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

public final class GradientDrawableCache  {
    /**
     * Capacity is ten entries, but only one constant key is used in this class, so at most one
     * drawable is held.
     */
    private static final LruCache<Integer, Drawable> drawableCache = new LruCache<>(10);

    public static Drawable getGradientDrawable() {
        final int startColor = 0xE5000000;

        final int hashCode = -1526726204;

        // A hit skips building the ramp; since every caller gets the same Drawable object, changes
        // one caller makes to it are seen by all.
        Drawable cachedDrawable = drawableCache.get(hashCode);
        if (cachedDrawable == null) {

            final int numSteps = 12;

            PaintDrawable drawable = new PaintDrawable();
            cachedDrawable = drawable;

            // define shape of drawable
            drawable.setShape(new RectShape());

            // create an alpha ramp of the start color
            final int[] colors = new int[numSteps];

            final int redStart = Color.red(startColor);
            final int greenStart = Color.green(startColor);
            final int blueStart = Color.blue(startColor);
            final int alphaStart = Color.alpha(startColor);


            for (int i = 0; i < numSteps; i += 1) {
                float curveFactor = 3.0f;
                // d runs from 0 to 1 in eleven steps, and cubing it keeps the ramp faint until
                // near the end; e.g. i=6 gives d≈0.545, frac≈0.162, alpha≈0.162*229≈37.
                float d = 1.0f*i / (numSteps-1);
                float frac = (float) Math.pow(d, curveFactor);
                frac = Math.max(0.0f, Math.min(1.0f, frac));
                int alpha = (int) (frac * alphaStart);
                colors[i] = Color.argb(alpha, redStart, greenStart, blueStart);
            }

            // The shader is rebuilt on each resize so the gradient always spans the drawable's
            // current height; CLAMP repeats the end colours outside that span.
            ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    // create a vertical gradient from top to bottom
                    return new LinearGradient(0, 0, 0, height, colors, null, Shader.TileMode.CLAMP);
                }
            };

            drawable.setShaderFactory(sf);

            drawableCache.put(hashCode, cachedDrawable);
        }

        return cachedDrawable;
    }
}
