/*
 * Sets a view's alpha to 0.5 while it is pressed and clickable or while it is disabled, and to 1
 * otherwise. The view's state changes must be passed to onPressedChanged and onEnabledChanged, and
 * the two setters reapply the current state at once.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Pressed and disabled looks of a view by alpha: half transparent while pressed or disabled.
 */
public class AlphaHelper {
    public static final float NORMAL_ALPHA = 1f;
    public static final float PRESSED_ALPHA = 0.5f;
    public static final float DISABLED_ALPHA = 0.5f;

    /**
     * Weak, so the helper does not keep its view alive; each method does nothing once the view is
     * gone.
     */
    public final WeakReference<View> target;
    public boolean changeAlphaWhenPress = true;
    public boolean changeAlphaWhenDisable = true;

    public AlphaHelper(View target) {
        this.target = new WeakReference<>(target);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.changeAlphaWhenPress = changeAlphaWhenPress;
        View view = target.get();
        if (view != null) {
            onPressedChanged(view, view.isPressed());
        }
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.changeAlphaWhenDisable = changeAlphaWhenDisable;
        View view = target.get();
        if (view != null) {
            onEnabledChanged(view, view.isEnabled());
        }
    }

    public void onPressedChanged(View current, boolean pressed) {
        View view = target.get();
        // A disabled view is left alone, so a press cannot lift the disabled alpha back to 1.
        if (view == null || !view.isEnabled()) {
            return;
        }
        // Clickability is read from current, which may differ from the view whose alpha is set.
        view.setAlpha(changeAlphaWhenPress && pressed && current.isClickable() ? PRESSED_ALPHA : NORMAL_ALPHA);
    }

    public void onEnabledChanged(View current, boolean enabled) {
        View view = target.get();
        if (view == null) {
            return;
        }
        view.setAlpha(changeAlphaWhenDisable && !enabled ? DISABLED_ALPHA : NORMAL_ALPHA);
    }
}
