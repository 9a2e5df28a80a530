/*
 * Creates a PressableViewHelper for this layout from its XML attributes; unlike the image and text
 * variants, there is no getter, only the public field.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.PressableViewHelper;

/**
 * 提供点击效果的自定义LinearLayout
 */
public class PressableLinearLayout extends LinearLayout {

    public PressableViewHelper pressEffect;

    public PressableLinearLayout(Context context) {
        this(context, null);
    }

    public PressableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends up here through this(...), so the helper always exists.
        pressEffect = new PressableViewHelper(context, this, attrs);
    }



}
