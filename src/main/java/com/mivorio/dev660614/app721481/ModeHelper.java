/*
 * Reads the UI mode type from a context's configuration.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;
import android.content.res.Configuration;

final class ModeHelper {
    /**
     * The UI mode type of the context's configuration (normal, television, car and so on).
     */
    static int getMode(Context context) {
        // The mask drops the night-mode bits that share the uiMode field, leaving only the type.
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
    }
}
