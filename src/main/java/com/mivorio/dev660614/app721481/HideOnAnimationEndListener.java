/*
 * Animation listener that sets a view to GONE when the animation ends; the view is held only
 * weakly, so a pending animation does not keep it alive.
 */
package com.mivorio.dev660614.app721481;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEndListener implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int visibilityOnEnd;

    public HideOnAnimationEndListener(View view) {
        this.viewRef = new WeakReference<View>(view);
        this.visibilityOnEnd = View.GONE;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If the view has already been collected, the end event does nothing.
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(visibilityOnEnd);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
