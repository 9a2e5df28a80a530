/*
 * Turns touches on a four-button direction pad into key press and release messages.
 * dispatchTouchEvent decides on ACTION_DOWN whether this view takes the gesture. onTouchEvent and
 * onTouchMove move the knob in DpadButtonView and use calcVaildIndex to map the finger's angle to
 * one of eight sectors. updateIndex compares the buttons for the new sector with those in
 * touchBtnA/touchBtnB and sends only the changes to mListener as one "key_seq" JSON object.
 * touchIndex, touchBtnA and touchBtnB keep their values between events until updateIndex(-1) on
 * release.
 */
package com.tencent.tcggamepad.button;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.button.view.DpadButtonView;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class DpadButton extends ViewGroup implements IBaseButton {

    public static final String TAG = "TCGDpadButton";

    /**
     * Ascending upper bounds that calcVaildIndex tests in order; the first bound above the shifted
     * angle gives the sector index. Even sectors are 0.5236 wide and odd ones 1.0472 wide, so each
     * of the four straight directions gets a narrower arc than each diagonal.
     */
    public static float[] subAngleList = new float[] {
            0.5235988F,
            1.5707964F,
            2.0943952F,
            3.1415927F,
            3.6651917F,
            4.712389F,
            5.2359877F,
            6.2831855F
    };

    // 拖动到左侧悬浮
    public static final String kStyleFloatLeft   = "left";
    // 拖动到右侧悬浮
    public static final String kStyleFloatRight  = "right";
    // 固定摇杆位置，不能拖动
    public static final String kStyleFixed       = "fixed";

    // 摇杆实体
    public DpadButtonView mButtonView;
    // 点击事件接口
    public OnInstructionListener mListener;
    public final DpadButtonModel mModel;
    public int touchIndex = -1; // 0~7, 表示8个有效方位
    public int touchBtnA = -1; // 当前按下的主方向按钮
    public int touchBtnB = -1; // 仅在触摸到斜方位时生效的第二个按钮

    public DpadButton(Context context, DpadButtonModel model) {
        super(context);
        this.mModel = model;
        if(this.mModel == null) {
            return;
        }
        this.setClipChildren(false); // 屏幕外的动态效果不再被隐藏
        this.mButtonView =  new DpadButtonView(context, this.mModel);

        List<NormalButtonModel> buttonList = this.mModel.buttonList;
        // updateIndex reads buttonList at indices 0 to 3, so a pad without exactly four entries
        // keeps its knob view unattached.
        if (buttonList == null || buttonList.size() != 4) {
            return;
        }
        this.addView(this.mButtonView);
    }

    @Override
    public void layoutView(int parentLeft, int parentTop, int maxWidth, int maxHeight) {
        // Parent offsets are ignored and the view fills the whole area, so the float styles split
        // the full container in half; the knob itself is placed in onLayout.
        this.layout(0, 0, maxWidth, maxHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int realLeft = (int)EditUtil.absoluteFloatValue(mModel.left, getWidth());
        int realTop = (int)EditUtil.absoluteFloatValue(mModel.top, getHeight());
        mButtonView.layoutView(realLeft, realTop, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mButtonView.setInnerCenter((int) event.getX(), (int) event.getY());
                mButtonView.setPressedStatus(true); // 更改状态
                // 手指按下指令
                float touchX = event.getX();
                float touchY = event.getY();
                // Offsets from the knob centre; while the finger is inside mInnerRadius no
                // direction is pressed, until it moves out.
                float centerX = touchX - mButtonView.mCenterX;
                float centerY = touchY - mButtonView.mCenterY;
                float distance = (float) Math.sqrt(Math.pow(centerX, 2) + Math.pow(centerY, 2));
                if (distance > mButtonView.mInnerRadius) {
                    int curIndex = calcVaildIndex(centerX, centerY);
                    updateIndex(curIndex);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mButtonView.setPressedStatus(false); // 更改状态
                updateIndex(-1); // 斜方向按钮(a, b), 发送按钮按压松开指令
            default:
                return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN makes the framework send none of that gesture here.
        // Handling it without calling super leaves no child as touch target, so later events pass
        // through super to this view's onTouchEvent.
        switch (event.getActionMasked()) {
            case (MotionEvent.ACTION_DOWN): {
                // Without exactly four buttons the pad was never added, so it takes no gesture.
                if (this.mModel.buttonList == null || this.mModel.buttonList.size() != 4) {
                    return false;
                }
                float touchX = event.getX();
                float touchY = event.getY();
                float centerX = mButtonView.mCenterX;
                float centerY = mButtonView.mCenterY;

                // Float-left takes only touches in the left half and re-centres the outer ring on
                // the finger: with a width of 1000, a touch at x=400 is taken and one at x=600 is
                // left to other views.
                if (this.mModel.touchMode != null && this.mModel.touchMode.equals(kStyleFloatLeft)) {
                    if (touchX < getWidth() / 2.0) {
                        mButtonView.setOuterCenter((int)touchX, (int)touchY);
                        onTouchEvent(event);
                        return true;
                    } else {
                        return false;
                    }
                } else if(this.mModel.touchMode != null && this.mModel.touchMode.equals(kStyleFloatRight)) {
                    if (touchX > getWidth() / 2.0) {
                        mButtonView.setOuterCenter((int)touchX, (int)touchY);
                        onTouchEvent(event);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // The fixed style, and any other or null touchMode, takes only touches inside
                    // the outer circle; the distance is truncated first, so a touch 99.7 px away
                    // counts as 99.
                    int distance = (int) Math.sqrt(Math.pow(touchX - centerX, 2) + Math.pow(touchY - centerY, 2));
                    if (distance >= mButtonView.mOuterRadius) {
                        return false;
                    } else {
                        onTouchEvent(event);
                        return true;
                    }
                }
            }
            default: {
                return super.dispatchTouchEvent(event);
            }
        }
    }

    /**
     * Example: going from sector 0 (A=0) to sector 1 (A=0, B=1) presses only button 1; going on to
     * sector 2 (A=1) releases only button 0, since button 1 stays held. Releases are queued before
     * presses, and the held pair is stored even without a listener so later diffs stay correct.
     */
    private void updateIndex(int curIndex) {
        // Moves within one sector send nothing, and updateIndex(-1) with nothing held does
        // nothing.
        if (touchIndex == curIndex) {
            return ;
        }

        int note1Point = -1;
        int note2Point = -1;
        // curIndex: 0~7, 表示8个有效方位
        // note1Point: 主方向按钮
        // note2Point: 斜方位时的第二个按钮, 仅奇数方位有效
        if (curIndex >= 0) {
            int btn = curIndex / 2;
            int extraBtn = curIndex % 2;
            if (extraBtn > 0) {
                note2Point = btn + 1;
            }
            // Sector 7 gives buttons 3 and 4; 4 wraps to 0, so that diagonal pairs the last and
            // first buttons.
            if (note2Point >= 4) {
                note2Point = 0;
            }
            note1Point = btn;
        }

        // 通过当前目标方位, 首先发送旧的方位按压松开信息, 再发送新的方位按压落下信息
        JsonArray keys = new JsonArray();
        // 本次是否等于上次的界点
        // case1: touchDown: btnA
        // case2: touchMove: btnA = (curA, curB)
        // case3: touchMove: btnB = (curA, curB)
        // case4: touchMove: btnA + btnB = (curA, curB)

        // 上次的btnA, 如果上次btnA是有效的, 但是本次btnA和本次的btnA+btnB无交集, 需要发松开指令, 否则不发
        if (touchBtnA >= 0 && touchBtnA != note1Point && touchBtnA != note2Point) {
            String keyInstruction = EditFactory.getClickInstruction(mModel.buttonList.get(touchBtnA).key, false);
            if (keyInstruction != null && keyInstruction.length() > 0) {
                keys.add(keyInstruction);
            }
        }
        // 上次的btnB, 如果上次btnB是有效的, 但是本次btnA和本次的btnA+btnB无交集, 需要发松开指令, 否则不发
        if (touchBtnB >= 0 && touchBtnB != note1Point && touchBtnB != note2Point) {
            String keyInstruction = EditFactory.getClickInstruction(mModel.buttonList.get(touchBtnB).key, false);
            if (keyInstruction != null && keyInstruction.length() > 0) {
                keys.add(keyInstruction);
            }
        }
        // 本次的btnA, 如果本次btnA是有效的, 但是上次btnA和上次的btnA+btnB无交集, 需要发按下指令, 否则不发
        if (note1Point >= 0 && note1Point != touchBtnA && note1Point != touchBtnB) {
            String keyInstruction = EditFactory.getClickInstruction(mModel.buttonList.get(note1Point).key, true);
            if (keyInstruction != null && keyInstruction.length() > 0) {
                keys.add(keyInstruction);
            }
        }
        // 本次的btnB, 如果本次btnB是有效的, 但是上次btnA和上次的btnA+btnB无交集, 需要发按下指令, 否则不发
        if (note2Point >= 0 && note2Point != touchBtnA && note2Point != touchBtnB) {
            String keyInstruction = EditFactory.getClickInstruction(mModel.buttonList.get(note2Point).key, true);
            if (keyInstruction != null && keyInstruction.length() > 0) {
                keys.add(keyInstruction);
            }
        }
        touchBtnA = note1Point;
        touchBtnB = note2Point;

        touchIndex = curIndex;
        if (keys.size() > 0 && this.mListener != null) {
            // 创建组合指令
            JsonObject sequence = new JsonObject();
            sequence.addProperty("type", "key_seq");
            sequence.add("keys", keys);
            this.mListener.onSend(sequence.toString());
        }
    }

    /**
     * Measures the offset's angle clockwise from straight up on the y-down screen by adding π/2 or
     * 3π/2 to atan(y/x), depending on the side: up is 0, right π/2, down π, left 3π/2. Adding half
     * the first bound centres sector 0 on up. Example: offset (10, 0) gives π/2, about 1.833 after
     * the shift, which first falls below 2.0944, so the index is 2 and the button is 1.
     */
    private int calcVaildIndex(float centerX, float centerY) {
        float angle;
        if (Math.abs(centerX) <= 0.00001) {
            if (centerY < 0.00001) { // 点击竖轴负方向, 返回0度角
                angle = 0;
            } else { // 点击竖轴正方向, 返回180度角
                angle = (float)Math.PI;
            }
        } else {
            angle = (float)Math.atan(centerY / centerX);
            if (centerX >= 0.00001) {
                angle += (Math.PI / 2);
            } else {
                angle += (Math.PI * 3/2);
            }
        }
        angle += subAngleList[0] / 2;
        if (angle >= 2 * Math.PI) {
            angle -= 2 * Math.PI;
        }
        for(int i = 0; i < subAngleList.length; ++i) {
            if (angle < subAngleList[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The knob is clamped to the rim, but the sector comes from the raw offset: with outer radius
     * 100 and the finger 150 px to the right, the knob sits 100 px right and the index is still 2.
     * Inside mInnerRadius every direction is released.
     */
    private void onTouchMove(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        float centerX = mButtonView.mCenterX;
        float centerY = mButtonView.mCenterY;
        float stickX = touchX - centerX;
        float stickY = touchY - centerY;
        float angle;
        if (Math.abs(stickX) <= 0.00001) {
            if (touchY < centerY) { // 点击竖轴负方向, 返回0度角
                angle = 0;
            } else { // 点击竖轴正方向, 返回180度角
                angle = (float)Math.PI;
            }
        } else {
            angle = (float)Math.atan(stickY / stickX);
            if (touchX >= centerX) {
                angle += (Math.PI / 2);
            } else {
                angle += (Math.PI * 3/2);
            }
        }
        float distance = (float) Math.sqrt(Math.pow(stickX, 2) + Math.pow(stickY, 2));
        // 判断是否超出最大范围, 超出后将内圆的摇杆位置拉回到最大半径处, 保持方向不变
        if (distance > mButtonView.mOuterRadius) {
            // sin gives the x part and minus cos the y part because the angle runs clockwise from
            // up while y grows downward.
            touchX = (float)(centerX + mButtonView.mOuterRadius * Math.sin(angle));
            touchY = (float)(centerY - mButtonView.mOuterRadius * Math.cos(angle));
        }

        mButtonView.setInnerCenter((int) touchX, (int) touchY);

        if (distance < mButtonView.mInnerRadius) {
            updateIndex(-1);
        } else {
            int curIndex = calcVaildIndex(stickX, stickY);
            updateIndex(curIndex);
        }
    }

    @Override
    public void setOnInstructionListener(OnInstructionListener listener) {
        this.mListener = listener;
    }
}
