/*
 * An analog trigger whose pressure ramps up while held and down after release, driven by a Handler
 * loop. A touch-down, or a release with pressure left, starts the loop if it is not already
 * running. On each tick, updatePressure adds or removes pressure for the elapsed intervals, clamps
 * it to 0..255 and reports pressure/255 with the pressed flag. The loop stops when the pressure
 * reaches a bound or when the view is detached.
 */
package com.tencent.tcgui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

import unnamed.LayoutParams;

public class TriggerView extends ButtonView {

    /**
     * Used as Message.what, so the handler acts only on this view's own messages.
     */
    public int messageId = (int)(System.nanoTime() + Math.random() * 10000 % 10000);
    public long lastTime;
    public float pressure;
    public boolean animating;
    /**
     * Set on down and cleared on up/cancel. Each tick reads it to decide whether pressure rises or
     * falls.
     */
    public boolean held = false;
    public int intervalMs = 4;
    /**
     * Handler() binds to the Looper of the thread that constructs the view. The handler holds the
     * view only weakly, so pending messages do not keep it alive.
     */
    public ViewHandler handler = new ViewHandler(this);

    public TriggerView(Context context) {
        super(context);
    }

    public TriggerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriggerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int getMessageId(TriggerView view){
        return view.messageId;
    }

    public static boolean isAnimating(TriggerView view){
        return view.animating;
    }

    public static int getInterval(TriggerView view){
        return view.intervalMs;
    }

    @Override
    public void onDetachedFromWindow() {
        // With animating false, the next tick does not reschedule. A message already queued can
        // still run one more update.
        animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            held = true;
            if(!animating){
                animating = true;
                handler.sendEmptyMessageDelayed(messageId, intervalMs);
                lastTime = System.currentTimeMillis();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            held = false;
            // If the loop is already running, it simply sees held=false on its next tick and
            // starts falling.
            if(!animating && pressure > 0){
                animating = true;
                handler.sendEmptyMessageDelayed(messageId, intervalMs);
                lastTime = System.currentTimeMillis();
            }
        }

        return true;
    }

    @Override
    public void setConfig(LayoutParams config) {
        super.setConfig(config);
        // The interval is the configured duration divided by 250, with a minimum of 1. For
        // example, 1000 ms gives 4 ms, so a full rise of 255 intervals takes about 1 s and the
        // fall takes half that; 100 ms rounds to 0 and becomes 1.
        intervalMs = config.getDurationMillis() / 250;
        intervalMs = intervalMs > 0 ? intervalMs : 1;
    }

    public void updatePressure(){
        long now = System.currentTimeMillis();
        long steps = (now - lastTime) / intervalMs;
        lastTime += steps * intervalMs;
        if(held){
            // Counts whole intervals since lastTime, which advances by the intervals counted; a
            // partial interval carries over to the next tick.
            pressure += (float)steps;
            if(pressure >= 255){
                pressure = 255;
                animating = false;
            }
        }else{
            // After release, pressure falls two units per whole interval.
            pressure -= (float)(steps * 2);
            if(pressure <= 0){
                pressure = 0;
                animating = false;
            }
        }
        pressed = pressure > 0;
        invalidate();

        if (listener != null) {
            // Pressure is normalized to 0..1. For example, 51 is sent as 0.2.
            listener.onButtonEvent(config.getMode(), (float)(pressure * 1.0 / 255), pressed);
        }
    }

    static class ViewHandler extends Handler {
        public WeakReference<TriggerView> viewRef;

        public ViewHandler(TriggerView view){
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with a different what are ignored, and so are messages that arrive after
            // the view has been garbage-collected.
            if(viewRef.get() != null && msg.what == getMessageId(viewRef.get())){
                viewRef.get().updatePressure();
                if(isAnimating(viewRef.get())){
                    // The handler reschedules itself only while animating is true, which
                    // updatePressure clears at either bound.
                    sendEmptyMessageDelayed(getMessageId(viewRef.get()), getInterval(viewRef.get()));
                }
            }
        }
    }
}
