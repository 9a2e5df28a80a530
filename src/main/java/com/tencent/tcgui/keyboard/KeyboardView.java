/*
 * Wraps an inflated keyboard implementation view and relays its key callbacks to one listener set
 * from outside. The constructor inflates the layout, finds the inner view and registers this
 * object as its listener, so events flow from the inner view through this class to the listener.
 * Down and up events for code 9006 first send the extra codes, then the original code. All events
 * are dropped while no listener is set.
 */
package com.tencent.tcgui.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.tcgui.R;
import com.tencent.tcgui.internal.keyboard.KeyboardViewImpl;

import unnamed.KeyboardListener;

public class KeyboardView extends LinearLayout implements KeyboardListener {

    public KeyboardViewImpl keyboardImpl;
    public KeyboardListener listener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so keyboardImpl is set before reset() or any
        // callback can use it.
        initView(context);
    }

    public final void initView(Context context) {
        // Passing this as the root attaches the inflated children to this LinearLayout, which is
        // why findViewById on this view can find the inner keyboard.
        LayoutInflater.from(context).inflate(R.layout.keyboard, this);
        keyboardImpl = findViewById(R.id.keyboard);
        keyboardImpl.setOnKeyboardListener(this);
    }

    public void reset(){
        keyboardImpl.reset();
    }

    @Override
    public void onKeyDown(int keyCode, boolean pressed) {
        // The null check also covers pressModifiers, which calls the listener without checking it.
        if (listener != null) {
            // The extra codes reach the listener before keyCode does, and they always carry
            // pressed=false, whatever the incoming flag is.
            pressModifiers(keyCode, pressed);
            listener.onKeyDown(keyCode, pressed);
        }
    }

    @Override
    public void onKeyUp(int keyCode, boolean pressed) {
        if (listener != null) {
            releaseModifiers(keyCode, pressed);
            listener.onKeyUp(keyCode, pressed);
        }
    }

    @Override
    public void onKeyEvent(int keyCode, boolean pressed) {
        if (listener != null) {
            listener.onKeyEvent(keyCode, pressed);
        }
    }

    // key 9006 also reports keys 17 and 32
    public final void pressModifiers(int keyCode, boolean pressed){
        if(keyCode == 9006){
            listener.onKeyDown(17, false);
            listener.onKeyDown(32, false);
        }
    }

    public final void releaseModifiers(int keyCode, boolean pressed){
        if(keyCode == 9006){
            listener.onKeyUp(17, false);
            listener.onKeyUp(32, false);
        }
    }

    public void setOnKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
