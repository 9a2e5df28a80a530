/*
 * Builds rounded, stroked backgrounds for a view from RoundTextView attributes, with setters that
 * change one value and rebuild. refreshBackground turns the stored colours, radii, stroke and dash
 * values into either a RippleDrawable or a pressed/normal StateListDrawable. It can also give a
 * TextView a pressed text colour. The constructor only reads attributes, so nothing reaches the
 * view until refreshBackground runs, either directly or through a setter.
 */
package unnamed;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

/**将圆角和边框的设置提取出来写在这里。
 * 这里提供了各种设置值的方法。
 */
public class RoundViewHelper {
    public Context context;
    public View view;

    public int cornerRadius;

    public int strokeWidth;
    public int strokeColor;

    public int solidColor;

    /**
     * These three use Integer.MAX_VALUE to mean "not set", the default given in readAttributes.
     */
    public int pressedTextColor;
    public int pressedColor;
    public int pressedStrokeColor;

    /**
     * The same two instances are restyled in place on every refresh.
     */
    public GradientDrawable normalDrawable = new GradientDrawable();
    public GradientDrawable pressedDrawable = new GradientDrawable();

    public boolean selectable;
    public boolean checkable;
    /**
     * Four x/y pairs in GradientDrawable order: top-left, top-right, bottom-right, bottom-left.
     * Each corner uses the same value for both axes.
     */
    public float[] cornerRadii = new float[8];
    public int topLeftRadius;

    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public boolean useRipple;

    public int dashWidth ;
    public int dashGap ;


    public boolean isCheckable() {
        return checkable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Only reads attributes; call a setter or refreshBackground to apply them.
     */
    public RoundViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        readAttributes(context, attrs);

    }

    public void setSolidColor(int color) {
        solidColor = color;
        refreshBackground();
    }

    public void setPressedColor(int color) {
        pressedColor = color;
        refreshBackground();
    }

    public void setBackgroundColor(int color) {
        setSolidColor(color);
    }

    public void setBackgroundColorRes(@ColorRes int colorRes) {
        setSolidColor(ContextCompat.getColor(context, colorRes));
    }

    public void setBackgroundPressColor(int color) {
        setPressedColor(color);
    }

    /**
     * Treats the argument as dp, the same as setCornerRadiusDp.
     */
    public void setCornerRadius(int radiusDp) {
        setCornerRadiusDp(radiusDp);
    }

    public void setCornerRadiusDp(int radius) {
        cornerRadius = dpToPx(radius);
        refreshBackground();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        refreshBackground();
    }

    public void setStrokeWidthDp(float dp) {
        strokeWidth = dpToPx(dp);
        refreshBackground();
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 把一些个通用属性的读取独立出来。
     * @param context 上下文对象
     * @param attrs 从xml中读取或自定义的属性对象
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        solidColor = a.getColor(0, 0);
        // Indices follow the RoundTextView styleable order. Colours and sizes default to 0, apart
        // from the three pressed colours.
        pressedColor = a.getColor(1, Integer.MAX_VALUE);
        cornerRadius = a.getDimensionPixelSize(2, 0);
        strokeWidth = a.getDimensionPixelSize(14, 0);
        strokeColor = a.getColor(12, 0);
        pressedStrokeColor = a.getColor(13, Integer.MAX_VALUE);
        pressedTextColor = a.getColor(15, Integer.MAX_VALUE);
        selectable = a.getBoolean(9, false);
        checkable = a.getBoolean(11, false);
        topLeftRadius = a.getDimensionPixelSize(5, 0);
        topRightRadius = a.getDimensionPixelSize(6, 0);
        bottomLeftRadius = a.getDimensionPixelSize(3, 0);
        bottomRightRadius = a.getDimensionPixelSize(4, 0);
        useRipple = a.getBoolean(10, false);
        dashWidth = a.getDimensionPixelSize(8,0);
        dashGap = a.getDimensionPixelSize(7,0);
        a.recycle();
    }

    /**
     * 刷新背景。
     * 针对不同的SDK版本，根据不同的相关属性设置对应的背景。
     */
    public void refreshBackground() {
        StateListDrawable bgDrawable = new StateListDrawable();

        // Ripple is used only from Lollipop on and only when requested; otherwise the state list
        // below is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && useRipple) {
            applyDrawableStyle(normalDrawable, solidColor, strokeColor);

            // The ripple colour list maps pressed, focused and activated to pressedColor and every
            // other state to solidColor. normalDrawable is the content layer, and no mask is
            // given.
            RippleDrawable rippleDrawable = new RippleDrawable(createColorStateList(solidColor, pressedColor), normalDrawable, null);

            view.setBackground(rippleDrawable);
        } else {
            applyDrawableStyle(normalDrawable, solidColor, strokeColor);

            // Explicitly not pressed, so the normal look is chosen whenever the view is not
            // pressed.
            bgDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
            // A pressed entry exists only if a pressed fill or a pressed stroke was set, and a
            // missing one falls back to its normal value. For example, setting only a pressed
            // stroke keeps solidColor as the fill.
            if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                applyDrawableStyle(pressedDrawable,
                        pressedColor == Integer.MAX_VALUE ? solidColor : pressedColor,
                        pressedStrokeColor == Integer.MAX_VALUE ? strokeColor : pressedStrokeColor);
                bgDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }
            // Catch-all entry for any state not matched above.
            bgDrawable.addState(new int[]{}, normalDrawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(bgDrawable);
            } else {
                view.setBackgroundDrawable(bgDrawable);
            }
        }

        if (view instanceof TextView) {
            if (pressedTextColor != Integer.MAX_VALUE) {
                // The current default text colour becomes the unpressed colour, so the text keeps
                // its existing look when not pressed.
                ColorStateList textColors = ((TextView) view).getTextColors();

                ColorStateList colorStateList = new ColorStateList(new int[][]{
                        {-android.R.attr.state_pressed},
                        {android.R.attr.state_pressed}},
                    new int[]{textColors.getDefaultColor(), pressedTextColor});
                ((TextView) view).setTextColor(colorStateList);
            }

        }
    }

    /**
     * 采用GradientDrawable设置各种属性。
     */
    public final void applyDrawableStyle(GradientDrawable gradientDrawable, int solidColor, int strokeColor) {
        gradientDrawable.setColor(solidColor);
        // Any positive per-corner radius switches to per-corner mode, and the uniform cornerRadius
        // is then ignored; corners left at 0 stay square.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) {
            cornerRadii[0] = cornerRadii[1] = topLeftRadius;
            cornerRadii[2] = cornerRadii[3] = topRightRadius;
            cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
            cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;
            gradientDrawable.setCornerRadii(cornerRadii);
        } else {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        // A dash width of 0 draws a solid stroke.
        gradientDrawable.setStroke(strokeWidth, strokeColor,dashWidth,dashGap);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final ColorStateList createColorStateList(int normal, int pressed) {
        // Order matters because the first matching state set wins; the empty set comes last and
        // supplies the normal colour.
        return new ColorStateList(new int[][]{
            new int[]{android.R.attr.state_pressed},
            new int[]{android.R.attr.state_focused},
            new int[]{android.R.attr.state_activated},
            new int[]{}
        },
            new int[]{
                pressed,
                pressed,
                pressed,
                normal,
            }
        );
    }
}
