/*
 * ImageView that tints its drawable from a tint attribute, which may be either a colour state list
 * resource or an inline colour. The tint is applied as a SRC_IN colour filter once the attributes
 * are read. It is reapplied on each drawable state change when the list has colours for different
 * states.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView  {

    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    private ColorStateList tintList = null;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTintAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadTintAttributes(context, attrs, defStyle);
    }

    private void applyTint() {
        if (this.tintList != null) {
            // When the list has no colour for the current state, the fallback is 0, which is fully
            // transparent; with SRC_IN that makes the image invisible.
            final int color = this.tintList.getColorForState(this.getDrawableState(), 0);
            setColorFilter(color, this.tintMode);
        }
    }

    private void loadTintAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        // If a colour resource cannot be found, tintList stays null and no tint is applied, and
        // inflation carries on.
        try {
            if (context != null) {
                TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attributeSet, R.styleable.TintableImageView, defStyle, 0);

                // A resource id is loaded as a color state list; without one, the attribute is
                // read as an inline color.
                int tintResourceId = a.getResourceId(R.styleable.TintableImageView_tint, 0);
                if (tintResourceId != 0) {
                    tintList = AppCompatResources.getColorStateList(context, tintResourceId);
                }
                else {
                    tintList = a.getColorStateList(R.styleable.TintableImageView_tint);
                }
                
                a.recycle();

                // The attributes are read only after the superclass constructor has run, so the
                // first tint has to be applied here.
                applyTint();
            }
        }
        catch(Resources.NotFoundException ex) {
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only stateful lists are reapplied, since a single colour was already applied once the
        // attributes were read.
        if (tintList != null && tintList.isStateful()) {
            applyTint();
        }
    }
}
