/*
 * Glide decoder that reads one SerializablePalette from a Java object stream and returns its
 * rebuilt Palette. The requested width and height are ignored.
 */
package com.mivorio.dev660614.app721481;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements ResourceDecoder {

    private static Resource<Palette> readPalette(InputStream source) throws IOException {
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(source);
            SerializablePalette deserialized = (SerializablePalette) objectInputStream.readObject();

            return new SimpleResource<>(deserialized.palette);
        }
        catch (Exception ex)  {
            // Any failure, including an unexpected class in the stream or a failed cast, is
            // rethrown as an IOException with the cause attached.
            throw new IOException("Cannot read palette", ex);
        }
    }

    @Override
    public Resource decode(Object source, int width, int height) throws IOException {
        return readPalette((InputStream)source);
    }

    @Override
    public String getId() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
