/*
 * Adds a mouse, keyboard and cursor layer on top of TcgSdkImpl for a remote desktop session. Input
 * is sent to the remote side over the data channel, either right away or through a short pacing
 * queue. Before it is sent, it can be checked against a per-user KeyFilter that is built once the
 * server session has been parsed. Incoming remote events arrive through the PcEventListener
 * callbacks, such as cursor images, desktop geometry, cursor state, archives, game status and auto
 * login. Most of these are posted to mHandler, checked against isStopped, and then fanned out to
 * the listener lists kept here. Cursor visibility is the most stateful path: it is forced off when
 * the filter forbids mouse input, ordered by a state number, and reported only when it changes.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.multiplayer.IMultiPlayer;
import com.tencent.tcgsdk.api.multiplayer.ISeatListener;
import com.tencent.tcgsdk.api.multiplayer.Role;
import com.tencent.tcgsdk.bean.CapsLockAckCmd;
import com.tencent.tcgsdk.bean.CapsLockResp;
import com.tencent.tcgsdk.bean.CursorAck;
import com.tencent.tcgsdk.bean.CursorNack;
import com.tencent.tcgsdk.bean.GameConfig;
import com.tencent.tcgsdk.bean.RemoteEvent;
import com.tencent.tcgsdk.bean.SdkConfig;
import com.tencent.tcgsdk.bean.ServerSession;
import com.tencent.tcgsdk.bean.UserKeyConfig;
import com.tencent.tcgsdk.bean.WinPos;
import com.tencent.tcgsdk.internal.CursorDumper;
import com.tencent.tcgsdk.internal.DataChannelManager;
import com.tencent.tcgsdk.internal.KeyFilter;
import com.tencent.tcgsdk.internal.KeyboardCodes;
import com.tencent.tcgsdk.internal.MultiPlayerImpl;
import com.tencent.tcgsdk.internal.PcDataHandler;
import com.tencent.tcgsdk.internal.RemoteEventSender;
import com.tencent.tcgsdk.internal.RemoteEventSender$LoginRunnable;
import com.tencent.tcgsdk.util.BitmapUtil;
import com.tencent.tcgsdk.util.StringUtil;
import com.tencent.tcgsdk.util.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class TcgSdk2 extends TcgSdkImpl implements PcDataHandler.PcEventListener, ITcgSdk {
    public static final String TAG = "[TcgSdk]";
    /**
     * Sequence value that skips the ordering check in notifyVisibility. Both local forced updates
     * and replies that carry no millisecond field (optLong yields 0) use it.
     */
    public static final long ACK_SEQ_FOR_MOUSE_VISIBILITY = 0;
    public final Gson mGson = new Gson();

    public final List<IRemoteCursorVisibleListener> mCursorVisibilityChangeListeners = new ArrayList<>();
    /**
     * A copy-on-write list, so notifyRemotePos can iterate a snapshot while listeners are added or
     * removed on another thread. The other lists here are plain ArrayLists.
     */
    public final List<IRemoteCursorPosListener> mCursorPosListeners = new CopyOnWriteArrayList<>();
    public final List<IHitInputBoxListener> mInputStatusChangeListeners = new ArrayList<>();
    public final List<IHitInputBoxListener2> mInputStatusChangeListener2s = new ArrayList<>();
    public final List<ICursorBitmapListener> mGetCursorBitmapListeners = new ArrayList<>();
    public final List<IDesktopListener> mDesktopListeners = new ArrayList<>();
    public final List<IGameArchive.IArchiveListener> mGameArchiveListeners = new ArrayList<>(); // 存档
    public final List<IGameProcessLaunchListener> mGameProcessLaunchListeners = new ArrayList<>();
    public final List<IGameStatusListener> mGameStatusListeners = new ArrayList<>();
    public final List<IGameStatusListener2> mGameStatusListeners2 = new ArrayList<>();
    public final List<IRemoteLoginHelperListener> mRemoteLoginHelperListener = new ArrayList<>();
    public final List<IRemoteInputStatusListener> mRemoteInputStatusListener = new ArrayList<>();
    /**
     * Stays null until onServerSessionParsed finds user key config. While it is null, no event is
     * filtered and the cursor is never forced hidden.
     */
    public KeyFilter mKeyFilter;
    /**
     * Built lazily by getLoginHelper from the session's login helper config, then reused on later
     * calls.
     */
    public RemoteEventSender mLoginHelper;
    /**
     * Created lazily by supportMultiPlayer and dropped in stop(), so a later call builds a fresh
     * one.
     */
    public MultiPlayerImpl mMultiPlayer;
    /**
     * The single pending pacing check. checkFirstEvent removes the previous one before it posts a
     * new one.
     */
    public Runnable mCheckFirstRunnable;
    /**
     * Cursor bitmaps keyed by imgKey. An entry is filled when image data arrives and read back
     * when a later message carries only the key.
     */
    public HashMap<String, Bitmap> mCursors = new HashMap<>();
    public CursorDumper mCursorDumper;
    /**
     * Last desktop rectangle reported. onDesktop compares against these four fields to decide
     * whether desktop listeners hear about a change.
     */
    public int mDesktopLeft;
    public int mDesktopTop;
    public int mDesktopWidth;
    public int mDesktopHeight;

    /**
     * Last visibility delivered to listeners, used to drop repeated identical states.
     */
    public boolean mLastCursorState;
    /**
     * Caps the multi-user cursor-hidden log. The post-decrement logs while the value is 5 down to
     * 1, which is five times.
     */
    public int mLogCounter = 5;
    // The first cursor state received is always delivered to listeners.
    public boolean mIsGotFirstCursorState = false;

    /**
     * One paced raw event waiting in mEvents. queueTime is the wall-clock ms when it was queued
     * and is the basis for the send delay.
     */
    static class QueuedEvent {
        public String event;
        public ITcgSdk.IRTCResult callback;
        public long queueTime;

        public QueuedEvent(String e, ITcgSdk.IRTCResult c, long t) {
            event = e;
            callback = c;
            queueTime = t;
        }
    }

    /**
     * Minimum wait in ms before a queued event may go out. It is also the re-check delay for the
     * pacing runnable.
     */
    public long MIN_RAW_EVENT_TIME_INTERVAL = 10;
    /**
     * FIFO of paced events. Only sendRawEvent(true, …) appends, and only checkFirstEvent removes
     * from the head.
     */
    public final LinkedList<QueuedEvent> mEvents = new LinkedList<>();
    /**
     * -1 means the pacer is idle. Any other value makes sendRawEvent queue the next paced event
     * instead of sending it.
     */
    public long mLastEventSent = -1;

    /**
     * Sends at most the head of mEvents per call, then re-arms itself on mHandler every
     * MIN_RAW_EVENT_TIME_INTERVAL ms until the queue is empty. Events therefore go out one at a
     * time and in FIFO order.
     */
    private void checkFirstEvent(long now) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped.");
            return;
        }
        if (!mEvents.isEmpty()) {
            QueuedEvent event = mEvents.peek();
            // Strictly greater than: with the interval at 10, an event queued at t=1003 is not
            // sent at t=1013 (difference 10) but is sent at a later check such as t=1023.
            if (now - event.queueTime > MIN_RAW_EVENT_TIME_INTERVAL) {
                mLastEventSent = now;
                sendRawEventInner(event.event, event.callback);
                mEvents.pop();
            }
        }
        // An empty queue returns the pacer to idle, so the next paced event can be sent directly
        // by sendRawEvent.
        if (mEvents.isEmpty()) {
            mLastEventSent = -1;
            return;
        }
        // Removing the earlier runnable keeps only one pacing check pending, even when
        // sendRawEvent calls in here again while a check is already scheduled.
        if (mCheckFirstRunnable != null) {
            mHandler.removeCallbacks(mCheckFirstRunnable);
        }
        mCheckFirstRunnable = new Runnable() {
            @Override
            public void run() {
                checkFirstEvent(System.currentTimeMillis());
            }
        };
        mHandler.postDelayed(mCheckFirstRunnable, MIN_RAW_EVENT_TIME_INTERVAL);
    }

    /**
     * Final gate for raw events. Without a KeyFilter everything is sent; with one, rejected events
     * are only logged and the callback gets onFailed, so nothing reaches the remote side.
     */
    private void sendRawEventInner(String event, ITcgSdk.IRTCResult callback) {
        if (mKeyFilter == null) {
            doSendRawEvent(event, callback);
            return;
        }
        if (mKeyFilter.isEventAllowed(event)) {
            doSendRawEvent(event, callback);
            return;
        }
        TLog.i(TAG, "event:" + event + " is not allow for multi user mode.");
        if (callback != null) {
            callback.onFailed("Event is not allow for multi user mode.");
        }
    }

    /**
     * build() logs the builder's toString and hands the builder to the private constructor.
     */
    public static class Builder extends TcgSdkImpl.Builder<TcgSdk2.Builder> {
        public Builder(Context ctx, long appId, ITcgListener listener, IViewRenderer renderer) {
            super(ctx, appId, listener, renderer);
        }

        @Override
        public ITcgSdk build() {
            TLog.i(true, TAG, toString());
            return new TcgSdk2(this);
        }
    }

    /**
     * Reacts to seat changes from the multi-player module by updating the KeyFilter and then
     * re-evaluating whether the cursor may be shown.
     */
    public final ISeatListener mSeatListenerIMP = new ISeatListener() {
        @Override
        public void onSeatChanged(String userID, List<String> closed, List<String> opened) {
            if (mKeyFilter == null) {
                TLog.e(true, TAG, "No key configuration for current game.");
                return;
            }
            mKeyFilter.onSeatChanged(userID, closed, opened);

            // Passes ignore=true with sequence 0, so the ordering check is skipped.
            // notifyVisibilityUIThread still drops the update when it matches the last delivered
            // state.
            notifyVisibility(true, mKeyFilter.isTypeAllowed("mouse"), ACK_SEQ_FOR_MOUSE_VISIBILITY);
        }

        @Override
        public void onRoleApplied(String userId, Role role, int seatIndex) {
            // ignore
        }
    };

    /**
     * Only ever hides the cursor. When mouse input is allowed, the next remote cursor state
     * decides. It reads mKeyFilter without a null check, so it must run after the filter is
     * assigned.
     */
    private void updateCursorVisibilityForMultiUserMode() {
        if (!mKeyFilter.isTypeAllowed("mouse")) {
            notifyVisibility(true, false, ACK_SEQ_FOR_MOUSE_VISIBILITY);
        }
    }

    /**
     * Returns the cached MultiPlayerImpl if one exists. Otherwise it needs a live mSdkInternal
     * (null after stop) and builds one that shares mHandler, sets fpsMonitorOff and feeds seat
     * changes to mSeatListenerIMP. The record-audio permission is only logged, never requested
     * here.
     */
    @Override
    public IMultiPlayer supportMultiPlayer() {
        if (mMultiPlayer != null) {
            return mMultiPlayer;
        }

        if (mSdkInternal == null) {
            TLog.e(TAG, "Sdk is stopped!!");
            return null;
        }
        mMultiPlayer = new MultiPlayerImpl(mSdkInternal);
        mMultiPlayer.handler = mHandler;
        mSdkInternal.fpsMonitorOff = true;
        mMultiPlayer.registerSeatChangeListener(mSeatListenerIMP);

        String msg = SystemUtil.checkSelfPermission(mContext,
                "android.permission.RECORD_AUDIO")
                ? "Got "
                : "Do not Got ";
        TLog.i(TAG, msg + "Record Audio Permission.");

        return mMultiPlayer;
    }

    /**
     * Installs a PcDataHandler that is handed this instance as its PcEventListener, then registers
     * the builder's lifecycle callback as a TCG listener.
     */
    private TcgSdk2(TcgSdk2.Builder builder) {
        super(builder, TcgSdkImpl.createWebRtcClient(builder));
        setDataChannelHandler(new PcDataHandler(this));
        registerTcgListener(builder.lifeCycleCallback);
    }

    /**
     * Empties every listener list declared in this class after the base class clears its own.
     */
    @Override
    public void clearListeners() {
        super.clearListeners();
        mCursorVisibilityChangeListeners.clear();
        mCursorPosListeners.clear();
        mInputStatusChangeListeners.clear();
        mInputStatusChangeListener2s.clear();
        mGetCursorBitmapListeners.clear();
        mDesktopListeners.clear();
        mRemoteLoginHelperListener.clear();
        mGameArchiveListeners.clear();
        mGameProcessLaunchListeners.clear();
        mGameStatusListeners2.clear();
        mGameStatusListeners.clear();
        mRemoteInputStatusListener.clear();
    }

    /**
     * Highest cursor state number applied so far. Ordered visibility updates with a number at or
     * below it are discarded.
     */
    public long mCurrentCursorStateNo = 0;

    /**
     * Defers all cursor image work to mHandler, so the cache and the listeners are only touched
     * from that handler's thread.
     */
    @Override
    public void onCursorImg(final int seq, final String imgData, final int hotspotx, final int hotspoty, final String imgKey) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                doCursorImg(seq, imgData, hotspotx, hotspoty, imgKey);
            }
        });
    }

    /**
     * Resolves the cursor bitmap either from the message data or from the mCursors cache, acks a
     * freshly decoded image, and sends a nack whenever no bitmap results. It returns silently once
     * mSdkInternal is null.
     */
    private void doCursorImg(int seq, String data, int hotspotx, int hotspoty, String imgKey) {
        if (mSdkInternal == null) return;
        boolean inCache;
        Bitmap bitmap;
        String state;
        // Empty data means the remote side expects the image to be cached already under imgKey. A
        // cache miss here leaves the bitmap null and leads to a nack below.
        if (TextUtils.isEmpty(data)) {
            bitmap = mCursors.get(imgKey);
            inCache = true;
        } else {
            bitmap = BitmapUtil.string2bitmap(data);
            // The decoded result is cached even when decoding fails, so a later key-only message
            // for that key still finds no bitmap and is nacked again.
            mCursors.put(imgKey, bitmap);
            inCache = false;
            if (bitmap != null) {
                mSdkInternal.sendControlEvent(mGson.toJson(new CursorAck(imgKey)));
            }
        }
        state = inCache ? "hit" : "miss";
        TLog.v(TAG, "on cursor img(" + hotspotx + "," + hotspoty + ") " + state + " cache imgKey:" + imgKey + " img " +
                (bitmap == null ? "is null" : "exists"));
        // Covers both a cache miss and a failed decode; listeners are not called in either case.
        if (bitmap == null) {
            mSdkInternal.sendControlEvent(mGson.toJson(new CursorNack(imgKey)));
        } else {
            notifyCursorImg(seq, bitmap, hotspotx, hotspoty);
        }
    }

    /**
     * Treats a desktop report as proof the peer is up, records any geometry change, and forwards
     * the cursor state it carries. CPU and GPU strings are stored on the calling thread; the rest
     * runs on mHandler.
     */
    @Override
    public void onDesktop(final int left, final int top, final int width, final int height, final boolean cursorShowing, final long cursorStatusNo, int rotate, String cpu, String gpu) {
        TLog.v(TAG, "desktop [" + left + "," + top + "," + width + "," + height + "]" +
                "cursor is " + (cursorShowing ? "showing" : "gone") +
                " \norientation:" + rotate + " cpu:" + cpu + " gpu:" + gpu);
        if (isStopped()) {
            return;
        }
        mSdkInternal.setCpuGpu(cpu, gpu);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    TLog.d(TAG, "sdk is stopped.");
                    return;
                }

                // Flips a disconnected peer back to connected and tells every TCG listener
                // onConnectionSuccess. This runs once per transition, because markConnected clears
                // the disconnected state that is checked here.
                if (mSdkInternal.isPeerDisconnected()) {
                    mSdkInternal.markConnected();
                    if (!mTcgListeners.isEmpty()) {
                        for (ITcgListener listener :
                                mTcgListeners) {
                            listener.onConnectionSuccess();
                        }
                    }
                }
                // Desktop listeners are told only when the rectangle changes; a report whose only
                // change is cursorShowing does not reach them.
                if (mDesktopLeft != left
                        || mDesktopTop != top
                        || mDesktopWidth != width
                        || mDesktopHeight != height) {
                    mDesktopLeft = left;
                    mDesktopTop = top;
                    mDesktopWidth = width;
                    mDesktopHeight = height;
                    if (!mDesktopListeners.isEmpty()) {
                        for (IDesktopListener listener : mDesktopListeners) {
                            listener.onDesktop(left, top, width, height, cursorShowing);
                        }
                    }
                }
                // Uses cursorStatusNo as the ordering number, so an older desktop report cannot
                // undo a newer cursor state.
                notifyVisibility(cursorShowing, cursorStatusNo);
            }
        });
    }

    /**
     * Requests the remote cursor state; the reply is parsed by mCursorVisibilityListener like any
     * pushed cursor_state message.
     */
    @Override
    public void checkCursorVisibility() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "cursor_state");

            String data = jsonObject.toString();
            ackSend2("check cursor_state", data, mCursorVisibilityListener);
        } catch (Exception e) {
            TLog.e(TAG, "check cursor visibility raise exception: " + e.getMessage());
        }
    }

    /**
     * Ordered variant: the update is applied only if its number is newer than
     * mCurrentCursorStateNo, unless the number is 0.
     */
    private void notifyVisibility(boolean visible, long millisecond) {
        notifyVisibility(false, visible, millisecond);
    }

    /**
     * Applies the multi-user rule first, then hands the final state to notifyVisibilityUIThread on
     * mHandler. With ignore set or a sequence of 0 the ordering check is skipped; otherwise, for
     * example, states numbered 7 then 5 deliver 7 and drop 5.
     */
    private void notifyVisibility(boolean ignore, boolean visible, final long millisecond) {
        // A request to show the cursor is turned into hide when the filter forbids mouse input; a
        // hide request is never changed.
        if (visible) {
            if (mKeyFilter != null && !mKeyFilter.isTypeAllowed("mouse")) {
                logNoCursorForMultiUserMode();
                visible = false;
            }
        }
        // With no visibility listeners nothing is posted, so mCurrentCursorStateNo and
        // mLastCursorState stay unchanged too.
        if (!mCursorVisibilityChangeListeners.isEmpty()) {
            final boolean finalVisible = visible;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }

                    if (millisecond == ACK_SEQ_FOR_MOUSE_VISIBILITY || ignore) {
                        notifyVisibilityUIThread(finalVisible, millisecond);
                    } else {
                        if (millisecond > mCurrentCursorStateNo) {
                            notifyVisibilityUIThread(finalVisible, millisecond);
                            // Updated only after delivery in the ordered path; sequence-0 and
                            // ignored updates never move it.
                            mCurrentCursorStateNo = millisecond;
                        }
                    }
                }
            });
        }
    }

    /**
     * Rate-limits the log through mLogCounter.
     */
    private void logNoCursorForMultiUserMode() {
        if (mLogCounter-- > 0) {
            TLog.i(true, TAG, "set cursor invisible due to multi user mode");
        }
    }

    // This function only be called while running at ui thread.
    private void notifyVisibilityUIThread(boolean visible, long millisecond) {
        // The first state is delivered unconditionally. After that, only a change from
        // mLastCursorState reaches listeners, so repeated "showing" reports produce a single
        // callback.
        if (mIsGotFirstCursorState) {
            if (mLastCursorState != visible) {
                doNotifyVisibility(visible, millisecond);
                mLastCursorState = visible;
            }
        } else {
            mIsGotFirstCursorState = true;
            doNotifyVisibility(visible, millisecond);
            mLastCursorState = visible;
        }
    }

    /**
     * Iterates the plain list directly, which relies on the caller being on the handler thread as
     * noted above.
     */
    private void doNotifyVisibility(boolean visible, long millisecond) {
        TLog.i(true, TAG, "cursor show:" + visible + " millisecond:" + millisecond);
        for (IRemoteCursorVisibleListener listener : mCursorVisibilityChangeListeners) {
            listener.onCursorVisibility(visible);
        }
    }

    @Override
    public void sendMouseMiddle(boolean isDown) {
        sendMouseMiddle(isDown, null);
    }

    /**
     * Mouse buttons go through the pacing queue (afterConnected = true), so rapid down/up pairs
     * reach the remote side in order and spaced in time.
     */
    @Override
    public void sendMouseMiddle(boolean isDown, final ITcgSdk.IRTCResult callback) {
        TLog.i(TAG, "send mouse middle:" + isDown);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "mousemiddle");
            jsonObject.put("down", isDown);

            String data = jsonObject.toString();

            sendRawEvent(true, data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "mousemiddle->" + e.getMessage());
        }
    }

    @Override
    public void sendMouseLeft(boolean isDown) {
        sendMouseLeft(isDown, null);
    }

    @Override
    public void sendMouseLeft(boolean isDown, final ITcgSdk.IRTCResult callback) {
        TLog.i(TAG, "send mouse left:" + isDown);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "mouseleft");
            jsonObject.put("down", isDown);

            String data = jsonObject.toString();

            sendRawEvent(true, data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "mouseDown->" + e.getMessage());
        }
    }


    @Override
    public void sendShiftKey(boolean isDown) {
        sendShiftKey(isDown, null);
    }

    /**
     * Sends the Shift key as a paced keyboard event with key code 16.
     */
    @Override
    public void sendShiftKey(boolean isDown, ITcgSdk.IRTCResult callback) {
        TLog.i(TAG, "send shift key:" + isDown);
        sendKeyboardEvent(16, isDown, callback);
    }

    @Override
    public void sendRawEvent(String event) {
        sendRawEvent(event, null);
    }

    /**
     * Public raw events skip pacing and go straight to the key filter and the data channel.
     */
    @Override
    public void sendRawEvent(String event, final ITcgSdk.IRTCResult callback) {
        sendRawEvent(false, event, callback);
    }

    /**
     * With afterConnected false the event is sent at once. With afterConnected true it is sent
     * directly only when the queue is empty and mLastEventSent is -1; otherwise it joins mEvents,
     * and checkFirstEvent tries the head immediately.
     */
    public void sendRawEvent(boolean afterConnected, String event, final ITcgSdk.IRTCResult callback) {
        if (afterConnected) {
            long currentTime = System.currentTimeMillis();
            if (!mEvents.isEmpty() || mLastEventSent >= 0) {
                TLog.d(TAG, "event " + event + " is too fast, queue up.");
                mEvents.addLast(new QueuedEvent(event, callback, currentTime));
                checkFirstEvent(currentTime);
                return;
            }
            // Marks the pacer busy; it returns to -1 only when checkFirstEvent finds the queue
            // empty.
            mLastEventSent = currentTime;
        }
        sendRawEventInner(event, callback);
    }

    /**
     * Sends one event with an ack and timeout, bypassing both pacing and the KeyFilter. The reply
     * to a left-click release is also read to learn whether an input box was hit.
     */
    private void doSendRawEvent(final String event, final ITcgSdk.IRTCResult callback) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped, cannot doSendRawEvent");
            return;
        }
        userAckSend("send raw event:" + event, event, new DataChannelManager.TimeoutCallback() {
            @Override
            public void onResponse(String msg, String rawMsg) {
                TLog.d(TAG, "send raw event ok result:" + msg);
                // parse hit input information:
                try {
                    JSONObject result = new JSONObject(msg);
                    // Only a left-button reply matters. rawMsg is parsed for its down flag, so a
                    // press is ignored and only the release reports input status.
                    if (result.has("type") && result.getString("type").equals("mouseleft")) {
                        JSONObject rm = new JSONObject(rawMsg);
                        if (!rm.getBoolean("down")) { // click up
                            boolean hitInput = result.getBoolean("hit_input");
                            // enable_auto_login is optional and defaults to false; a missing
                            // hit_input throws and is only logged.
                            boolean enableAutoLogin = result.has("enable_auto_login") && result.getBoolean("enable_auto_login");
                            TLog.d(TAG, "click up, hit input " + hitInput + " support login helper:" + enableAutoLogin);
                            onInputStatus(hitInput, enableAutoLogin);
                        }
                    }
                } catch (JSONException e) {
                    TLog.e(TAG, "error parse raw events:" + e.getMessage() + " result:" + msg + " param:" + rawMsg);
                }
                // The caller hears success even when parsing the reply failed, because the ack
                // itself arrived.
                notifyCbSuccess(callback);
            }

            @Override
            public void onTimeout() {
                TLog.w(TAG, "send raw events:" + event + " timeout.");
                notifyCbTimeout(callback);
            }
        });
    }

    /**
     * Installs mCursorVisibilityListener as the data callback once the peer is up; it acts only on
     * cursor_state messages.
     */
    @Override
    public void onPeerConnected() {
        if (isStopped()) {
            return;
        }
        mSdkInternal.setDataCallback(mCursorVisibilityListener);
    }

    /**
     * Forwards the remote input ability to listeners on mHandler. The boolean they get is true
     * exactly when status equals "disabled"; any other string gives false.
     */
    @Override
    public void onInputAbilityChange(final String status) {
        TLog.i(TAG, "on input ability change: " + status);
        if (!mRemoteInputStatusListener.isEmpty()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    for (IRemoteInputStatusListener listener : mRemoteInputStatusListener) {
                        listener.onInputAbility("disabled".equals(status));
                    }
                }
            });
        }
    }

    /**
     * Two listener kinds get different information. IHitInputBoxListener is called only when an
     * input box was hit, while IHitInputBoxListener2 gets every release with both flags. Each kind
     * is posted separately to mHandler.
     */
    public void onInputStatus(final boolean hitInput, final boolean autoLogin) {
        if (hitInput && !mInputStatusChangeListeners.isEmpty()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    for (IHitInputBoxListener listener : mInputStatusChangeListeners) {
                        listener.onInputBox();
                    }
                }
            });
        }
        if (!mInputStatusChangeListener2s.isEmpty()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    for (IHitInputBoxListener2 listener : mInputStatusChangeListener2s) {
                        listener.onInputBox(hitInput, autoLogin);
                    }
                }
            });
        }
    }

    /**
     * Registration ignores a listener that is already present, so each listener is called at most
     * once per event; removal of an absent listener does nothing.
     */
    @Override
    public void registerHitInputBoxListener2(IHitInputBoxListener2 listener) {
        if (!mInputStatusChangeListener2s.contains(listener)) {
            mInputStatusChangeListener2s.add(listener);
        }
    }

    @Override
    public void unRegisterHitInputListener2(IHitInputBoxListener2 listener) {
        mInputStatusChangeListener2s.remove(listener);
    }

    /**
     * Sends a key sequence as one key_seq message. It requires a running SDK, a connected peer and
     * a non-empty array, and only logs when any check fails. It goes through sendKmEvents, so no
     * pacing, no KeyFilter and no callback apply.
     */
    @Override
    public void sendSeqRawEvents(JSONArray array) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped.");
            return;
        }

        if (mSdkInternal.isPeerDisconnected()) {
            TLog.e(TAG, "Peer is not connected yet, sendSeqRawEvents failed.");
            return;
        }
        if (array.length() <= 0) {
            TLog.e(TAG, "Empty JSONArray, sendSeqRawEvents failed.");
            return;
        }
        try {
            TLog.i(TAG, "send seq keys:" + array);
            // The array is passed through StringUtil.elementMustString before it is wrapped under
            // "keys".
            array = StringUtil.elementMustString(array);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "key_seq");
            jsonObject.put("keys", array);

            String data = jsonObject.toString();

            sendKmEvents(data);
        } catch (Exception e) {
            TLog.e(TAG, "sendSeqRawEvents->" + e.getMessage() + " events:" + array.toString());
        }
    }

    @Override
    public void sendMouseScroll(int delta) {
        sendMouseScroll(delta, null);
    }

    /**
     * Scroll uses the unpaced sendRawEvent overload, so it is filtered but never queued behind
     * clicks.
     */
    @Override
    public void sendMouseScroll(int delta, ITcgSdk.IRTCResult callback) {
        try {
            TLog.i(TAG, "send mouse scroll:" + delta);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "mousescroll");
            jsonObject.put("delta", delta);

            String data = jsonObject.toString();

            sendRawEvent(data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "mouseDown->" + e.getMessage());
        }
    }

    /**
     * Mouse moves are checked against the KeyFilter inline and sent with sendKmEvents, with no
     * pacing and no callback. A rejected move is dropped silently apart from a log line.
     */
    @Override
    public void mouseDeltaMove(int x, int y) {
        String content;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "mousedeltamove");
            jsonObject.put("x", x);
            jsonObject.put("y", y);

            content = jsonObject.toString();
        } catch (Exception e) {
            TLog.e(TAG, "setRemoteCursorStyle->" + e.getMessage());
            content = "";
        }

        if (mKeyFilter != null) {
            if (!mKeyFilter.isEventAllowed(content)) {
                TLog.d(TAG, "mouse delta move deltaX:" + x + ",deltaY:" + y + " not allow for multi user mode.");
                return;
            }
        }
        TLog.d(TAG, "mouse delta move deltaX:" + x + ",deltaY:" + y);
        sendKmEvents(content);
    }

    /**
     * Same path as mouseDeltaMove but with absolute coordinates under type mousemove.
     */
    @Override
    public void mouseMove(int x, int y) {
        String content;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "mousemove");
            jsonObject.put("x", x);
            jsonObject.put("y", y);

            content = jsonObject.toString();
        } catch (Exception e) {
            TLog.e(TAG, "mouse move:" + e.getMessage());
            content = "";
        }

        if (mKeyFilter != null) {
            if (!mKeyFilter.isEventAllowed(content)) {
                TLog.v(TAG, "mouse move x:" + x + " y:" + y + " not allow for multi user mode.");
                return;
            }
        }
        TLog.d(TAG, "mouse move x:" + x + " y:" + y);
        sendKmEvents(content);
    }

    /**
     * Keyboard events are paced like mouse buttons, so key down and up keep their order.
     */
    @Override
    public void sendKeyboardEvent(int keyCode, boolean isDown, ITcgSdk.IRTCResult callback) {
        TLog.i(TAG, "keyboard key: " + keyCode + " " + isDown);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "keyboard");
            jsonObject.put("key", keyCode);
            jsonObject.put("down", isDown);

            String data = jsonObject.toString();

            sendRawEvent(true, data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "sendKeyboardEvent->" + e.getMessage());
        }
    }

    /**
     * A null logger is ignored, so the current TLog logger stays in place.
     */
    @Override
    public void setLogHandler(ILogger logger) {
        TLog.i(TAG, "set log handler " + logger);
        if (logger != null) {
            TLog.setLogger(logger);
        }
    }

    /**
     * The commands from here on use ackSend with the caller's callback, so no pacing or KeyFilter
     * applies to them.
     */
    @Override
    public void resetRemoteCapsLock(final ITcgSdk.IRTCResult callback) {
        TLog.i(TAG, "reset Remote CapsLock");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "reset_capslock");

            String data = jsonObject.toString();
            ackSend("reset remote capslock", data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "resetRemoteCapsLock->" + e.getMessage());
        }
    }

    @Override
    public void setRemoteCursorType(int cursorType) {
        setRemoteCursorType(cursorType, null);
    }

    /**
     * Only cursor types 0, 1 and 2 are sent; for example, 3 or -1 is logged and the callback is
     * never called. Valid values go straight to doSendRawEvent, skipping pacing and the filter.
     */
    @Override
    public void setRemoteCursorType(int cursorType, final ITcgSdk.IRTCResult callback) {
        if (cursorType < 0 || cursorType > 2) {
            TLog.e(TAG, "invalid param " + cursorType + " for set remote cursor Type");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "set_cursor");
            jsonObject.put("show", cursorType);

            String data = jsonObject.toString();
            doSendRawEvent(data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "setRemoteCursorStyle->" + e.getCause());
        }
    }

    /**
     * Sends the style's toString value and skips pacing and the filter. A null style throws inside
     * the try and is only logged.
     */
    @Override
    public void setCursorStyle(CursorStyle style, ITcgSdk.IRTCResult callback) {
        TLog.i(TAG, "set cursor style:" + style);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "set_pointer_style");
            jsonObject.put("style", style.toString());

            String data = jsonObject.toString();
            doSendRawEvent(data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "setRemoteCursorStyle->" + e.getCause());
        }
    }

    @Override
    public void clearRemoteKeys(final ITcgSdk.IRTCResult callback) {
        TLog.i(TAG, "clera remote key");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "keys_clean");

            String data = jsonObject.toString();
            ackSend("clear remote keys", data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "clearRemoteKeys->" + e.getMessage());
        }
    }

    /**
     * Both start variants check for cursor dumping only after the base start has run.
     */
    @Override
    public void start(ServerSession session) {
        super.start(session);
        dumpCursorIfNeeded();
    }

    @Override
    public void start(String json) {
        super.start(json);
        dumpCursorIfNeeded();
    }

    /**
     * Cursor dumping turns on only when the system property built from TLog.LOGCAT_TAG_DUMP_CURSOR
     * is "true", case-insensitively; any other value, including the empty default, leaves it off.
     */
    private void dumpCursorIfNeeded() {
        String on = SystemUtil.getSysProperty("log.tag." + TLog.LOGCAT_TAG_DUMP_CURSOR, "");
        if ("true".equalsIgnoreCase(on)) {
            TLog.i(TAG, "enable dump cursor!");
            mCursorDumper = new CursorDumper(mContext);
        }
    }

    /**
     * After the base stop, the dumper's thread is quit and the multi-player object is dropped.
     */
    @Override
    public void stop() {
        super.stop();
        if (mCursorDumper != null) {
            mCursorDumper.thread.quit();
            mCursorDumper = null;
        }
        mMultiPlayer = null;
    }

    @Override
    public void unRegisterRemoteInputStatusListener(IRemoteInputStatusListener listener) {
        mRemoteInputStatusListener.remove(listener);
    }

    @Override
    public void registerRemoteInputStatusListener(IRemoteInputStatusListener listener) {
        if (!mRemoteInputStatusListener.contains(listener)) {
            mRemoteInputStatusListener.add(listener);
        }
    }

    @Override
    public void gameRestart(final ITcgSdk.IRTCResult callback) {
        TLog.i(TAG, "restart game");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "game_op");
            jsonObject.put("op", "restart");

            String data = jsonObject.toString();
            ackSend("restart game", data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "gameRestart->" + e.getMessage());
        }
    }

    /**
     * Gamepad connect and disconnect are fire-and-forget acked sends with no callback.
     */
    @Override
    public void sendGamePadConnected() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "gamepadconnect");

            String data = jsonObject.toString();
            ackSend("gamepad connected", data, null);
        } catch (Exception e) {
            TLog.e(TAG, "gamepadconnect raise exception: " + e.getMessage());
        }

    }

    @Override
    public void sendGamePadDisconnected() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "gamepaddisconnect");

            String data = jsonObject.toString();
            ackSend("gamepad disconnected", data, null);
        } catch (Exception e) {
            TLog.e(TAG, "gamepaddisconnect raise exception: " + e.getMessage());
        }
    }

    @Override
    public void sendMouseRight(boolean isDown) {
        sendMouseRight(isDown, null);
    }

    @Override
    public void sendMouseRight(boolean isDown, final ITcgSdk.IRTCResult callback) {
        TLog.i(TAG, "send mouse right:" + isDown);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "mouseright");
            jsonObject.put("down", isDown);

            String data = jsonObject.toString();

            sendRawEvent(true, data, callback);
        } catch (Exception e) {
            TLog.e(TAG, "mouseDown->" + e.getMessage());
        }
    }

    /**
     * Queries the remote caps lock state. The Gson-parsed reply is handed to the callback on
     * mHandler as onSuccess followed by onInputmethod. A null callback is allowed, and a timeout
     * goes to notifyCbTimeout.
     */
    @Override
    public void getInputMethodStat(final ITcgSdk.IInputMethodCallback callback) {
        CapsLockAckCmd cmd = new CapsLockAckCmd();
        ackSend2("get input method stat.", mGson.toJson(cmd), new DataChannelManager.TimeoutCallback() {
            public void onTimeout() {
                TLog.w(TAG, "get input method stat timeout");
                notifyCbTimeout(callback);
            }

            public void onResponse(String data, String ack) {
                TLog.d(TAG, "get input method stat:" + data);
                final CapsLockResp capslock = mGson.fromJson(data, CapsLockResp.class);
                mHandler.post(new Runnable() {
                    public void run() {
                        if (isStopped()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess();
                            callback.onInputmethod(capslock.isCapsLock());
                        }
                    }
                });
            }
        });
    }

    /**
     * Same duplicate-free registration as the other listener lists.
     */
    @Override
    public void registerCursorVisibilityChangeListener(IRemoteCursorVisibleListener l) {
        if (!mCursorVisibilityChangeListeners.contains(l)) {
            mCursorVisibilityChangeListeners.add(l);
        }
    }

    @Override
    public void unRegisterCursorVisibilityChangeListener(IRemoteCursorVisibleListener l) {
        mCursorVisibilityChangeListeners.remove(l);
    }

    @Override
    public void registerCursorBitmapListener(ICursorBitmapListener l) {
        if (!mGetCursorBitmapListeners.contains(l)) {
            mGetCursorBitmapListeners.add(l);
        }
    }

    @Override
    public void unRegisterCursorBitmapListener(ICursorBitmapListener l) {
        mGetCursorBitmapListeners.remove(l);
    }

    @Override
    public void registerGameArchiveListener(IGameArchive.IArchiveListener l) {
        if (!mGameArchiveListeners.contains(l)) {
            mGameArchiveListeners.add(l);
        }
    }

    @Override
    public void unRegisterGameArchiveListener(IGameArchive.IArchiveListener l) {
        mGameArchiveListeners.remove(l);
    }

    @Override
    public void registerRemoteDesktopChangeListener(IDesktopListener l) {
        if (!mDesktopListeners.contains(l)) {
            mDesktopListeners.add(l);
        }
    }

    @Override
    public void unRegisterRemoteDesktopChangeListener(IDesktopListener l) {
        mDesktopListeners.remove(l);
    }

    @Override
    public void registerGameProcessLaunchListener(IGameProcessLaunchListener l) {
        if (!mGameProcessLaunchListeners.contains(l)) {
            mGameProcessLaunchListeners.add(l);
        }
    }

    @Override
    public void unRegisterGameProcessLaunchListener(IGameProcessLaunchListener l) {
        mGameProcessLaunchListeners.remove(l);
    }

    @Override
    public void registerRemoteLoginHelperListener(IRemoteLoginHelperListener l) {
        if (!mRemoteLoginHelperListener.contains(l)) {
            mRemoteLoginHelperListener.add(l);
        }
    }

    @Override
    public void unRegisterRemoteLoginHelperListener(IRemoteLoginHelperListener l) {
        mRemoteLoginHelperListener.remove(l);
    }

    @Override
    public void registerGameStatusListener(IGameStatusListener l) {
        if (!mGameStatusListeners.contains(l)) {
            mGameStatusListeners.add(l);
        }
    }

    @Override
    public void unRegisterGameStatusListener(IGameStatusListener l) {
        mGameStatusListeners.remove(l);
    }

    @Override
    public void registerGameStatusListener(IGameStatusListener2 l) {
        if (!mGameStatusListeners2.contains(l)) {
            mGameStatusListeners2.add(l);
        }
    }

    @Override
    public void unRegisterGameStatusListener(IGameStatusListener2 l) {
        mGameStatusListeners2.remove(l);
    }

    @Override
    public void unRegisterRemoteCursorPosListener(IRemoteCursorPosListener listener) {
        mCursorPosListeners.remove(listener);
    }

    /**
     * The listener stays registered after the reply, so every later cursor_pos reply also reaches
     * it until unRegisterRemoteCursorPosListener is called.
     */
    @Override
    public void checkCursorPos(IRemoteCursorPosListener listener) {
        if (!mCursorPosListeners.contains(listener)) {
            mCursorPosListeners.add(listener);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "cursor_pos");
            ackSend2("check cursor_pos", jsonObject.toString(), new DataChannelManager.TimeoutCallback() {
                @Override
                public void onResponse(String result, String param) {
                    try {
                        TLog.d(TAG, "remote cursor pos:" + result);
                        JSONObject json = new JSONObject(result);
                        // Missing coordinates become NaN through optDouble and are forwarded
                        // unchanged. Listeners are called on the reply's thread, not posted to
                        // mHandler.
                        if (json.getString("type").equals("cursor_pos")) {
                            notifyRemotePos(json.optDouble("x"), json.optDouble("y"));

                        }
                    } catch (JSONException e) {
                        TLog.e(TAG, "parse result from remote cursor pos failed:" + e.getMessage());
                    }
                }

                // A timeout is only logged; the listener gets no call.
                @Override
                public void onTimeout() {
                    TLog.w(TAG, "check cursor_pos timeout!!");
                }
            });
        } catch (Exception e) {
            TLog.e(TAG, "remote cursor pos raise exception: " + e.getMessage());
        }
    }

    private void notifyRemotePos(double x, double y) {
        for (IRemoteCursorPosListener listener : mCursorPosListeners) {
            listener.onCursorPos(x, y);
        }
    }

    @Override
    public void registerHitInputBoxListener(IHitInputBoxListener l) {
        if (!mInputStatusChangeListeners.contains(l)) {
            mInputStatusChangeListeners.add(l);
        }
    }

    @Override
    public void unRegisterHitInputListener(IHitInputBoxListener l) {
        mInputStatusChangeListeners.remove(l);
    }

    /**
     * Asks the remote side whether the login window exists, using the command built by the login
     * helper. If no login helper config is present, the callback fails at once; if the SDK is
     * stopped, it is never called.
     */
    @Override
    public void getLoginWindowStat(final ITcgSdk.IAutoLoginWindowStatCallback callback) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped.");
            return;
        }
        RemoteEventSender sender = getLoginHelper();
        if (sender == null) {
            notifyCbFailure(callback, "login helper config is not ready.");
            return;
        }
        ackSend2("get auto login win stat.", sender.buildWindowTitleCmd(), new DataChannelManager.TimeoutCallback() {
            public void onTimeout() {
                TLog.w(TAG, "get auto login win stat timeout");
                notifyCbTimeout(callback);
            }

            public void onResponse(final String data, String ack) {
                TLog.i(TAG, "get auto login win stat ok");
                TLog.d(TAG, "get auto login win stat:" + data);
                final WinPos win = mGson.fromJson(data, WinPos.class);
                mHandler.post(new Runnable() {
                    public void run() {
                        if (isStopped()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess();
                            // found equal to 1 means the window was found; any other value reports
                            // false.
                            callback.onLoginWindowStat(win.found == 1);
                        }
                    }
                });
            }
        });
    }

    /**
     * Walks the session, game config and SDK config; a null at any step means no login helper is
     * configured.
     */
    private boolean checkLoginHelperConfig() {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped, cannot checkLoginHelperConfig.");
            return false;
        }

        ServerSession session = mSdkInternal.getServerSession();
        if (session != null) {
            GameConfig game = session.gameConfig;
            if (game != null) {
                SdkConfig sdkConfig = game.sdkConfig;
                if (sdkConfig != null) {
                    if (sdkConfig.loginHelper != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the cached helper or creates it from the session config. It returns null when
     * stopped or when checkLoginHelperConfig fails.
     */
    private RemoteEventSender getLoginHelper() {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped, cannot getLoginHelper");
            return null;
        }
        if (mLoginHelper != null) {
            return mLoginHelper;
        }
        if (checkLoginHelperConfig()) {
            mLoginHelper = new RemoteEventSender(mSdkInternal.getServerSession().gameConfig.sdkConfig.loginHelper);
            return mLoginHelper;
        }
        return null;
    }

    /**
     * Builds the KeyFilter from the session's user, input seat, key config and role. Only a seat
     * other than -1 triggers the immediate cursor hide check.
     */
    @Override
    public void onServerSessionParsed() {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped, cannot onServerSessionParsed");
            return;
        }
        ServerSession session = mSdkInternal.getServerSession();
        if (session != null) {
            GameConfig game = session.gameConfig;
            if (game != null) {
                SdkConfig sdkConfig = game.sdkConfig;
                if (sdkConfig != null) {
                    UserKeyConfig keys = sdkConfig.mUserKeys;
                    if (keys != null) {
                        mKeyFilter = new KeyFilter(session.userID, session.inputSeat, keys, session.role);
                        if (session.inputSeat != -1) {
                            updateCursorVisibilityForMultiUserMode();
                        }
                        return;
                    }
                }
            }
        }
        // Reached whenever any link toward the user key config is null; mKeyFilter is left
        // unchanged.
        TLog.i(TAG, "no key config for multi user mode.");
    }

    /**
     * Runs the remote auto-login. It validates both strings, locates the login window through an
     * acked request, then starts the helper's scripted input at the window's offset.
     */
    @Override
    public void loginHelper(String account, String password, final ITcgSdk.IRTCResult callback) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped.");
            return;
        }
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            if (callback != null) {
                callback.onFailed("account or password is empty.");
            }
            TLog.e(TAG, "account or password is empty!!");
            return;
        }

        // Every character must be a key that KeyboardCodes knows, since the credentials are later
        // typed as key sequences.
        if (!KeyboardCodes.isKnownKey(account)) {
            if (callback != null) {
                callback.onFailed("account is not valid.");
            }
            TLog.e(TAG, "account:" + account + " is not valid!");
            return;
        }

        if (!KeyboardCodes.isKnownKey(password)) {
            if (callback != null) {
                callback.onFailed("password is not valid.");
            }
            TLog.e(TAG, "password is not valid!");
            return;
        }

        final RemoteEventSender loginHelper = getLoginHelper();
        if (loginHelper == null) {
            if (callback != null) {
                callback.onFailed("login helper is not ready.");
            }
            TLog.e(TAG, "login helper config is not ready.!!");
            return;
        }

        // Final copies captured by the anonymous callback below.
        final String ac = account;
        final String pwd = password;
        // On a response the callback gets success once the login script starts, or failure when the
        // window is not found.
        userAckSend("start login helper", loginHelper.buildWindowTitleCmd(), new DataChannelManager.TimeoutCallback() {
            @Override
            public void onResponse(String data, String ack) {
                TLog.i(TAG, "get login rect:" + data);
                final WinPos win = mGson.fromJson(data, WinPos.class);
                // Window not found means the script never starts and the caller gets a failure.
                if (win.found == 1) {
                    // The helper emits its scripted events through this listener as key_seq
                    // messages, and an empty batch is dropped.
                    loginHelper.listener = new RemoteEventSender.EventListener() {
                        @Override
                        public void onEvents(List<RemoteEvent> es) {
                            JSONArray array = RemoteEventSender.eventsToJson(es);
                            if (array.length() <= 0) {
                                TLog.e(TAG, "key_seq data is empty!");
                                return;
                            }
                            sendSeqRawEvents(array);
                        }
                    };
                    loginHelper.account = ac;
                    loginHelper.password = pwd;
                    // Script coordinates are shifted by the window's top-left corner, so events
                    // land inside the found window.
                    loginHelper.offsetX = win.left;
                    loginHelper.offsetY = win.top;
                    int phase = 0;
                    // Starts the before-script at phase 0, with a LoginRunnable to continue the
                    // helper; success is reported as soon as it is dispatched, not when login
                    // completes.
                    loginHelper.dispatchDelayed(loginHelper.offsetEvents(loginHelper.config.beforeScript), phase, new RemoteEventSender$LoginRunnable(loginHelper));
                    notifyCbSuccess(callback);
                } else {
                    notifyCbFailure(callback, "login window is not found.");
                }
            }

            @Override
            public void onTimeout() {
                TLog.w(TAG, "get login rect timeout");
                notifyCbTimeout(callback);
            }
        });
    }

    /**
     * Forwards archive save progress to archive listeners on mHandler, unchanged and in the order
     * received.
     */
    @Override
    public void onArchiveSaved(final int status, final String userID, final String gameID, final String name, final String md5, final String saveType, final String categoryID, final long archiveSize, final long saved_size) {
        TLog.d(TAG, "archive saved " + status + " " + userID + " " + gameID + " " + name + " " + md5 + " " + saveType + " " + categoryID + " " + archiveSize + " " + saved_size);
        if (!mGameArchiveListeners.isEmpty()) {
            mHandler.post(new Runnable() {
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    for (IGameArchive.IArchiveListener listener : mGameArchiveListeners) {
                        listener.onSaveGameArchive(status, userID, gameID, name, md5, saveType, categoryID, archiveSize, saved_size);
                    }
                }
            });
        }
    }

    /**
     * Same pattern for archive load progress, carrying the download url instead of the md5.
     */
    @Override
    public void onArchiveLoaded(final int status, final String userID, final String gameID, final String name, final String url, final String saveType, final String categoryID, final long archiveSize, final long loadedSize) {
        TLog.d(TAG, "archive loaded " + status + " " + userID + " " + gameID + " " + name + " " + url + " " + saveType + " " + categoryID + " " + archiveSize + " " + loadedSize);
        if (!mGameArchiveListeners.isEmpty()) {
            mHandler.post(new Runnable() {
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    for (IGameArchive.IArchiveListener listener : mGameArchiveListeners) {
                        listener.onLoadGameArchive(status, userID, gameID, name, url, saveType, categoryID, archiveSize, loadedSize);
                    }
                }
            });
        }
    }

    /**
     * The elapsed time is only logged; listeners get the raw start and finish values.
     */
    @Override
    public void onGameProcessLaunched(String userID, String gameID, String appID, String requestID, final long launchStart, final long launchFinish) {
        TLog.i(TAG, "on game launched: " + userID + " " + gameID + " " + appID + " " + requestID + " " + launchStart + " " + launchFinish + " cost:" + (launchFinish - launchStart));
        if (!mGameProcessLaunchListeners.isEmpty()) {
            mHandler.post(new Runnable() {
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    for (IGameProcessLaunchListener listener : mGameProcessLaunchListeners) {
                        listener.onGameProcessLaunched(launchStart, launchFinish);
                    }
                }
            });
        }
    }

    /**
     * Posts even when no listener is registered. IGameStatusListener only hears status 0 (success)
     * and 1 (failure), while IGameStatusListener2 gets every status value, so for example status 2
     * reaches only the second kind.
     */
    @Override
    public void onGameStatus(final String userID, final String gameID, final String appID, final String requestID, final int status) {
        TLog.i(TAG, "game status:" + status +
                ",userID:" + userID +
                ",gameID:" + gameID +
                ",appID:" + appID +
                ",requestID:" + requestID);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    return;
                }
                if (!mGameStatusListeners.isEmpty()) {
                    for (IGameStatusListener listener : mGameStatusListeners) {
                        if (status == 0) {
                            listener.onGameLaunchedSuccess(userID, gameID, requestID);
                        } else if (status == 1) {
                            listener.onGameLaunchedFailure(userID, gameID, requestID);
                        }
                    }
                }
                if (!mGameStatusListeners2.isEmpty()) {
                    for (IGameStatusListener2 listener : mGameStatusListeners2) {
                        listener.onGameStatus(userID, gameID, requestID, status);
                    }
                }
            }
        });

    }

    /**
     * Listeners receive the arguments reordered as userID, gameID, status.
     */
    @Override
    public void onAutoLogin(final int status, final String userID, final String gameID) {
        TLog.d(TAG, "on Remote auto login " + status + " " + userID + " " + gameID + " ");
        if (!mRemoteLoginHelperListener.isEmpty()) {
            mHandler.post(new Runnable() {
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    for (IRemoteLoginHelperListener listener : mRemoteLoginHelperListener) {
                        listener.onAutoLogin(userID, gameID, status);
                    }
                }
            });
        }
    }

    /**
     * A null view clears the renderer instead of being rejected.
     */
    @Override
    public void replaceRenderer(GameView glView) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped, cannot replaceRenderer");
            return;
        }
        mSdkInternal.setRenderer(glView == null ? null : glView.getViewRenderer());
    }

    /**
     * Empty content fails at once through the callback. Otherwise the text is sent as a paste
     * command with an ack.
     */
    @Override
    public void pasteInputBox(String content, final ITcgSdk.IRTCResult callback) {
        if (StringUtil.isEmpty(content)) {
            if (callback != null) {
                callback.onFailed("content is emptys.");
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "paste");
            jsonObject.put("content", content);
            ackSend("paste content", jsonObject.toString(), callback);
        } catch (Exception e) {
            try {
                TLog.e(TAG, "gameRestart->" + e.getMessage());
            } catch (Exception ex) {
                TLog.e(TAG, "setRemoteCursorStyle->" + ex.getCause());
            }
        }
    }

    /**
     * Runs on mHandler through doCursorImg. Each bitmap is first handed to the cursor dumper if
     * one exists, then to the bitmap listeners.
     */
    private void notifyCursorImg(final int seq, final Bitmap bitmap, final int hotspotx, final int hotspoty) {
        if (mCursorDumper != null) {
            Message msg = mCursorDumper.handler.obtainMessage();
            msg.obj = bitmap;
            // The message carries the cursor sequence number in what and the bitmap in obj.
            msg.what = seq;
            mCursorDumper.handler.sendMessage(msg);
        }

        if (!mGetCursorBitmapListeners.isEmpty()) {
            // The try wraps the whole loop, so a listener that throws stops delivery to the
            // listeners after it.
            try {
                for (ICursorBitmapListener listener : mGetCursorBitmapListeners) {
                    listener.onGetCursor(bitmap, hotspotx, hotspoty);
                }
            } catch (Exception e) {
                TLog.e(TAG, "string2bitmap failed " + e.getMessage());
            }
        }
    }

    /**
     * Shared parser for cursor state, used both for checkCursorVisibility replies and as the data
     * callback installed in onPeerConnected; messages of any other type are ignored.
     */
    public final DataChannelManager.TimeoutCallback mCursorVisibilityListener = new DataChannelManager.TimeoutCallback() {
        @Override
        public void onTimeout() {
            TLog.i(TAG, "check mouse cursor timeout.");
        }

        @Override
        public void onResponse(String msg, String reqParam) {
            try {
                TLog.d(TAG, "cursor visibility:" + msg);
                JSONObject json = new JSONObject(msg);
                String result = json.getString("type");
                if (result.equals("cursor_state")) {
                    String state = json.getString("state");
                    // Only the exact state "showing" counts as visible. A missing millisecond
                    // becomes 0 through optLong, which skips the ordering check.
                    notifyVisibility(state.equals("showing"), json.optLong("millisecond"));
                }
            } catch (JSONException e) {
                TLog.e(TAG, "parse result from check mouse cursor failed:" + e.getMessage());
            }
        }
    };
}
