/*
 * A virtual analog stick: a pad bitmap with a stick bitmap that follows the finger inside a
 * circular limit and animates back home on release. applyConfig must run before touches or
 * drawing. It sets the sizes, scales the bitmaps, places the pad centre from the anchor and
 * computes the stick's home position. A touch runs onTouchEvent, then handleDrag, then moveStick,
 * which turns the offset into a normalized x, y and angle for the PlayerControls listener; a
 * release calls returnHome. stickRole picks which set of listener methods is called:
 * setPosition/start/resume/reset for LEFT_BOT, setScale/pause/stop/release otherwise.
 */
package com.tencent.tcgui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.GeometryUtil;
import unnamed.PlayerControls;
import unnamed.JoyStickConfig;
import unnamed.JoyStickAnchor;
import unnamed.PadStyle;
import unnamed.XAnimationListener;
import unnamed.YAnimationListener;

public class JoyStickView extends View {

    public PlayerControls listener;
    public PadStyle padStyle = PadStyle.FIXED;
    public JoyStickAnchor position = JoyStickAnchor.LEFT_BOT;
    public Bitmap padBitmap;
    public Bitmap stickBitmap;
    public Bitmap arrowBitmap;
    public boolean showArrow;

    /**
     * The default of 20 is replaced by applyConfig. It shrinks the pad bitmap's radius below
     * padRadius.
     */
    public float margin = 20f;
    public float centerX;
    public float centerY;
    public float stickX;
    public float stickY;
    /**
     * The top-left corner of the stick bitmap when the stick sits centred on the pad.
     */
    public float homeX;
    public float homeY;
    /**
     * Set only by an accepted ACTION_DOWN. While it is false, move events are ignored.
     */
    public boolean dragging;
    public ValueAnimator xAnimator;
    public ValueAnimator yAnimator;

    public float viewWidth;
    public float viewHeight;
    public float padWidth;
    public float padHeight;
    public int padRadius;

    public JoyStickAnchor stickRole = JoyStickAnchor.LEFT_BOT;

    public JoyStickView(Context context) {
        super(context);
    }

    public JoyStickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoyStickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyConfig(JoyStickConfig config){
        this.padStyle = config.getPadStyle();
        this.position = config.getAnchor();

        Bitmap padBmp = BitmapFactory.decodeResource(getResources(), config.getPadResId());
        Bitmap stickBmp = BitmapFactory.decodeResource(getResources(), config.getStickResId());

        this.margin = config.getMargin();
        this.viewHeight = config.getViewHeight();
        this.viewWidth = config.getViewWidth();
        this.padWidth = config.getPadWidth();
        this.padHeight = config.getPadHeight();
        this.padRadius = config.getPadRadius();

        dragging = false;
        showArrow = config.isShowArrow();
        if(showArrow){
            arrowBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(getResources(), config.getArrowResId()),
                    (int) padWidth, (int) padHeight, true);
        }

        // The pad diameter is 2 × (padRadius − margin), cast to int before doubling. For example,
        // padRadius 100 and margin 20 give a 160×160 bitmap.
        padBitmap = Bitmap.createScaledBitmap(padBmp, (int) (padRadius - margin) * 2, (int)(padRadius - margin) * 2, true);
        stickBitmap = Bitmap.createScaledBitmap(stickBmp, config.getStickRadius() * 2, config.getStickRadius() * 2, true);

        computeCenter();
        // The stick width is used for both axes, which works because the stick bitmap is square (2
        // × stickRadius on each side).
        homeX = centerX - stickBitmap.getWidth() / 2;
        homeY = centerY - stickBitmap.getWidth() / 2;

        stickX = homeX;
        stickY = homeY;
    }

    public final void computeCenter(){
        // Only the two bottom anchors place the centre. Any other anchor leaves centerX/centerY at
        // their previous values.
        switch (position){
            case LEFT_BOT:
                centerX = padWidth / 2;
                centerY = viewHeight - padHeight / 2;
                break;
            case RIGHT_BOT:
                centerX = viewWidth - (padWidth / 2);
                centerY = viewHeight - padHeight / 2;
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The pad is drawn centred on centerX/centerY, which a FLOATING touch-down moves to the
        // finger.
        if (padBitmap != null && getWidth() > 0) {
            // draw background
            canvas.drawBitmap(padBitmap, centerX - padBitmap.getWidth() / 2, centerY - padBitmap.getHeight() / 2, null);
            // draw arrow
            if(showArrow && homeX != stickX && homeY != stickY){
                // This runs only when the stick is off home on both axes, so a purely horizontal
                // or vertical offset shows no arrow. The angle is taken from the pad centre to the
                // stick bitmap's centre.
                float angle = (float) GeometryUtil.getAngle(centerX, centerY, stickX + stickBitmap.getWidth() / 2, stickY + stickBitmap.getWidth() / 2);
                // The arrow is rotated by 180 − angle around its own centre, with its unrotated
                // top-left at the pad rectangle's corner.
                drawRotated(canvas, arrowBitmap, 180.0F - angle, centerX - padWidth / 2, centerY - padHeight / 2);
            }
            // draw stick
            canvas.drawBitmap(stickBitmap, stickX, stickY, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled stick does not consume the touch, so the event passes to views underneath.
        if (!isEnabled()) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // computeCenter undoes a FLOATING move of the centre, so the pad redraws at its anchor
            // while the stick animates back to the home position fixed in applyConfig.
            dragging = false;
            computeCenter();
            returnHome();

            // returnHome has already called resume or stop, so the listener sees resume then start
            // for LEFT_BOT, and stop then pause otherwise.
            if(listener != null){
                if(stickRole == JoyStickAnchor.LEFT_BOT){
                    listener.start();
                }else{
                    listener.pause();
                }
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (padStyle){
                case FLOATING:
                    // FLOATING accepts a down only left of viewWidth/2 + padWidth/2 and at least
                    // padHeight/2 from the top. For example, viewWidth 1000 and padWidth 300 allow
                    // x up to 650.
                    if(event.getX() > viewWidth / 2 + padWidth / 2){
                        return false;
                    }
                    if(event.getY() < padHeight / 2){
                        return false;
                    }
                    // The centre jumps to the finger, so the drag starts at zero offset. Unlike
                    // FIXED, this branch makes no reset/release call.
                    centerX = event.getX();
                    centerY = event.getY();
                    dragging = true;
                    handleDrag(event);

                    break;
                case FIXED:
                    // FIXED accepts a down only inside the pad's rectangle around the current
                    // centre. Outside it, the event is refused and dragging stays false.
                    if( event.getX() < centerX - padWidth / 2 ||
                        event.getX() > centerX + padWidth / 2 ||
                        event.getY() < centerY - padHeight / 2 ||
                        event.getY() > centerY + padHeight / 2){
                        return false;
                    }else{
                        dragging = true;
                        handleDrag(event);
                        if(listener != null){
                            if(stickRole == JoyStickAnchor.LEFT_BOT){
                                listener.reset();
                            }else{
                                listener.release();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (dragging) {
            handleDrag(event);
        }

        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the view mid-drag recentres the stick like a release. Only returnHome's
        // listener calls run, not start or pause.
        if (!enabled && dragging) {
            dragging = false;
            computeCenter();
            returnHome();
        }
    }

    public final void handleDrag(MotionEvent event) {
        // A return animation may still be running. Removing its update listeners stops it from
        // moving the stick away from the finger, although the animators themselves are not
        // cancelled.
        if (xAnimator != null && yAnimator != null) {
            xAnimator.removeAllUpdateListeners();
            yAnimator.removeAllUpdateListeners();
        }

        float distance = (float) GeometryUtil.getDistance(centerX, centerY, event.getX(), event.getY());

        // The travel limit is half the difference in bitmap widths, computed in int. For example,
        // a 160 pad and a 60 stick give 50.
        double margin = (padBitmap.getWidth() - stickBitmap.getWidth()) / 2;

        if (distance <= margin) {
            moveStick(event.getX(), event.getY());
        } else {
            // Points beyond the limit go through GeometryUtil.clampToRadius with the pad centre
            // and the limit, and the returned point is used instead of the finger position.
            double[] point = GeometryUtil.clampToRadius(centerX, centerY, event.getX(), event.getY(), margin);

            moveStick((float) point[0], (float) point[1]);
        }
    }

    public void setListener(PlayerControls listener){
        this.listener = listener;
    }

    public void setPadStyle(PadStyle padStyle){
        this.padStyle = padStyle;
    }

    public void setStickRole(JoyStickAnchor role){
        this.stickRole = role;
    }

    public void moveStick(float x, float y) {
        stickX = x - stickBitmap.getWidth() / 2;
        stickY = y - stickBitmap.getHeight() / 2;
        invalidate();

        if(listener != null){
            // The offset is divided by half the travel span, so the limit edge maps to ±1. For
            // example, with pad 160 and stick 60, a 50 px offset to the right gives 50/100 × 2 =
            // 1. Y is negated so that up is positive.
            double fixedX = (x - centerX) / (padBitmap.getWidth() - stickBitmap.getWidth()) * 2;
            double fixedY = (centerY - y) / (padBitmap.getHeight() - stickBitmap.getHeight()) * 2;
            // The angle is 180 − atan2 in degrees: straight right gives 180, straight up gives 90
            // and straight left gives 0.
            double angle = 180.0F - (float) Math.toDegrees(Math.atan2(fixedY, fixedX));
            if(stickRole == JoyStickAnchor.LEFT_BOT){
                listener.setPosition((float)fixedX, (float)fixedY, (float)angle);
            }else{
                listener.setScale((float)fixedX, (float)fixedY, (float)angle);
            }
        }
    }

    public void returnHome() {

        // Each release creates new 200 ms animators that run from the current stick position to
        // home. Their update listeners receive this view.
        xAnimator = new ValueAnimator();
        xAnimator.setFloatValues(stickX, homeX);
        xAnimator.setDuration(200);
        xAnimator.start();
        xAnimator.addUpdateListener(new XAnimationListener(this));

        yAnimator = new ValueAnimator();
        yAnimator.setFloatValues(stickY, homeY);
        yAnimator.setDuration(200);
        yAnimator.start();
        yAnimator.addUpdateListener(new YAnimationListener(this));

        if(listener != null){
            if(stickRole == JoyStickAnchor.LEFT_BOT){
                listener.resume();
            }else{
                listener.stop();
            }
        }
    }

    /**
     * The bitmap is rotated about its own centre and then moved so that its unrotated top-left
     * corner lands at (x, y).
     */
    public static void drawRotated(Canvas canvas, Bitmap bmp, float degree, float x, float y) {
        Matrix m = new Matrix();
        int cx = bmp.getWidth() / 2;
        int cy = bmp.getHeight() / 2;
        m.postTranslate(-cx, -cy);
        m.postRotate(degree);
        m.postTranslate(x + cx, y + cy);
        canvas.drawBitmap(bmp, m, null);
    }
}
