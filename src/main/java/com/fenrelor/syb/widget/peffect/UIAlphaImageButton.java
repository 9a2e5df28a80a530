/*
 * Forwards pressed and enabled state changes to an AlphaHelper, and exposes its two switches as
 * setters.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import unnamed.AlphaHelper;

/**
 * 自定义ImageButton 增加点击时透明度效果
 */

public class UIAlphaImageButton extends AppCompatImageButton {

    public AlphaHelper alphaHelper;

    public UIAlphaImageButton(Context context) {
        super(context);
    }

    /**
     * Created on first use by any caller, since no constructor builds it; every later call shares
     * the same instance.
     */
    public final AlphaHelper getAlphaHelper() {
        if (alphaHelper == null) {
            alphaHelper = new AlphaHelper(this);
        }
        return alphaHelper;
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    @Override
    public void setPressed(boolean pressed) {
        // super runs first, so the view's pressed state is already updated when the helper is told
        // about it.
        super.setPressed(pressed);
        getAlphaHelper().onPressedChanged(this, pressed);
    }

    public UIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIAlphaImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Same order as setPressed: the enabled state is stored before the helper reacts.
        getAlphaHelper().onEnabledChanged(this, enabled);
    }
}
