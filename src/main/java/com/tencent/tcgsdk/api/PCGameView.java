package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.tcgsdk.TLog;

import java.util.Locale;

/**
 * Game view of a remote PC game: the picture of the remote desktop, and touches turned into mouse
 * events. How a touch moves the cursor depends on the cursor type: TOUCH puts the cursor under the
 * finger, RELATIVE_TOUCH and RELATIVE_MOVE move it by the finger's travel like a touch pad, and
 * the NO_CURSOR types only click. A short tap clicks the touch click key.
 */
public abstract class PCGameView<T extends IViewRenderer> extends SimpleGameView<T> implements IDesktopListener {
    public static final String TAG = "PCGameView";
    /** A touch shorter than this, moving less than TAP_SLOP pixels, is a click. */
    public static final long TAP_TIMEOUT = 200;
    public static final float TAP_SLOP = 10;

    public ITcgSdk mSDK;
    public CursorType mCursorType = CursorType.TOUCH;
    public CursorType.TouchClickKey mTouchClickKey = CursorType.TouchClickKey.MOUSE_LEFT;
    public boolean mCursorShowing = true;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private long mDownTime;
    private boolean mMoved;

    public PCGameView(Context context) {
        super(context);
    }

    public PCGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PCGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Registers the view for stats, reconnects, the session and the remote desktop;
     * onDetachedFromWindow removes them again. Call this before any touch reaches the view.
     */
    public void setSDK(ITcgSdk sdk) {
        mSDK = sdk;
        mSDK.registerStatsListener(this);
        mSDK.registerReconnectListener(this);
        mSDK.registerTcgListener(this);
        mSDK.registerRemoteDesktopChangeListener(this);
    }

    public void setCursorType(CursorType cursorType) {
        TLog.d(TAG, "setCursorType:" + cursorType);
        mCursorType = cursorType;
    }

    public CursorType getCursorType() {
        return mCursorType;
    }

    public void setTouchClickKey(CursorType.TouchClickKey key) {
        mTouchClickKey = key;
    }

    @Override
    public void onDesktop(int left, int top, int width, int height, boolean cursorShowing) {
        mCursorShowing = cursorShowing;
        onDesktopUpdated(left, top, width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleMotion(event);
    }

    /** Turns one touch event into mouse moves and clicks on the remote desktop. */
    public boolean handleMotion(MotionEvent event) {
        if (mSDK == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mDownTime = event.getEventTime();
                mMoved = false;
                if (mCursorType == CursorType.TOUCH) {
                    moveTo(x, y);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - mDownX) > TAP_SLOP || Math.abs(y - mDownY) > TAP_SLOP) {
                    mMoved = true;
                }
                if (mCursorType == CursorType.TOUCH) {
                    moveTo(x, y);
                } else if (mCursorType == CursorType.RELATIVE_TOUCH || mCursorType == CursorType.RELATIVE_MOVE) {
                    int dx = Math.round(toRemoteX(x) - toRemoteX(mLastX));
                    int dy = Math.round(toRemoteY(y) - toRemoteY(mLastY));
                    if (dx != 0 || dy != 0) {
                        mSDK.mouseDeltaMove(dx, dy);
                    }
                    // An axis whose delta rounds to zero keeps its last position, so small moves add up.
                    if (dx == 0) {
                        x = mLastX;
                    }
                    if (dy == 0) {
                        y = mLastY;
                    }
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved && event.getEventTime() - mDownTime < TAP_TIMEOUT && mCursorType != CursorType.RELATIVE_MOVE) {
                    click();
                }
                return true;
            default:
                return true;
        }
    }

    private void click() {
        if (mTouchClickKey == CursorType.TouchClickKey.MOUSE_RIGHT) {
            mSDK.sendMouseRight(true);
            mSDK.sendMouseRight(false);
        } else {
            mSDK.sendMouseLeft(true);
            mSDK.sendMouseLeft(false);
        }
    }

    private void moveTo(float x, float y) {
        if (mRemoteWidth == 0 || mRemoteHeight == 0 || mLocalWidth == 0 || mLocalHeight == 0) {
            TLog.e(TAG, String.format(Locale.ENGLISH, "Cannot calculate remote coordinate! remote[%d,%d] local[%d,%d]",
                    mRemoteWidth, mRemoteHeight, mLocalWidth, mLocalHeight));
            return;
        }
        int remoteX = (int) Math.min(Math.max(0, toRemoteX(x)), mRemoteWidth - 1);
        int remoteY = (int) Math.min(Math.max(0, toRemoteY(y)), mRemoteHeight - 1);
        mSDK.mouseMove(remoteX, remoteY);
    }

    // The local render area is centred in the view, as in MobileView.
    private float toRemoteX(float x) {
        if (mLocalWidth == 0) {
            return x;
        }
        return (x + (mLocalWidth - getWidth()) / 2f) * mRemoteWidth / mLocalWidth;
    }

    private float toRemoteY(float y) {
        if (mLocalHeight == 0) {
            return y;
        }
        return (y + (mLocalHeight - getHeight()) / 2f) * mRemoteHeight / mLocalHeight;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSDK != null) {
            mSDK.unRegisterTcgListener(this);
            mSDK.unRegisterStatsListener(this);
            mSDK.unRegisterReconnectListener(this);
            mSDK.unRegisterRemoteDesktopChangeListener(this);
        }
    }
}
