/*
 * Shows the ad container when the screen's showsAds() is true and removes it from the layout
 * otherwise; a null container is skipped.
 */
package com.mivorio.dev660614.app721481;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The screen's ad slot. Ads are an outside service that is not rebuilt here: no ad network is
 * called, and the slot stays an empty stand-in, shown only where the screen shows ads.
 */
final class ContentAds {
    static void attach(MivorioActivity activity, LinearLayout adLayout) {
        if (adLayout != null) {
            adLayout.setVisibility(activity.showsAds() ? View.VISIBLE : View.GONE);
        }
    }
}
