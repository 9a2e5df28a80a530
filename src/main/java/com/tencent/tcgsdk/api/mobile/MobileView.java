/*
 * Base game view that turns Android multi-touch MotionEvents into remote touch messages.
 * onTouchEvent reports the acting pointer for down and up, and every pointer for moves. send maps
 * view coordinates onto the remote desktop resolution and forwards them through the ITcgSdk given
 * to setSDK. setSDK registers this view for stats, reconnect, lifecycle and desktop callbacks, and
 * onDetachedFromWindow removes them. Desktop geometry from the SDK is passed to the base class
 * through onDesktopUpdated.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.api.SimpleGameView;

import java.util.Locale;

public abstract class MobileView<T extends IViewRenderer> extends SimpleGameView<T> implements IDesktopListener {
    public static final String TAG = "MobileGameView";
    /**
     * Assigned only in setSDK, so setSDK must be called before any touch reaches send.
     */
    public ITcgSdk mSDK;

    public MobileView(Context context) {
        this(context, null);
    }

    public MobileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDebugView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TLog.d(TAG, new String[]{String.valueOf(event)});
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Extracts the index of the pointer that changed; for example, a second finger
                // down gives action 0x0105, and (0x0105 & 0xff00) >> 8 = 1.
                final int downPointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int id = event.getPointerId(downPointerIndex);
                send(ITcgSdk.ACTION_DOWN, id, event.getX(downPointerIndex), event.getY(downPointerIndex), event.getEventTime(), event.getPressure(downPointerIndex));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                final int upPointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int id2 = event.getPointerId(upPointerIndex);
                send(ITcgSdk.ACTION_UP, id2, event.getX(upPointerIndex), event.getY(upPointerIndex), event.getEventTime(), event.getPressure(upPointerIndex));
                return true;
            // All other masked actions, such as cancel, are consumed without sending anything;
            // only ACTION_MOVE reports each active pointer.
            default:
                MotionEvent.PointerProperties pp = new MotionEvent.PointerProperties();
                final int count = event.getPointerCount();
                for (int i = 0; i < count; i++) {
                    event.getPointerProperties(i, pp);
                    // coordinates are read by pointer index, the id only tags the finger
                    float x = event.getX(i);
                    float y = event.getY(i);
                    float pressure = event.getPressure(i);
                    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        send(ITcgSdk.ACTION_MOVE, pp.id, x, y, event.getEventTime(), pressure);
                    }
                }
        }
        return true;
    }

    private void send(int type, int id, float x, float y, long time, float pressure) {
        // Shifts view coordinates by half the size difference, treating the view as centred in the
        // local area; for example, local width 1200 and view width 1080 give offset 60, so x=100
        // becomes 160.
        int offsetX = (mLocalWidth - getWidth()) / 2;
        int offsetY = (mLocalHeight - getHeight()) / 2;
        x += offsetX;
        y += offsetY;
        // This guard runs before the division below; until both remote and local sizes are known,
        // touches are logged and dropped.
        if (mRemoteWidth == 0 || mRemoteHeight == 0 || mLocalWidth == 0 || mLocalHeight == 0) {
            TLog.e(TAG, new String[]{String.format(Locale.ENGLISH, "Cannot calculate remote coordinate! remote[%d,%d] " +
                            "local[%d,%d]",
                    mRemoteWidth, mRemoteHeight, mLocalWidth, mLocalHeight)});
            return;
        }
        // Scales into remote pixels and clamps to [0, size-1]; for example, 160 * 1920 / 1200 =
        // 256.
        x = Math.min(Math.max(0, x * mRemoteWidth / mLocalWidth), mRemoteWidth - 1);
        y = Math.min(Math.max(0, y * mRemoteHeight / mLocalHeight), mRemoteHeight - 1);
        if (x < 0 || y < 0 || x > mRemoteWidth || y > mRemoteHeight) {
            return;
        }
        mSDK.sendTouch(x, y, type, id, mRemoteWidth, mRemoteHeight, time);
    }

    @Override
    public void setupDebugView() {
        super.setupDebugView();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mDebugView.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mDebugView.setLayoutParams(lp);
    }

    public void setSDK(ITcgSdk sdk) {
        mSDK = sdk;
        mSDK.registerStatsListener(this);
        mSDK.registerReconnectListener(this);
        mSDK.registerTcgListener(this);
        mSDK.registerRemoteDesktopChangeListener(this);
    }

    @Override
    public void onDesktop(int left, int top, int width, int height, int orientation) {
        onDesktopUpdated(left, top, width, height);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mSDK) {
            mSDK.unRegisterTcgListener(this);
            mSDK.unRegisterStatsListener(this);
            mSDK.unRegisterReconnectListener(this);
            mSDK.unRegisterRemoteDesktopChangeListener(this);
        }
    }
}
