package com.mivorio.dev660614.app721481;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class MenuIconTinter {
    /**
     * A null item, or an item without an icon, is left unchanged.
     */
    public static void tintIcon(MenuItem item, int color) {
        if (item != null) {
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                Drawable wrapped = android.support.v4.a.a.a.e(drawable);
                // mutate() keeps this color off other users of the same icon drawable.
                android.support.v4.a.a.a.a(wrapped.mutate(), color);
                item.setIcon(wrapped);
            }
        }
    }
}
