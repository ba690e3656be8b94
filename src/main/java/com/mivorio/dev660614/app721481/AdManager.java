/*
 * Returns an image from a shared LRU cache, or queues its decode on one background thread. On a
 * miss, the main thread later fills the cache and calls back, so the cache is written only on the
 * main thread. Callers must handle both outcomes: an immediate result or a later callback.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads bundled asset images, one instance per app: decoded off the main thread, cached by asset
 * path, and handed to the callback on the main thread.
 */
public final class AdManager {
    private static AdManager instance;

    private final Context context;
    /**
     * Finished decodes are posted here, so cache writes and callbacks always run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker decodes one asset at a time, in the order the requests arrive; two requests
     * for the same uncached path both decode and both call back.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Sized in kilobytes, an eighth of the memory the VM may use.
     */
    private final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
        @Override
        protected int sizeOf(String key, BitmapDrawable value) {
            // Each entry is counted in kilobytes to match the capacity's unit; for example, a 256
            // MB heap gives 262144 KB, and an eighth of that is 32768 KB, while a bitmap under
            // 1024 bytes counts as 0.
            return value.getBitmap().getByteCount() / 1024;
        }
    };

    private AdManager(Context context) {
        // Keeping the application context means the shared instance does not hold the caller's
        // activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so two threads asking for the first time cannot each create an instance; the
     * context passed in later calls is ignored.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Returns the cached image at once; otherwise returns null and calls the callback once the
     * image is decoded and cached. An asset that cannot be decoded never calls back.
     */
    public BitmapDrawable loadImage(final String assetPath, final ImageLoadCallback callback) {
        BitmapDrawable cached = cache.get(assetPath);
        if (cached != null) {
            return cached;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // The stream is closed whether decoding succeeds or not; an open or read failure
                // is printed and leaves bitmap null.
                try (InputStream in = context.getAssets().open(assetPath)) {
                    bitmap = SampledBitmapDecoder.decodeSampledBitmap(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return;
                }
                final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback runs on the main thread without a null check, so a caller
                        // may pass null only for a path that is already cached.
                        cache.put(assetPath, drawable);
                        callback.onBitmapLoaded(drawable);
                    }
                });
            }
        });
        return null;
    }

    public interface ImageLoadCallback {
        void onBitmapLoaded(BitmapDrawable d);
    }
}
