/*
 * Creates a PressableViewHelper for this RelativeLayout from its XML attributes and keeps it in a
 * public field with no getter.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.PressableViewHelper;

/**
 * 提供点击效果的自定义RelativeLayout
 */
public class PressableRelativeLayout extends RelativeLayout {

    public PressableViewHelper pressEffect;

    public PressableRelativeLayout(Context context) {
        this(context, null);
    }

    public PressableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors delegate here, so every instance gets its helper.
        pressEffect = new PressableViewHelper(context, this, attrs);
    }


}
