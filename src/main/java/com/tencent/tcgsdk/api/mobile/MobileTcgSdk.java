/*
 * Extends the core SDK with mobile control. Touch and key input are serialised to JSON and sent
 * over the data channel with acknowledgement. Remote desktop changes arrive through the
 * KmMessageHandler.DesktopListener interface and are fanned out to registered IDesktopListener
 * objects. The Builder attaches a KmMessageHandler bound to the new SDK, so desktop messages reach
 * onDesktop, which reposts them to mHandler and drops them once the SDK is stopped. Control
 * commands (pointer overlay, activity launch) go through ackSend with no callback, while raw input
 * goes through doSendRawEvent and is silently discarded after stop.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IRTCResult;
import com.tencent.tcgsdk.api.ITcgListener;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.api.TcgSdkImpl;
import com.tencent.tcgsdk.internal.DataChannelManager;
import com.tencent.tcgsdk.internal.KmMessageHandler;
import com.tencent.tcgsdk.internal.StreamConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MobileTcgSdk extends TcgSdkImpl implements KmMessageHandler.DesktopListener, ITcgSdk {

    public static final String TAG = "MobileTcgSdk";
    /**
     * Listeners are kept in registration order, and register skips duplicates, so each one is
     * notified once per change; they must not register or unregister from inside onDesktop,
     * because the for-each in notifyDesktop would then throw ConcurrentModificationException.
     */
    public final List<IDesktopListener> mDesktopListeners = new ArrayList<>();

    public MobileTcgSdk(MobileTcgSdk.Builder builder, StreamConfig streamConfig) {
        super(builder, streamConfig);
    }

    public static class Builder extends TcgSdkImpl.Builder<MobileTcgSdk.Builder> {

        public Builder(Context context, long sdkAppId, ITcgListener listener, IViewRenderer viewRenderer) {
            super(context, sdkAppId, listener, viewRenderer);
        }

        @Override
        public ITcgSdk build() {
            // The SDK is created first so that the data channel handler and the lifecycle listener
            // below can both be bound to this instance before it is returned.
            MobileTcgSdk sdk = new MobileTcgSdk(this, createWebRtcClient(this));
            TLog.i(TAG, new String[]{"HW codec first:" + enableHwCodec});
            // Without this handler, desktop messages would never reach onDesktop and MobileView
            // would never learn the remote geometry.
            sdk.setDataChannelHandler(new KmMessageHandler(sdk));
            sdk.registerTcgListener(lifeCycleCallback);
            TLog.i(true, TAG, new String[]{toString()});
            return sdk;
        }
    }

    private void notifyDesktop(int left, int top, int width, int height, int orientation) {
        if (!mDesktopListeners.isEmpty()) {
            for (IDesktopListener listener : mDesktopListeners) {
                listener.onDesktop(left, top, width, height, orientation);
            }
        }
    }


    @Override
    public void onDesktop(int left, int top, int width, int height, int orientation) {
        // Runs on mHandler's thread and checks isStopped at run time, so a message queued just
        // before stop is not delivered to listeners.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    return;
                }
                notifyDesktop(left, top, width, height, orientation);
            }
        });
    }

    @Override
    public void onPeerConnected() {
        super.onPeerConnected();
        // Marks the internal state connected only if the SDK was not stopped while the base
        // connection logic ran.
        if (!isStopped()) {
            mSdkInternal.markConnected();
        }
    }

    /**
     * Wraps a shell command in an exec_android_command message; JSON errors are logged and the
     * command is dropped.
     */
    private void adb(String command) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "exec_android_command");
            object.put("command", command);
            ackSend("adb:" + command, object.toString(), null);
        } catch (Exception e) {
            TLog.e(TAG, new String[]{"game resume->" + e.getMessage()});
        }
    }

    @Override
    public void remoteSetting() {
        // Launches one fixed activity on the remote device through adb.
        adb("am start com.tencent.tmgp.sgame/com.tencent.tmgp.sgame.SGameActivity");
    }

    @Override
    public void remotePointer(boolean show) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "show_touch_pos");
            object.put("show", show);
            ackSend("remote pointer enable:" + show, object.toString(), null);
        } catch (Exception e) {
            TLog.e(TAG, new String[]{"game resume->" + e.getMessage()});
        }
    }

    @Override
    public void registerRemoteDesktopChangeListener(IDesktopListener callback) {
        // Registering the same listener twice has no effect, so one remove is enough to detach it.
        if (!mDesktopListeners.contains(callback)) {
            mDesktopListeners.add(callback);
        }
    }

    @Override
    public void unRegisterRemoteDesktopChangeListener(IDesktopListener callback) {
        mDesktopListeners.remove(callback);
    }

    /**
     * The event string serves as both the ack label and the payload; every caller here passes a
     * null callback, so success and timeout are only logged.
     */
    private void doSendRawEvent(final String event, final IRTCResult callback) {
        if (isStopped()) {
            return;
        }
        userAckSend(event, event, new DataChannelManager.TimeoutCallback() {
            @Override
            public void onResponse(String result, String message) {
                TLog.d(TAG, new String[]{"send raw event ok result:" + result});
                notifyCbSuccess(callback);
            }

            @Override
            public void onTimeout() {
                TLog.w(TAG, new String[]{"send raw events:" + event + " timeout."});
                notifyCbTimeout(callback);
            }
        });
    }

    @Override
    public void sendTouch(float x, float y, int type, int pointerId, int rectWidth, int rectHeight, long eventTime) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "event_touch");
            object.put("finger_id", pointerId);
            object.put("event_type", type);
            object.put("x", x);
            object.put("y", y);
            object.put("width", rectWidth);
            object.put("height", rectHeight);
            object.put("timestamp", eventTime);
            doSendRawEvent(object.toString(), null);
        } catch (Exception e) {
            TLog.e(TAG, new String[]{"game pause->" + e.getMessage()});
        }
    }

    @Override
    public void sendKey(int keyCode, boolean isDown) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "keyboard");
            object.put("key", keyCode);
            object.put("down", isDown);
            doSendRawEvent(object.toString(), null);
        } catch (Exception e) {
            TLog.e(TAG, new String[]{"sendKeyboardEvent->" + e.getMessage()});
        }
    }
}
