/*
 * Turns drags on an analog stick into axis messages. onTouchEvent forwards DOWN and MOVE to
 * onTouchMove, which converts the finger offset into an angle and distance, clamps the knob to the
 * outer rim and sends x and y in -32767..32767 through sendInstruction. sendInstruction remembers
 * the last values in mLastX/mLastY, and on UP or CANCEL damperToZero uses them to send a stepped
 * return to zero. Messages are typed axisleft or axisright by the model key.
 */
package com.tencent.tcggamepad.button;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.StickButtonModel;
import com.tencent.tcggamepad.button.view.StickButtonView;
import com.tencent.tcggamepad.utils.EditUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class StickButton extends ViewGroup implements IBaseButton {

    public static final String TAG = "StickButton";

    // 摇杆实体
    public StickButtonView mButtonView;
    public final StickButtonModel mModel;
    // 点击事件接口
    public OnInstructionListener mListener;
    /**
     * Last axis values sent; damperToZero starts its ramp from them.
     */
    public int mLastX = 0;
    public int mLastY = 0;

    public StickButton(Context context, StickButtonModel model) {
        super(context);
        this.mModel = model;
        if(this.mModel == null) {
            return;
        }
        this.setClipChildren(false); // 可以不被父ViewGroup的坐标所限制
        this.mButtonView =  new StickButtonView(context, this.mModel);
        this.addView(this.mButtonView);
    }

    @Override
    public void layoutView(int parentLeft, int parentTop, int maxWidth, int maxHeight) {

        int realLeft = (int) EditUtil.absoluteFloatValue(this.mModel.left, maxWidth);
        int realTop = (int) EditUtil.absoluteFloatValue(this.mModel.top, maxHeight);

        int realWidth = (int) EditUtil.absoluteFloatValue(this.mModel.width, maxWidth);
        int realHeight = (int) EditUtil.absoluteFloatValue(this.mModel.height, maxWidth);
        this.layout(realLeft, realTop, realLeft + realWidth, realTop + realHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        this.mButtonView.layoutView(0, 0, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Unlike DpadButton there is no dead zone, so the first touch already sends a
                // non-zero value unless it lands exactly on the centre.
                mButtonView.setInnerCenter((int) event.getX(), (int) event.getY());
                mButtonView.setPressedStatus(true); // 更改状态
                // 手指按下指令
                onTouchMove(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mButtonView.setPressedStatus(false); // 更改状态
                // 手指抬起指令
                damperToZero();
            default:
                return true;
        }
    }

    /**
     * All steps go out in a single key_seq message, not spread over time. Each axis snaps straight
     * to zero unless a third of its magnitude exceeds 1000 (magnitude 3003 or more), in which case
     * it drops by that third per entry; the list always ends with (0, 0). Example: last values
     * (32767, -9000) give steps 10922 and 3000 and the entries (21845,-6000), (10923,-3000),
     * (1,0), (0,0).
     */
    private void damperToZero() {
        if (this.mListener == null) {
            return;
        }
        // 分步归零: 数值较大时每次减去三分之一, 否则直接归零
        int x = Math.abs(mLastX);
        int y = Math.abs(mLastY);
        int dampedStepX = (int)Math.floor(x / 3.0);
        int dampedStepY = (int)Math.floor(y / 3.0);

        // signX, signY表示方向, deltaX, deltaY表示每次减去的步长
        int signX = mLastX >= 0 ? 1 : -1;
        int signY = mLastY < 0 ? -1 : 1;
        int deltaX = dampedStepX > 1000 ? dampedStepX : x;
        int deltaY = dampedStepY > 1000 ? dampedStepY : y;

        int differX = x - deltaX;
        int differY = y - deltaY;

        JsonArray keys = new JsonArray();

        while (true) {
            // Clamping keeps an axis that has finished from going negative while the other is
            // still stepping.
            differX = Math.max(differX, 0);
            differY = Math.max(differY, 0);
            // 创建组合指令
            JsonObject json = new JsonObject();
            if (this.mModel.key.equals("stick_left")) {
                json.addProperty("type", "axisleft");
            }
            if (this.mModel.key.equals("stick_right")) {
                json.addProperty("type", "axisright");
            }
            json.addProperty("x", differX * signX);
            json.addProperty("y", differY * signY);
            keys.add(json.toString());

            // 已归零, 组装全部指令上送
            if (differX == 0 && differY == 0) {
                break;
            }
            differX -= deltaX;
            differY -= deltaY;
        }
        JsonObject sequence = new JsonObject();
        sequence.addProperty("type", "key_seq");
        sequence.add("keys", keys);
        this.mListener.onSend(sequence.toString());
    }

    private void onTouchMove(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        float centerX = mButtonView.mCenterX;
        float centerY = mButtonView.mCenterY;
        float stickX = touchX - centerX;
        float stickY = touchY - centerY;
        float angle;
        // The angle is measured clockwise from straight up on the y-down screen: up 0, right π/2,
        // down π, left 3π/2.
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

        // 判断是否超出最大范围, 超出后将内圆的摇杆位置拉回到最大半径处, 保持方向不变, 上送的数字保持最大值
        if (distance > mButtonView.mOuterRadius) {
            touchX = (float)(centerX + mButtonView.mOuterRadius * Math.sin(angle));
            touchY = (float)(centerY - mButtonView.mOuterRadius * Math.cos(angle));
            // Keeping the distance at the radius makes a finger beyond the rim send full
            // deflection.
            distance = mButtonView.mOuterRadius; // 更新为最大半径
        }

        mButtonView.setInnerCenter((int) touchX, (int) touchY);

        // sinValue: [-1, 1]
        // cosValue: [-1, 1]
        // xValue: [-32767, 32767]
        // yValue: [-32767, 32767]
        double sinValue = Math.sin(angle);
        double cosValue = Math.cos(angle);
        // Scales the distance so the rim maps to 32767. With radius 100, a finger 50 px straight
        // up gives angle 0, x 0 and y 16383 after truncation, so up is positive y even though
        // screen y grows downward.
        double scaledDistance = distance * 32767.0F / mButtonView.mOuterRadius;
        double xValue = sinValue * scaledDistance;
        double yValue = cosValue * scaledDistance;
        sendInstruction((int)xValue, (int)yValue);
    }

    /**
     * Records the values before sending so the release ramp starts from the last reported
     * position.
     */
    private void sendInstruction(int x, int y) {
        if (this.mListener == null) {
            return;
        }
        mLastX = x;
        mLastY = y;
        // 创建组合指令
        JsonObject json = new JsonObject();
        if (this.mModel.key.equals("stick_left")) {
            json.addProperty("type", "axisleft");
        }
        if (this.mModel.key.equals("stick_right")) {
            json.addProperty("type", "axisright");
        }
        json.addProperty("x", x);
        json.addProperty("y", y);
        JsonArray keys = new JsonArray();
        keys.add(json.toString());

        JsonObject sequence = new JsonObject();
        sequence.addProperty("type", "key_seq");
        sequence.add("keys", keys);
        this.mListener.onSend(sequence.toString());
    }

    @Override
    public void setOnInstructionListener(OnInstructionListener listener) {
        this.mListener = listener;
    }
}
