// Stand-in for appcompat's resource helper under the name the code calls; it hands on to
// AppCompatResources.
package android.support.v7.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.content.res.AppCompatResources;

public final class b {
    /** The colour state list of a colour resource. */
    public static ColorStateList a(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
