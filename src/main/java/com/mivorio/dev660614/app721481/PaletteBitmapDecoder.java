package com.mivorio.dev660614.app721481;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.c_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Decodes either a cached palette, marked by a leading 0 byte, or an image from which a palette is
 * generated.
 */
public class PaletteBitmapDecoder implements com.bumptech.glide.load.e {
    private final com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder;
    private final com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder;

    public PaletteBitmapDecoder(com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder,
                                com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder)  {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private com.bumptech.glide.load.b.l<android.support.v7.d.b> decodePalette(InputStream source, int width, int height) throws IOException {
        InputStream markableStream = source;

        // bitmapDecoder and paletteDecoder need the same InputStream source data
        // In order to be able to read it twice, we add mark to it!
        if (!markableStream.markSupported())  {
            markableStream = new BufferedInputStream(markableStream);
        }

        if (!markableStream.markSupported()) {
            throw new IllegalArgumentException("Cannot peek");
        }

        int bytes = 1;
        // One byte of mark is enough, because only the first byte is read before reset().
        markableStream.mark(bytes);

        // Any stream whose first byte is 0 is treated as serialized palette data.
        boolean arePaletteBytes = markableStream.read() == 0;
        // Rewinds so the image decoder sees the whole stream from its first byte.
        markableStream.reset();

        com.bumptech.glide.load.b.l<android.support.v7.d.b> decodedPalette;
        if (!arePaletteBytes)    {
            // returns Bitmap
            com.bumptech.glide.load.b.l<Bitmap> decodedBitmap = bitmapDecoder.a(markableStream, width, height);
            try {
                // The palette is built from the decoded bitmap before the finally block releases
                // that bitmap.
                android.support.v7.d.b p = new android.support.v7.d.b.a(decodedBitmap.a()).a()
                        .a(PaletteTargets.FIRST).a(PaletteTargets.SECOND).a(PaletteTargets.THIRD).a(PaletteTargets.FOURTH)
                        .a(PaletteTargets.FIFTH).a(PaletteTargets.SIXTH).a(PaletteTargets.SEVENTH).a(PaletteTargets.EIGHTH).b();
                if (Collections.unmodifiableList(p.a).isEmpty()) {
                    // if palette has no swatches, generate it again with the builder's list cleared
                    android.support.v7.d.b.a builder = new android.support.v7.d.b.a(decodedBitmap.a()).a()
                            .a(PaletteTargets.FIRST).a(PaletteTargets.SECOND).a(PaletteTargets.THIRD).a(PaletteTargets.FOURTH)
                            .a(PaletteTargets.FIFTH).a(PaletteTargets.SIXTH).a(PaletteTargets.SEVENTH).a(PaletteTargets.EIGHTH);
                    builder.a.clear();
                    p = builder.b();
                }
                decodedPalette = new c_2<>(p);
            } finally {
                // release resources
                decodedBitmap.c();
            }
        }
        else    {
            // it is imperative that the first byte, which we "skipped" reading using markableStream.read()
            // to be consumed, otherwise this leads to a shifted binary format of the serialized object
            if( markableStream.read() != 0 )   {
                throw new IOException("Cannot read palette magic.");
            }
            // returns bytes of a palette
            decodedPalette = paletteDecoder.a(markableStream, width, height);
        }
        return decodedPalette;
    }

    @Override
    public com.bumptech.glide.load.b.l a(Object source, int width, int height) throws IOException {
        // Width and height are passed on unchanged to whichever decoder is chosen.
        return decodePalette((InputStream)source, width, height);
    }

    @Override
    public String a() {
        return PaletteBitmapDecoder.class.getSimpleName();
    }
}
