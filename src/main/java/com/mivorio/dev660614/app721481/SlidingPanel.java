/*
 * Panel that slides up into view from the bottom, or slides down while fading out, with the slide
 * duration taken from a layout attribute. setExpanded ignores calls that do not change the state.
 * When expanding, it pins the panel to the parent's bottom and shows it. When collapsing, it hides
 * the panel at once, or after the animation if it was on screen. The expanded flag is checked
 * again when the collapse animation ends, so a panel re-expanded before then stays visible.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {
	private int duration;
	private boolean expanded;
	private Animation fadeAnimation;

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);

		duration = 300;
		expanded = false;
		fadeAnimation = null;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
		// Duration in milliseconds, or 300 when the attribute is unset.
		this.duration = a.getInt(R.styleable.SlidingPanel_slideDuration, 300);
		a.recycle();

		// Loaded once and reused by every animated collapse.
		this.fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}

	public void setExpanded(final boolean expanded, final boolean animate) {
		if (expanded == this.expanded) {
			return;
		}

		Rect r = new Rect();
		// getLocalVisibleRect returns false when no part of the panel is on screen; in that case a
		// collapse skips the animation and hides the panel directly.
		boolean wasVisible =  this.getLocalVisibleRect(r);

        AnimationSet set = new AnimationSet(true);
        Animation animation = null;

		// The flag is set before any animation starts, so hideListener sees the latest state when
		// a slide ends.
		this.expanded = expanded;
		if (this.expanded) {

			// These params apply only when the parent is a RelativeLayout; they make the panel
			// full width and pin it to the bottom edge.
			RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			parms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			this.setLayoutParams(parms);
			this.setVisibility(View.VISIBLE);
			if (animate) {
				// Slides from one panel height below its place up to 0; getHeight is the height
				// from the last layout pass.
				animation = new TranslateAnimation(0, 0, this.getHeight(), 0);
			}
		} else {
			if (animate && wasVisible) {
				animation = new TranslateAnimation(0, 0, 0, this.getHeight());
				animation.setAnimationListener(hideListener);
                // The fade is added only when collapsing, so an expand only slides.
                set.addAnimation(fadeAnimation);
			} else {
				this.setVisibility(View.GONE);
			}
		}

        if (animate && animation != null) {
            set.addAnimation(animation);
            set.setDuration(this.duration);
            // The set shares its interpolator with its children, and the duration set on it also
            // applies to each child, the fade included.
            set.setInterpolator(new AccelerateInterpolator(1.0f));
            this.startAnimation(set);
        }
	}

	Animation.AnimationListener hideListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// A panel expanded again before the slide ended stays shown.
			if (!expanded) {
				SlidingPanel.this.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Parcelable state that stores one int after the superclass state; writeToParcel and the
	 * Parcel constructor must keep the same order: super state first, then savedValue.
	 */
	static class SavedState extends BaseSavedState {
		int savedValue;

		private SavedState(Parcel in) {
			super(in);
			savedValue = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(savedValue);
		}

		/**
		 * Parcelable contract hook that rebuilds instances from a Parcel.
		 */
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
