/*
 * Draws a momentary on-screen button from two bitmaps and reports its press state to a
 * PlayerControls listener. setConfig decodes the normal and pressed images, scales both to the
 * configured view size and stamps a text label on each. onDraw shows one of them depending on
 * pressed. onTouchEvent sets pressed on down and clears it on up or cancel, and each time it
 * notifies the listener with the config's mode and the value 0. Subclasses reuse the bitmaps,
 * config and pressed state and override only the touch handling.
 */
package com.tencent.tcgui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import unnamed.PlayerControls;
import unnamed.LayoutParams;
import unnamed.ResourceUtil;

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

        // A failure anywhere in decoding, scaling or labelling is logged and swallowed. If the
        // pressed image fails after the normal one succeeded, the old pressedBitmap stays
        // alongside the new normal one. onDraw skips any bitmap that is still null.
        try {
            buttonBmp = BitmapFactory.decodeResource(getResources(), config.getNormalImageRes());
            pressedBmp = BitmapFactory.decodeResource(getResources(), config.getPressedImageRes());
            normalBitmap = withKeyName(Bitmap.createScaledBitmap(buttonBmp, (int) config.getViewWidth(), (int) config.getViewHeight(), true));
            pressedBitmap = withKeyName(Bitmap.createScaledBitmap(pressedBmp, (int) config.getViewWidth(), (int) config.getViewHeight(), true));
            pressed = false;
        } catch (Exception e) {
            Log.w("ButtonView", "init: " + e.getMessage());
        }
    }

    /**
     * The faces (ui_pic_joystick_<key>) are plain placeholder shapes: the key's name stands on each, as the
     * layout editor names it (the d-pad's as arrows), black or white, whichever reads on the face.
     */
    private Bitmap withKeyName(Bitmap face) {
        // Both faces take their label from the normal image's resource entry name with the prefix
        // removed. For example, an entry "ui_pic_joystick_a" becomes "a", then "A" through the
        // default branch.
        String key = getResources().getResourceEntryName(config.getNormalImageRes()).replace("ui_pic_joystick_", "");
        switch (key) {
            case "up": key = "↑"; break;
            case "down": key = "↓"; break;
            case "left": key = "←"; break;
            case "right": key = "→"; break;
            case "start": key = "Start"; break;
            case "select": key = "Select"; break;
            default: key = key.toUpperCase(Locale.ROOT);
        }
        // Canvas can only draw into a mutable bitmap, so the scaled face is copied as mutable
        // ARGB_8888 before the label is drawn onto it.
        Bitmap out = face.copy(Bitmap.Config.ARGB_8888, true);
        // Only the centre pixel is sampled. A white centre has luminance 1.0, which is above 0.18,
        // so the text is black; a black centre gives 0 and white text.
        int color = Color.luminance(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)) > 0.18f ? Color.BLACK : Color.WHITE;
        Drawable word = ResourceUtil.getWordDrawable(null, key, color);
        word.setBounds(0, 0, out.getWidth(), out.getHeight());
        word.draw(new Canvas(out));
        return out;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // getWidth() > 0 skips drawing until the view has been laid out.
        if (!pressed && normalBitmap != null && getWidth() > 0) {
            canvas.drawBitmap(normalBitmap, 0, 0, null);
        }

        if (pressed && pressedBitmap != null && getWidth() > 0) {
            canvas.drawBitmap(pressedBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and up/cancel change state. Move events are consumed without effect, because
        // the method returns true to keep receiving the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
            if (listener != null) {
                // config is read without a null check, so setConfig must have been called before
                // touches arrive.
                listener.onButtonEvent(config.getMode(), 0, pressed);
            }
            invalidate();
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = false;
            if (listener != null) {
                listener.onButtonEvent(config.getMode(), 0, pressed);
            }
            invalidate();
        }
        return true;
    }

    public void setEventListener(PlayerControls listener) {
        this.listener = listener;
    }
}
