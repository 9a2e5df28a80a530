/*
 * A latching ButtonView. Only ACTION_UP flips pressed, so each complete tap switches between the
 * two faces and reports the new state with the value 0.
 */
package com.tencent.tcgui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ToggleView extends ButtonView {

    public ToggleView(Context context) {
        super(context);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cancel is ignored, so an interrupted gesture leaves the state as it was. Down and move
        // are consumed without effect.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            pressed = !pressed;

            if (listener != null) {
                listener.onButtonEvent(config.getMode(), 0, pressed);
            }

            invalidate();
        }
        return true;
    }
}
