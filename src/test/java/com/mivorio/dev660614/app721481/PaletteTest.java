/*
 * Exercises the palette pipeline end to end under Robolectric. A generated PNG goes through
 * PaletteBitmapDecoder to a Palette, which is encoded to its cached byte form and decoded back. A
 * PaletteTarget then hands the result to a listener. The same decoder instance reads both the PNG
 * and the cached form, and a cached stream holding anything other than a palette is rejected with
 * an IOException.
 */
package com.mivorio.dev660614.app721481;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.target.Target;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The palette step as an image loader runs it, with a PNG decoder such as the loader hands in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteTest {
    private static final ResourceDecoder<InputStream, Bitmap> PNG_DECODER = new ResourceDecoder<InputStream, Bitmap>() {
        @Override
        public Resource<Bitmap> decode(InputStream source, int width, int height) {
            return new SimpleResource<>(BitmapFactory.decodeStream(source));
        }

        @Override
        public String getId() {
            // Glide mixes this id into its cache keys.
            return "png";
        }
    };

    /** Colours that the palette's 5-bit quantizer keeps as they are. */
    private static final int RED = Color.rgb(248, 0, 0);
    private static final int BLUE = Color.rgb(0, 0, 248);

    /**
     * Built once per test instance, combining the cached-palette reader with the PNG decoder
     * above.
     */
    private final PaletteBitmapDecoder decoder = new PaletteBitmapDecoder(new SerializedPaletteDecoder(), PNG_DECODER);

    /** A PNG whose top quarter is the first colour and the rest the second. */
    private static InputStream image(int top, int rest) {
        // 40 by 40 with the top 10 rows in the first colour, which is 400 of the 1600 pixels, a
        // quarter.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(rest);
        Paint paint = new Paint();
        paint.setColor(top);
        new Canvas(bitmap).drawRect(0, 0, 40, 10, paint);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Lossless PNG keeps the exact colours, so the quantizer sees only the two that were
        // given.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return new ByteArrayInputStream(png.toByteArray());
    }

    private Palette decode(InputStream in) throws IOException {
        // SIZE_ORIGINAL on both sides asks for no scaling.
        return (Palette) decoder.decode(in, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
    }

    private static Set<Integer> colors(Palette palette) {
        Set<Integer> colors = new HashSet<>();
        for (Palette.Swatch swatch : palette.getSwatches()) {
            // A set drops order and duplicates, so the tests compare colours regardless of swatch
            // order.
            colors.add(swatch.getRgb());
        }
        return colors;
    }

    @Test
    public void aPaletteIsGeneratedCachedReadBackAndDelivered() throws Exception {
        Palette palette = decode(image(RED, BLUE));
        // Both colours survive quantization unchanged, so the swatches are exactly red and blue.
        assertEquals(new HashSet<>(Arrays.asList(BLUE, RED)), colors(palette));

        ByteArrayOutputStream cache = new ByteArrayOutputStream();
        // encode returns true once the palette is written to the stream.
        assertTrue(new PaletteEncoder(new SerializedPaletteEncoder()).encode(new SimpleResource<>(palette), cache));
        // Cached bytes begin with a 0 byte, the same marker the rejection test writes before its
        // foreign object.
        assertEquals(0, cache.toByteArray()[0]);
        Palette cached = decode(new ByteArrayInputStream(cache.toByteArray()));
        // Swatches compare by value, so equal lists mean the cached form keeps every colour and
        // population.
        assertEquals(palette.getSwatches(), cached.getSwatches());

        Palette[] delivered = new Palette[1];
        // One-element arrays let the lambdas store results, since captured locals must be
        // effectively final.
        int[] size = new int[2];
        PaletteTarget target = new PaletteTarget(p -> delivered[0] = p);
        target.getSize((width, height) -> { size[0] = width; size[1] = height; });
        target.onResourceReady(cached, null);
        assertSame(cached, delivered[0]);
        // The target asks for the original size, so the palette's image is not scaled.
        assertEquals(Target.SIZE_ORIGINAL, size[0]);
        assertEquals(Target.SIZE_ORIGINAL, size[1]);
    }

    @Test
    public void anAllBlackImageStillGivesASwatch() throws Exception {
        // Even though both parts of the image are black, the palette holds exactly one swatch, and
        // it is black.
        assertEquals(Collections.singleton(Color.BLACK), colors(decode(image(Color.BLACK, Color.BLACK))));
    }

    @Test
    public void cachedBytesOfAnotherObjectCannotBeRead() throws Exception {
        ByteArrayOutputStream cache = new ByteArrayOutputStream();
        // A leading 0 followed by a serialized String looks like a cached entry but holds no
        // palette.
        cache.write(0);
        new ObjectOutputStream(cache).writeObject("not a palette");
        try {
            decode(new ByteArrayInputStream(cache.toByteArray()));
            fail();
        } catch (IOException e) {
            // The test expects an IOException carrying this message, not any other kind of
            // exception.
            assertEquals("Cannot read palette", e.getMessage());
        }
    }
}
