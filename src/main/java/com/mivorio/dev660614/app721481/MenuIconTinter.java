/*
 * Tints a menu item's icon with the given colour, doing nothing for a null item or an item without
 * an icon.
 */
package com.mivorio.dev660614.app721481;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.MenuItem;

public final class MenuIconTinter {
    public static void tintIcon(MenuItem item, int color) {
        if (item != null) {
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                Drawable wrapped = DrawableCompat.wrap(drawable);
                // mutate() gives the wrapped drawable its own state, so the tint does not spread
                // to other users of the same icon.
                DrawableCompat.setTint(wrapped.mutate(), color);
                item.setIcon(wrapped);
            }
        }
    }
}
