/*
 * Contract for supplying an array of class names for a given context.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;

public interface ClassNamesProvider {
    String[] getClassNamesArray(final Context context);
}
