/*
 * Do-nothing view handler that handles no view and no click, and stays disabled with no layout
 * resource.
 */
package com.mivorio.dev660614.app721481;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullClickViewHandler  extends ActivityViewHandler {
    @Override
    public boolean handleView(Activity activity, ViewGroup parent, int viewType) {
        return false;
    }

    @Override
    protected boolean handleClick(Activity activity, View view) {
        return false;
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        // Returning 0 means there is no layout resource to inflate.
        return 0;
    }
}
