package com.mivorio.dev660614.app721481;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes either a cached palette, marked by a leading 0 byte, or an image from which a palette is
 * generated.
 */
public class PaletteBitmapDecoder implements ResourceDecoder {
    private final ResourceDecoder<InputStream, Palette> paletteDecoder;
    private final ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    public PaletteBitmapDecoder(ResourceDecoder<InputStream, Palette> paletteDecoder,
                                ResourceDecoder<InputStream, Bitmap> bitmapDecoder)  {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private Resource<Palette> decodePalette(InputStream source, int width, int height) throws IOException {
        InputStream markableStream = source;

        // bitmapDecoder and paletteDecoder need the same InputStream source data
        // In order to be able to read it twice, we add mark to it!
        if (!markableStream.markSupported())  {
            markableStream = new BufferedInputStream(markableStream);
        }

        if (!markableStream.markSupported()) {
            throw new IllegalArgumentException("Cannot peek");
        }

        // One byte of mark is enough, because only the first byte is read before reset().
        markableStream.mark(1);

        // Any stream whose first byte is 0 is treated as serialized palette data.
        boolean arePaletteBytes = markableStream.read() == 0;
        // Rewinds so the image decoder sees the whole stream from its first byte.
        markableStream.reset();

        Resource<Palette> decodedPalette;
        if (!arePaletteBytes)    {
            // returns Bitmap
            Resource<Bitmap> decodedBitmap = bitmapDecoder.decode(markableStream, width, height);
            try {
                // The palette is built from the decoded bitmap before the finally block releases
                // that bitmap.
                Palette p = new Palette.Builder(decodedBitmap.get()).clearTargets()
                        .addTarget(PaletteTargets.FIRST).addTarget(PaletteTargets.SECOND).addTarget(PaletteTargets.THIRD).addTarget(PaletteTargets.FOURTH)
                        .addTarget(PaletteTargets.FIFTH).addTarget(PaletteTargets.SIXTH).addTarget(PaletteTargets.SEVENTH).addTarget(PaletteTargets.EIGHTH).generate();
                if (p.getSwatches().isEmpty()) {
                    // if palette has no swatches, generate it again with the builder's filters cleared
                    Palette.Builder builder = new Palette.Builder(decodedBitmap.get()).clearTargets()
                            .addTarget(PaletteTargets.FIRST).addTarget(PaletteTargets.SECOND).addTarget(PaletteTargets.THIRD).addTarget(PaletteTargets.FOURTH)
                            .addTarget(PaletteTargets.FIFTH).addTarget(PaletteTargets.SIXTH).addTarget(PaletteTargets.SEVENTH).addTarget(PaletteTargets.EIGHTH);
                    builder.clearFilters();
                    p = builder.generate();
                }
                decodedPalette = new SimpleResource<>(p);
            } finally {
                // release resources
                decodedBitmap.recycle();
            }
        }
        else    {
            // it is imperative that the first byte, which we "skipped" reading using markableStream.read()
            // to be consumed, otherwise this leads to a shifted binary format of the serialized object
            if( markableStream.read() != 0 )   {
                throw new IOException("Cannot read palette magic.");
            }
            // returns bytes of a palette
            decodedPalette = paletteDecoder.decode(markableStream, width, height);
        }
        return decodedPalette;
    }

    @Override
    public Resource decode(Object source, int width, int height) throws IOException {
        // Width and height are passed on unchanged to whichever decoder is chosen.
        return decodePalette((InputStream)source, width, height);
    }

    @Override
    public String getId() {
        return PaletteBitmapDecoder.class.getSimpleName();
    }
}
