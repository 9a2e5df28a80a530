/*
 * Keeps ButtonView's bitmaps and drawing and replaces only the touch handling. It reports down and
 * up/cancel with the config's mode and orientation and redraws after each change.
 */
package com.tencent.tcgui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.PlayerControls;

/**
 * Behaves like ButtonView but sends config.getOrientation() instead of 0, so buttons sharing one mode
 * can be told apart by value.
 */
public class DpadView extends ButtonView {

    public DpadView(Context context) {
        super(context);
    }

    public DpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DpadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
            // The field is read once into a local, so the null check and the call use the same
            // reference.
            PlayerControls listener = this.listener;
            if (listener != null) {
                listener.onButtonEvent(config.getMode(), config.getOrientation(), pressed);
            }
            invalidate();
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = false;
            PlayerControls listener = this.listener;
            if (listener != null) {
                listener.onButtonEvent(config.getMode(), config.getOrientation(), pressed);
            }
            invalidate();
        }
        // Returning true consumes the gesture so that the up or cancel event arrives and the
        // button is released.
        return true;
    }
}
