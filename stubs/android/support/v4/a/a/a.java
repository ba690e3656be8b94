// Stand-in for the support library's drawable tinting helper under the name the code calls;
// it hands on to DrawableCompat.
package android.support.v4.a.a;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class a {
    /** Wraps a drawable so that it can be tinted. */
    public static Drawable e(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    /** Tints a wrapped drawable with one colour. */
    public static void a(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
