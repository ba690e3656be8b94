/*
 * Declares the hooks that a subclass supplies for one activity's view: a layout resource id, an
 * enabled flag, building the view into a parent for a given view type, and answering a click, the
 * last two returning a boolean.
 */
package com.mivorio.dev660614.app721481;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds a view for an activity and takes its clicks.
 */
public abstract class ActivityViewHandler {
    public abstract boolean handleView(Activity activity, ViewGroup parent, int viewType);

    protected abstract boolean handleClick(Activity activity, View view);

    protected abstract boolean isEnabled();

    protected abstract int getLayoutResId();
}
