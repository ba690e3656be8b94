/*
 * Deferred activity launch: it holds a context and an intent and calls startActivity with them
 * when run. The context is held strongly until then.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {
    private final Intent intent;
    private final Context context;

    public StartActivityRunnable(final Context context, final Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        context.startActivity(intent);
    }
}
