/*
 * Creates a PressableViewHelper for this image view in its constructor, passing the attributes,
 * and exposes it through getPressEffect.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import unnamed.PressableViewHelper;

/**
 * 提供点击效果的ImageView
 */
public class PressableImageView extends AppCompatImageView {

    /**
     * The one- and two-argument constructors reach the three-argument one, so every instance gets
     * a helper.
     */
    public PressableViewHelper pressEffect;

    public PressableImageView(Context context) {
        this(context, null);
    }

    public PressableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pressEffect = new PressableViewHelper(context, this, attrs);
    }

    public PressableViewHelper getPressEffect() {
        return pressEffect;
    }
}
