/*
 * Glide encoder that writes a palette resource as a single zero marker byte followed by the output
 * of a wrapped palette encoder. The marker lets a decoder tell stored palette data apart from
 * image bytes.
 */
package com.mivorio.dev660614.app721481;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteEncoder implements ResourceEncoder {
    private final ResourceEncoder<Palette> paletteEncoder;

    public PaletteEncoder(ResourceEncoder<Palette> paletteEncoder)  {
        this.paletteEncoder = paletteEncoder;
    }

    private boolean encodePalette(Resource<Palette> resource, OutputStream toDisk)    {
        try {
            // marker byte telling the decoder that serialized palette data follows
            toDisk.write(0);
            // The wrapped encoder's result is returned as is; if writing the marker fails, false
            // is returned and the wrapped encoder is not called.
            return paletteEncoder.encode(resource, toDisk);
        }
        catch (IOException ex)  {
            // writing the serialized object to the stream has failed
            return false;
        }
    }

    @Override
    public boolean encode(Object data, OutputStream os) {
        // data must be a Resource holding a Palette; the cast itself checks only that it is a
        // Resource.
        return encodePalette((Resource<Palette>)data, os);
    }

    @Override
    public String getId() {
        return PaletteEncoder.class.getSimpleName();
    }
}
