package com.fenrelor.syb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ripple button: it keeps its ripple's progress, which RippleAnimatorUpdateListener sets as its
 * animator runs. No layout here places one.
 */
public class RippleButtonView extends View {
    public float rippleProgress;

    public RippleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
