/*
 * Tests the app's small view helpers against a real activity. They cover a panel that slides in
 * and out, an image view tinted from a colour state list, and a shared gradient drawable. They
 * also cover menu icon tinting and a listener that hides a view when its animation ends.
 * Animations are driven by advancing the main looper's clock, and drawables are checked by
 * rendering them into a bitmap and reading pixels.
 */
package com.mivorio.dev660614.app721481;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
    /**
     * JUnit creates a fresh test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Gallery119150.class).setup().get();

    /**
     * Bounds must be set before drawing, because a drawable with empty bounds fills nothing.
     */
    private static Bitmap draw(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void slidingPanelSlidesUpWithItsDurationAndIsGoneAfterSlidingDown() {
        SlidingPanel panel = new SlidingPanel(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slideDuration, "500").build());
        // A child of fixed size gives the panel something to lay out.
        panel.addView(new View(activity), 100, 100);
        RelativeLayout parent = new RelativeLayout(activity);
        parent.addView(panel);
        activity.setContentView(parent);

        panel.setExpanded(true, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Expanding pins the panel to the bottom of its RelativeLayout parent.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) panel.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(500, panel.getAnimation().getDuration());

        // One second outlasts the 500 ms slide, so the animation has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        panel.setExpanded(false, true);
        // Collapsing with animation keeps the panel visible until the slide ends.
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());

        panel.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        // An animated collapse cut short by an immediate expand must not hide the panel when its
        // animation stops.
        panel.setExpanded(false, true);
        panel.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void tintableImageViewTintFollowsItsState() {
        TintableImageView view = new TintableImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tint, "@android:color/primary_text_dark").build());
        // The enabled colour from the state list, read back from the filter the view applied.
        int enabled = ((PorterDuffColorFilter) view.getColorFilter()).getColor();
        view.setEnabled(false);
        // Disabling picks a different colour from the state list, so the filter changes.
        assertNotEquals(enabled, ((PorterDuffColorFilter) view.getColorFilter()).getColor());
    }

    @Test
    public void gradientIsSharedAndDarkensFromTopToBottom() {
        Drawable gradient = GradientDrawableCache.getGradientDrawable();
        // Each call returns the one cached instance.
        assertSame(gradient, GradientDrawableCache.getGradientDrawable());
        Bitmap drawn = draw(gradient, 10, 100);
        // The top row is fully transparent.
        assertEquals(0, Color.alpha(drawn.getPixel(5, 0)));
        assertTrue(Color.alpha(drawn.getPixel(5, 50)) < Color.alpha(drawn.getPixel(5, 99)));
        // At the bottom row the alpha is 229 out of 255, allowing 3 either way.
        assertEquals(229, Color.alpha(drawn.getPixel(5, 99)), 3);
    }

    @Test
    public void menuIconTinterTintsOnlyAnItemWithAnIcon() {
        RoboMenuItem item = new RoboMenuItem(R.id.about);
        item.setIcon(new ColorDrawable(Color.BLUE));
        MenuIconTinter.tintIcon(item, Color.GREEN);
        // After tinting, the blue icon draws green.
        assertEquals(Color.GREEN, draw(item.getIcon(), 4, 4).getPixel(2, 2));

        RoboMenuItem plain = new RoboMenuItem(R.id.about);
        MenuIconTinter.tintIcon(plain, Color.GREEN);
        // An item without an icon still has none after tinting.
        assertNull(plain.getIcon());
    }

    @Test
    public void hideOnAnimationEndHidesTheView() {
        View view = new View(activity);
        activity.setContentView(view);
        AlphaAnimation fade = new AlphaAnimation(1, 0);
        fade.setDuration(100);
        fade.setAnimationListener(new HideOnAnimationEndListener(view));
        // The 100 ms fade ends within the second that the looper advances, and the listener then
        // hides the view.
        view.startAnimation(fade);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view.getVisibility());
    }
}
