/*
 * An invisible touch area that works like a relative joystick. The finger's displacement from
 * where it went down becomes x and y clamped to −1..1, plus an angle, which are passed to
 * PlayerControls. stickRole picks the method set. The default RIGHT_BOT calls release, then
 * setScale on moves, then stop and pause; other roles call reset, setPosition, resume and start.
 * setConfig must come before any move, because moves read the pad width.
 */
package com.tencent.tcgui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.PlayerControls;
import unnamed.JoyStickConfig;
import unnamed.JoyStickAnchor;

public class TouchView extends View {

    public JoyStickConfig config;
    public PlayerControls listener;
    public float touchX;
    public float touchY;
    public JoyStickAnchor stickRole = JoyStickAnchor.RIGHT_BOT;

    public TouchView(Context context) {
        super(context);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setConfig(JoyStickConfig config) {
        this.config = config;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is the origin for every later move in the same gesture.
            touchX = event.getX();
            touchY = event.getY();
            if(listener != null){
                if(stickRole == JoyStickAnchor.RIGHT_BOT){
                    listener.release();
                }else{
                    listener.reset();
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE && listener != null) {
            float moveX = event.getX();
            float moveY = event.getY();

            float unitX = moveX - touchX;
            // Screen Y grows downward, so the difference is reversed to make an upward drag
            // positive.
            float unitY = touchY - moveY;

            // 屏幕坐标转换为标准坐标
            float x = unitX / (float)config.getPadWidth() * 2;
            // Both axes are scaled by the pad width. For example, with padWidth 200, a 50 px drag
            // gives 0.5 and a 150 px drag gives 1.5, which the clamp below cuts to 1.
            float y = unitY / (float)config.getPadWidth() * 2;

            // 修正超出范围的坐标
            if(x > 0){
                if(x > 1){
                    x = 1;
                }
            }else if(x < -1){
                x = -1;
            }

            if(y > 0){
                if(y > 1){
                    y = 1;
                }
            }else if(y < -1){
                y = -1;
            }

            // 标准坐标转为角度
            float angle = 180.0F - (float) Math.toDegrees(Math.atan2(y, x));

            // The angle uses JoyStickView's convention: right gives 180, up gives 90 and left
            // gives 0.
            if(stickRole == JoyStickAnchor.RIGHT_BOT){
                listener.setScale(x, y, angle);
            }else{
                listener.setPosition(x, y, angle);
            }
        }

        // Both end methods are called, in this order.
        if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && listener != null){
            if(stickRole == JoyStickAnchor.RIGHT_BOT){
                listener.stop();
                listener.pause();
            }else{
                listener.resume();
                listener.start();
            }
        }

        return true;
    }

    public void setEventListener(PlayerControls listener){
        this.listener = listener;
    }

    public void setStickRole(JoyStickAnchor role){
        this.stickRole = role;
    }
}
