package com.mivorio.dev660614.app721481;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image scaled down by a power of two so it fits the width and height limits.
 */
public final class SampledBitmapDecoder {
    /**
     * These limits are shared by every call, and zero or a negative value keeps the 1024 default.
     */
    static int maxHeight = 0;
    static int maxWidth = 0;

    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Limits default to 1024 unless set to a positive value
        int widthLimit = 1024;

        if (maxWidth > 0) {
            widthLimit = SampledBitmapDecoder.maxWidth;
        }

        int heightLimit = 1024;
        if (maxHeight > 0) {
            heightLimit = SampledBitmapDecoder.maxHeight;
        }

        // Don't allow the width to exceed the maximum
        if (reqWidth > widthLimit) {
            reqWidth = widthLimit;
        }

        if (reqHeight > heightLimit) {
            reqHeight = heightLimit;
        }

        // Keeps doubling until both sides fit. For example, 4000x3000 with 1024 limits tries
        // 2000x1500, then 1000x750, so the result is 4.
        while ((height / inSampleSize) > reqHeight
                || (width / inSampleSize) > reqWidth) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    /**
     * The first pass reads only the bounds. The second pass needs reset() to rewind the stream to
     * its first byte.
     */
    public static Bitmap decodeSampledBitmap(InputStream inputStream) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, 1024, 1024);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        try {
            inputStream.reset();
        } catch (IOException e) {
            // do nothing
        }
        return BitmapFactory.decodeStream(inputStream, null, options);
    }
}
