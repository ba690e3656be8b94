package com.mivorio.dev660614.app721481;

import com.bumptech.glide.load.resource.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Reads one serialized SerializablePalette from the stream; width and height are ignored.
 */
public class SerializedPaletteDecoder implements com.bumptech.glide.load.e {

    private static com.bumptech.glide.load.b.l<android.support.v7.d.b> readPalette(InputStream source) throws IOException {
        // Any failure, including a wrong object type, is raised as an IOException that keeps the
        // cause.
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(source);
            SerializablePalette deserialized = (SerializablePalette) objectInputStream.readObject();

            return new c_2<>(deserialized.palette);
        }
        catch (Exception ex)  {
            throw new IOException("Cannot read palette", ex);
        }
    }

    @Override
    public com.bumptech.glide.load.b.l a(Object source, int width, int height) throws IOException {
        return readPalette((InputStream)source);
    }

    @Override
    public String a() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
