/*
 * Makes a trigger key send a ramping analog value instead of a plain key message. Each call to the
 * overridden sendClickInstruction replaces the running Timer with a new one. Every 50 ms it moves
 * mDamperValue toward mMaxValue on press or toward 0 on release and sends the value through
 * sendTriggerInstruction. The value carries over, so a release mid-ramp starts from wherever the
 * press reached.
 */
package com.tencent.tcggamepad.button;

import android.content.Context;

import com.tencent.tcggamepad.button.model.TriggerButtonModel;

import java.util.Timer;
import java.util.TimerTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class TriggerButton extends NormalButton {

    public Timer mTimer;
    public int mDamperValue;
    public long mLastTriggerTime = 0;

    /**
     * Field initialisers run after the NormalButton constructor, so mButtonModel is already set
     * when maxValue and damperStep are parsed from strings.
     */
    public int mMaxValue = Integer.parseInt(((TriggerButtonModel)mButtonModel).maxValue);
    public float mDamperStep = Float.parseFloat(((TriggerButtonModel)mButtonModel).damperStep);

    public TriggerButton(Context context, TriggerButtonModel model) {
        super(context, model);
    }

    private void sendTriggerInstruction(boolean isRealDown) {
        if (this.mListener == null) {
            return;
        }

        // 创建组合指令
        JsonObject json = new JsonObject();
        if (this.mButtonModel.key.equals("trigger_lt_max")) {
            json.addProperty("type", "lt");
        }
        if (this.mButtonModel.key.equals("trigger_rt_max")) {
            json.addProperty("type", "rt");
        }
        json.addProperty("x", mDamperValue);
        json.addProperty("down", isRealDown);

        JsonArray keys = new JsonArray();
        keys.add(json.toString());

        JsonObject sequence = new JsonObject();
        sequence.addProperty("type", "key_seq");
        sequence.add("keys", keys);
        this.mListener.onSend(sequence.toString());
    }

    @Override
    public void sendClickInstruction(boolean isRealDown) {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                synchronized (TriggerButton.this) {
                    // A task whose timer has been replaced quits, and the lock keeps the timer
                    // thread and the touch thread from interleaving; onSend is therefore called on
                    // the timer thread.
                    if (mTimer != timer) {
                        return;
                    }
                    long curTime = System.currentTimeMillis();
                    // Example: with a step of 2 per millisecond and a max of 255, ticks 50 ms
                    // apart give 100, 200 and then 255 after clamping, which stops the timer; the
                    // first tick runs at once and adds about 0.
                    mDamperValue = (int) (mDamperValue + (curTime - mLastTriggerTime) * mDamperStep * (isRealDown ? 1 : -1));
                    mLastTriggerTime = curTime;
                    mDamperValue = Math.max(Math.min(mDamperValue, mMaxValue), 0);
                    // The down flag is false only on the final zero of a release.
                    boolean isZero = (mDamperValue == 0) & (isRealDown == false);
                    sendTriggerInstruction(!isZero);
                    // 手指落下, 值已经足够大; 或者 抬起, 值已经为0, 这两种情况已经送完数据, 关闭定时器
                    if (((isRealDown && (mDamperValue == mMaxValue)) || isZero) && mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            }
        };

        synchronized (this) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            mTimer = timer;
            mLastTriggerTime = System.currentTimeMillis();
            mTimer.schedule(task, 0, 50);
        }
    }
}
