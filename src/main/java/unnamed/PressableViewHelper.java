/*
 * Gives a view a pressed-state background from styled attributes, built from either a drawable
 * resource or a solid colour. The constructor reads the press mode, an alpha fraction and an
 * optional drawable, and applies the drawable at once when one is present. Both paths build a
 * StateListDrawable. Its pressed entry, depending on the mode, gets a black colour filter or
 * reduced opacity, both scaled by the same alpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.view.View;

import com.fenrelor.syb.R;

/**
 * 根据属性为视图设置按下状态的背景。
 */
public class PressableViewHelper {
    /**
     * Mode 0 filters with SRC_ATOP and mode 1 lowers the drawable's own opacity; mode 2 and any
     * unknown value filter with DST_ATOP.
     */
    private static final int MODE_ALPHA = 0;
    private static final int MODE_COLOR_BURN = 1;
    private static final int MODE_ALPHA_COMPATIBLE = 2;
    public Context context;
    public View view;
    public float pressAlpha;
    public int pressMode;

    public PressableViewHelper(Context context, View view, AttributeSet attrs) {
        this.context = context;
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PressableView);
        pressMode = a.getInteger(3, MODE_ALPHA);
        // The default fraction is 0.2 in alpha mode and 0.7 otherwise; with base 1, an attribute
        // of 20% reads as 0.2.
        if(pressMode == MODE_ALPHA)
            pressAlpha = a.getFraction(0, 1, 1, 0.2f);
        else
            pressAlpha = a.getFraction(0, 1, 1, 0.7f);
        int resId = a.getResourceId(2, 0);
        a.recycle();
        // Without a drawable attribute no background is set, and applyPressedColor can still be
        // called for a colour background.
        if (resId == 0) {
            return;
        }
        setPressedBackground(pressAlpha, resId);
    }

    public void applyPressedColor(int pressedColor) {
        StateListDrawable bg = new StateListDrawable();
        ColorDrawable pressedDrawable = new ColorDrawable();
        pressedDrawable.setColor(pressedColor);
        pressedDrawable.mutate();
        switch (pressMode) {
            case MODE_ALPHA:
                pressedDrawable.setColorFilter(withAlpha(Color.BLACK, toAlphaByte(pressAlpha)), PorterDuff.Mode.SRC_ATOP);
                break;
            case MODE_COLOR_BURN:
                pressedDrawable.setAlpha(toAlphaByte(pressAlpha));
                break;
            case MODE_ALPHA_COMPATIBLE:
            default:
                pressedDrawable.setColorFilter(withAlpha(Color.BLACK, toAlphaByte(pressAlpha)), PorterDuff.Mode.DST_ATOP);
                break;
        }
        ColorDrawable drawable = new ColorDrawable();
        drawable.setColor(pressedColor);
        // The pressed entry goes in before the empty state set, because a StateListDrawable uses
        // the first matching entry and the empty set matches every state.
        bg.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
        bg.addState(new int[] {}, drawable);
        view.setBackgroundDrawable(bg);
    }

    public final Drawable createStateDrawable(@DrawableRes int resId, float alpha) {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[] { android.R.attr.state_pressed }, createPressedDrawable(resId, alpha));
        // The unpressed entry is a separate, unmodified load of the same resource.
        bg.addState(new int[] {}, context.getResources().getDrawable(resId));
        return bg;
    }

    public final void setPressedBackground(@FloatRange(from = 0.0, to = 1.0) float alpha, @DrawableRes int resId) {
        Drawable bg = createStateDrawable(resId, alpha);
        view.setBackgroundDrawable(bg);
    }

    public final Drawable createPressedDrawable(@DrawableRes int resId, float alpha) {
        Drawable up = context.getResources().getDrawable(resId);
        // Drawables loaded from resources share constant state; mutating first keeps the filter or
        // alpha off other users of the same resource.
        up.mutate();
        switch (pressMode) {
            case MODE_ALPHA:
                up.setColorFilter(withAlpha(Color.BLACK, toAlphaByte(alpha)), PorterDuff.Mode.SRC_ATOP);
                break;
            case MODE_COLOR_BURN:
                up.setAlpha(toAlphaByte(alpha));
                break;
            case MODE_ALPHA_COMPATIBLE:
            default:
                up.setColorFilter(withAlpha(Color.BLACK,toAlphaByte(alpha)), PorterDuff.Mode.DST_ATOP);
                break;
        }
        return up;
    }

    public final int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        int S = alpha;
        return Color.argb(S, Color.red(color), Color.green(color), Color.blue(color));
    }

    public final int toAlphaByte(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Truncates rather than rounds: 0.2 gives 51, and 0.7 gives 178 (from 178.5).
        return (int) (0xFF * alpha);
    }
}
