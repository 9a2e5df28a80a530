/*
 * Adds a press-effect helper plus a pressed text color that follows the current skin. The
 * constructor reads pv_b_pressedTextResource, passes it through ResultCodeNormalizer, and
 * applyColorResource resolves it with SkinCompatResources before handing the color to the helper.
 * applySkin repeats that step, so the color tracks skin changes.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fenrelor.syb.R;

import unnamed.PressableViewHelper;
import unnamed.ResultCodeNormalizer;
import unnamed.SkinSupportable;

/**
 * 提供点击效果的TextView
 */
public class PressableTextView extends AppCompatTextView implements SkinSupportable {

    public PressableViewHelper pressEffect;
    public int colorResId;

    public PressableTextView(Context context) {
        this(context, null);
    }

    public PressableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before applyColorResource, which reaches the helper through getPressEffect.
        pressEffect = new PressableViewHelper(context, this, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PressableView);
        // This is the color resource later passed to applyPressedColor. It defaults to 0 when
        // absent, and a value of 0 makes applyColorResource do nothing.
        colorResId = ta.getResourceId(R.styleable.PressableView_pv_b_pressedTextResource, 0);
        // The normalized value replaces the raw id, and the zero test in applyColorResource sees
        // only this result.
        colorResId = ResultCodeNormalizer.normalizeCode(colorResId);
        ta.recycle();
        applyColorResource();
    }

    public final void applyColorResource() {
        if (colorResId != 0) {
            // The color is resolved on every call rather than cached, so a skin switch picks up
            // the new skin's color.
            int resolvedColor = skin.support.content.res.SkinCompatResources.getColor(getContext(), colorResId);
            getPressEffect().applyPressedColor(resolvedColor);
        }
    }

    @Override
    public void applySkin() {
        applyColorResource();
    }

    public PressableViewHelper getPressEffect() {
        return pressEffect;
    }
}
