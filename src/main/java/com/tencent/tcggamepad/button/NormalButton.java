/*
 * Turns touches on a single on-screen key into key down and up messages according to its
 * ClickMode. onTouchEvent works out the next status and sends instructions through
 * sendClickInstruction. When the status changes, it swaps the view's look between the normal and
 * pressed view models. TriggerButton overrides sendClickInstruction, so the same touch logic
 * drives its analog ramp.
 */
package com.tencent.tcggamepad.button;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonViewModel;
import com.tencent.tcggamepad.button.view.NormalButtonView;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class NormalButton extends ViewGroup implements IBaseButton {

    public ButtonStatus mStatus = ButtonStatus.NORMAL;

    /**
     * NormalButtonView
     */
    public NormalButtonView mButtonView;

    /**
     * 点击事件接口
     */
    public OnInstructionListener mListener;

    /**
     * 模型
     */
    public NormalButtonModel mButtonModel;

    /**
     * 按钮模式
     */
    public ClickMode mClickMode;

    public NormalButton(Context context, NormalButtonModel model) {
        super(context);
        this.mButtonModel = model;
        // clickMode must be a numeric string whose value is a valid ordinal: "2" gives HOLD, a
        // non-number throws NumberFormatException, and "3" throws ArrayIndexOutOfBoundsException.
        this.mClickMode = ClickMode.values()[Integer.parseInt(model.clickMode)];
        this.mButtonView = new NormalButtonView(context, model.normalViewModel);
        this.addView(mButtonView);
    }

    /**
     * When the view model for the new status is null, the view keeps its previous look.
     */
    private void updateViewForNewStatus() {
        // 进入normal状态
        if(mStatus == ButtonStatus.NORMAL && this.mButtonModel.normalViewModel != null) {
            NormalButtonViewModel normalViewModel = this.mButtonModel.normalViewModel;
            mButtonView.updateWithModel(normalViewModel);
            mButtonView.invalidate();
        }
        else if(mStatus == ButtonStatus.PRESSED && this.mButtonModel.pressedViewModel != null) {
            mButtonView.updateWithModel(this.mButtonModel.pressedViewModel);
            mButtonView.invalidate();
        }
    }

    @Override
    public void layoutView(int parentLeft, int parentTop, int maxWidth, int maxHeight) {
        int realLeft = (int) EditUtil.absoluteFloatValue(this.mButtonModel.left, maxWidth);
        int realTop = (int) EditUtil.absoluteFloatValue(this.mButtonModel.top, maxHeight);
        int realWidth = (int) EditUtil.absoluteFloatValue(this.mButtonModel.width, maxWidth);
        int realHeight = (int) EditUtil.absoluteFloatValue(this.mButtonModel.height, maxWidth);
        this.layout(realLeft, realTop, realLeft + realWidth, realTop + realHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child view always fills this view.
        this.mButtonView.layoutView(0, 0, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // oldStatus starts as the current status and ends up holding the status to switch to; the
        // branches below overwrite it.
        ButtonStatus oldStatus = mStatus;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // NORMAL sends down on press and up on lift. INSTANT sends both on press, keeps
                // the status NORMAL and sends nothing on lift. HOLD toggles between down and up on
                // each press and sends nothing on lift.
                if (mClickMode == ClickMode.NORMAL) {
                    // 按下提起, 按键模式
                    oldStatus = ButtonStatus.PRESSED;
                    // 手指按下指令
                    sendClickInstruction(true);
                } else if(mClickMode == ClickMode.INSTANT) {
                    // 点击, 松开按键模式
                    oldStatus = ButtonStatus.NORMAL;
                    // 手指按下指令
                    sendClickInstruction(true);
                    sendClickInstruction(false);
                } else if(mClickMode == ClickMode.HOLD) {
                    // 按住, 松开按键模式
                    if (mStatus == ButtonStatus.NORMAL) {
                        oldStatus = ButtonStatus.PRESSED;
                        // 手指按下指令
                        sendClickInstruction(true);
                    } else if (mStatus == ButtonStatus.PRESSED) {
                        oldStatus = ButtonStatus.NORMAL;
                        // 手指抬起指令
                        sendClickInstruction(false);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mClickMode == ClickMode.NORMAL) {
                    // 按下提起, 按键模式
                    oldStatus = ButtonStatus.NORMAL;
                    // 手指抬起指令
                    sendClickInstruction(false);
                }
                break;
            default:
                break;
        }

        // The look is refreshed only on an actual change, so an INSTANT tap never shows the
        // pressed look.
        if(oldStatus != mStatus) {
            mStatus = oldStatus;
            updateViewForNewStatus();
        }
        // The result of super is ignored; returning true keeps the rest of the gesture coming to
        // this view.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Nothing is sent without a listener, or when EditFactory gives no instruction for the key;
     * otherwise the single instruction is wrapped as a key_seq object with a one-entry keys array.
     */
    public void sendClickInstruction(boolean isRealDown) {
        String key = this.mButtonModel.key;
        String keyDown = EditFactory.getClickInstruction(key, isRealDown);
        if(keyDown != null && keyDown.length() > 0 && this.mListener != null) {
            // 创建组合指令
            JsonArray keys = new JsonArray();
            keys.add(keyDown);
            JsonObject sequence = new JsonObject();
            sequence.addProperty("type", "key_seq");
            sequence.add("keys", keys);
            this.mListener.onSend(sequence.toString());
        }
    }

    @Override
    public void setOnInstructionListener(OnInstructionListener listener) {
        this.mListener = listener;
    }
}
