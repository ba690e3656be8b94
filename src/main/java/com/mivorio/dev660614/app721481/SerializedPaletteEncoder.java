/*
 * Glide encoder that Java-serializes a palette resource by wrapping it in a SerializablePalette.
 * Its output is the format SerializedPaletteDecoder reads.
 */
package com.mivorio.dev660614.app721481;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements ResourceEncoder {

    private static boolean writePalette(Resource<Palette> resource, OutputStream toDisk)    {
        SerializablePalette palette = new SerializablePalette(resource.get());

        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(toDisk);
            objectOutputStream.writeObject(palette);
            // Flushing pushes the buffered object data into toDisk; the object stream is not
            // closed, so the caller keeps ownership of toDisk.
            objectOutputStream.flush();

            return true;
        }
        catch (IOException ex)  {
            // A write failure is reported as false instead of an exception.
            return false;
        }
    }

    @Override
    public boolean encode(Object data, OutputStream os) {
        return writePalette((Resource<Palette>)data, os);
    }

    @Override
    public String getId() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }
}
