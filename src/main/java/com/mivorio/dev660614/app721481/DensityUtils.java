/*
 * Converts dp to whole pixels: 5dp at density 1.5 rounds to 8.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;

final class DensityUtils {
    static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
