package com.tencent.tcgui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import unnamed.PlayerControls;
import unnamed.LayoutParams;

/**
 * Image button that reports press and release of config.getMode() to a PlayerControls listener.
 */
public class ButtonView extends View {

    public LayoutParams config;
    public PlayerControls listener;
    public Bitmap normalBitmap;
    public Bitmap pressedBitmap;
    public boolean pressed;

    public ButtonView(Context context) {
        super(context);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setConfig(LayoutParams config) {
        this.config = config;

        Bitmap buttonBmp = null;
        Bitmap pressedBmp = null;

        try {
            // getWidth and getHeight supply the resource ids of the normal and pressed images, and
            // getStartX and getStartY the size they are scaled to.
            buttonBmp = BitmapFactory.decodeResource(getResources(), config.getWidth());
            pressedBmp = BitmapFactory.decodeResource(getResources(), config.getHeight());
            normalBitmap = Bitmap.createScaledBitmap(buttonBmp, (int) config.getStartX(), (int) config.getStartY(), true);
            pressedBitmap = Bitmap.createScaledBitmap(pressedBmp, (int) config.getStartX(), (int) config.getStartY(), true);
            pressed = false;
        } catch (Exception e) {
            Log.w("ButtonView", "init: " + e.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn before layout gives the view a width.
        if (!pressed && normalBitmap != null && getWidth() > 0) {
            canvas.drawBitmap(normalBitmap, 0, 0, null);
        }

        if (pressed && pressedBitmap != null && getWidth() > 0) {
            canvas.drawBitmap(pressedBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
            if (listener != null) {
                // A plain button always sends value 0; setConfig must have run before a touch
                // reaches here.
                listener.onButtonEvent(config.getMode(), 0, pressed);
            }
            invalidate();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            pressed = false;
            if (listener != null) {
                listener.onButtonEvent(config.getMode(), 0, pressed);
            }
            invalidate();
        }
        // Claiming every event keeps the gesture coming to this view, so the ACTION_UP arrives.
        return true;
    }

    public void setEventListener(PlayerControls listener) {
        this.listener = listener;
    }
}
