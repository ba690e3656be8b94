/*
 * Tells a device apart by its manufacturer or brand string, with either one matching
 * case-insensitively.
 */
package com.mivorio.dev660614.app721481;

import android.os.Build;

final class DeviceInfo {
    /**
     * Whether this is a Barnes &amp; Noble Nook.
     */
    static boolean isNookDevice() {
        return "BarnesAndNoble".equalsIgnoreCase(Build.MANUFACTURER) || "NOOK".equalsIgnoreCase(Build.BRAND);
    }
}
