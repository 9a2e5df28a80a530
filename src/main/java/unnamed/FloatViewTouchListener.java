/*
 * Touch handler for a FloatView that tells drags apart from taps and writes all its tracking state
 * back into the view's public fields. Every event first goes to the gesture detector. Then the
 * offset since the press is computed from the previous event's coordinates, and the current raw
 * position is stored. A drag moves the view by per-event deltas once it passes 10 pixels. On
 * release, the view snaps to the nearer screen edge. A release without a drag toggles isDragging,
 * which shows the edge menu or posts message 4 to the view's handler.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.h5g.FloatView;

/**
 * Function : 监听用户触摸和点击事件
 * 1. 响应滑动
 * 2. 响应点击
 */
public class FloatViewTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;
    public final FloatView floatView;

    public FloatViewTouchListener(FloatView floatView, GestureDetector gestureDetector) {
        super();
        this.floatView = floatView;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        //如果浮动窗口在使用过程被隐藏，则直接屏蔽触摸事件
        if (floatView.isHidden) {
            // Returning false leaves the event unconsumed while the view is hidden.
            return false;
        }

        // 手势
        gestureDetector.onTouchEvent(event);

        // These fields still hold the previous event's position, so this is the distance moved
        // since the press as of the last event. For example, a press at x=100 followed by moves to
        // 105, 112 and 118 gives 0, 5 and 12; only at 118 does the 10-pixel test pass.
        floatView.rawOffsetX = floatView.startX - floatView.offsetX;
        floatView.rawOffsetY = floatView.startY - floatView.autoHideDuration;
        floatView.lastLeftMargin = (int) event.getRawX();
        floatView.lastTopMargin = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的坐标
                floatView.lastRawX = (int) event.getRawX();
                floatView.lastRawY = (int) event.getRawY();
                floatView.startX = (int) event.getRawX();
                floatView.startY = (int) event.getRawY();
                // offsetX and autoHideDuration hold the press position for the offset calculation
                // above.
                floatView.offsetX = floatView.startX;
                floatView.autoHideDuration = floatView.startY;
                floatView.showIconThenRestore(); // 显示隐藏的button
                floatView.floatIcon.clearAnimation();
                floatView.cancelPendingCallbacks();
                break;
            case MotionEvent.ACTION_MOVE:

                if (!floatView.isDragging) {
                    // Delta from the previous event; startX is then moved forward so that each
                    // move applies only its own step.
                    floatView.downX = (int) event.getRawX() - floatView.startX;
                    floatView.downY = (int) event.getRawY() - floatView.startY;
                    floatView.startX = (int) event.getRawX();
                    floatView.startY = (int) event.getRawY();

                    // 如果移动距离大于10像素
                    if (floatView.isPressed || Math.abs(floatView.rawOffsetX) >= 10 || Math.abs(floatView.rawOffsetY) >= 10) {
                        floatView.isPressed = true;
                        floatView.updateViewPosition(floatView.downX, floatView.downY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release with no drag toggles isDragging. While isDragging is true, moves are
                // ignored.
                if (!floatView.isPressed) {
                    if (!floatView.isDragging) {
                        floatView.isDragging = true;
                        floatView.showEdgeMenuAnimated();
                    } else {
                        floatView.isDragging = false;
                        floatView.handler.sendEmptyMessage(4);
                    }
                } else {
                    floatView.isPressed = false; //重置flag

                    int offsetX = Math.abs(floatView.lastLeftMargin - floatView.lastRawX);
                    int offsetY = Math.abs(floatView.lastTopMargin - floatView.lastRawY);

                    // A drag that ends within edgeThreshold of its press position in both axes
                    // still counts as a click on the icon.
                    if (offsetX < floatView.edgeThreshold && offsetY < floatView.edgeThreshold) {
                        if (floatView.clickListener != null) {
                            floatView.clickListener.onClick(floatView.floatIcon);
                        }
                    }

                    // Snaps to the nearer edge. For example, with screenWidth 1080 and floatWidth
                    // 120, a release at x=700 gives a left margin of 960, and a release at x=400
                    // gives 0.
                    int leftMargin = floatView.lastLeftMargin > floatView.screenWidth / 2 ? floatView.screenWidth - floatView.floatWidth : 0;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatView.rootView.getLayoutParams();
                    params.leftMargin = leftMargin;
                    floatView.rootView.setLayoutParams(params);

                    if (!floatView.isPressed) {
                        floatView.adjustHorizontalPosition(); // 吸附效果
                    }
                }

                break;
            default:
                break;
        }
        // While visible, every event is consumed, so the touch never reaches views underneath.
        return true;
    }
}
