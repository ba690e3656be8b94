/*
 * Answers whether the ATTACH_DATA path is used and, where it is not, whether the device falls back
 * to the system wallpaper picker, which handleFallback launches.
 */
package com.mivorio.dev660614.app721481;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/**
 * What to do where no app takes an ATTACH_DATA hand-off.
 */
final class SetAsHelper {
    /**
     * The ATTACH_DATA hand-off is offered from SDK 9 on; below it there is none.
     */
    static boolean isSupported() {
        return false;
    }

    /**
     * Amazon devices bring a wallpaper picker of their own; any other device sets the wallpaper
     * through WallpaperManager.
     */
    static boolean canHandleFallback() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static void handleFallback(Activity activity) {
        // startActivity throws ActivityNotFoundException if no installed app handles
        // ACTION_SET_WALLPAPER.
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
