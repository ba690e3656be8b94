/*
 * Puts 2dp of space on every side of each RecyclerView item and gives the RecyclerView the same
 * padding with clipping to padding turned off. Because of that padding, content at the list's
 * edges sits 4dp in, while neighbouring items end up 4dp apart.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends  RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(Context context) {

        this.spacing = DensityUtils.dpToPx(context, 2.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Padding is reset only when the left padding differs, so repeated offset queries do not
        // set it again; any other padding with a different left value is overwritten.
        if (parent.getPaddingLeft() != spacing) {
            parent.setPadding(spacing, spacing, spacing, spacing);
            parent.setClipToPadding(false);
        }

        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
