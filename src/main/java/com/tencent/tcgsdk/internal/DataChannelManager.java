/*
 * Handles text messages from a data channel, each by type. Heartbeat messages either report a
 * status code to the observer or carry an echoed timestamp that gives a round-trip time. Ack
 * messages are matched by seq, first against one-shot pendingAcks, then against persistent
 * responseCallbacks; any other ack goes to every listener. Each handler returns true only when it
 * consumed the message.
 */
package com.tencent.tcgsdk.internal;

import android.util.Log;

import com.tencent.tcgsdk.TLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.twebrtc.DataChannel;

public final class DataChannelManager implements MessageHandler {
    private static final String TAG = "[DataChannel]";

    public final ChannelSession session;
    public HeartbeatObserver observer;
    /**
     * Holds heartbeat labels keyed by the send timestamp the server echoes back. An entry is
     * removed when a matching token reply arrives.
     */
    public Map<Long, String> pendingHeartbeats = new HashMap<>();

    final class PendingRequest {
        public ScheduledFuture<?> timeoutTask;
        public long sentAt;
        public String tag;
        public TimeoutCallback timeoutCallback;

        /**
         * With a callback, schedules its onTimeout on timeoutExecutor 5000 ms after construction.
         * onAckMessage cancels that task when the matching ack arrives, so onTimeout runs for
         * requests not answered in time.
         */
        public PendingRequest(long sentAt, String tag, final TimeoutCallback timeoutCallback)
        {
            this.sentAt = sentAt;
            this.tag = tag;
            this.timeoutCallback = timeoutCallback;
            if (timeoutCallback != null) {
                timeoutTask = timeoutExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        timeoutCallback.onTimeout();
                    }
                }, 5000, TimeUnit.MILLISECONDS);
            }
        }
    }
    /**
     * Keyed by seq; each entry is removed on its first matching ack.
     */
    public Map<Long, PendingRequest> pendingAcks = new HashMap<>();
    /**
     * Keyed by seq and not removed here, so every ack with that seq reaches the same callback.
     */
    public Map<Long, ResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * Receive acks whose seq is in neither map.
     */
    public List<ResponseCallback> listeners = new ArrayList<ResponseCallback>();
    /**
     * A single thread that runs all request timeouts.
     */
    public final ScheduledExecutorService timeoutExecutor = Executors.newScheduledThreadPool(1);

    public interface ResponseCallback {
        void onResponse(String response, String tag);
    }

    public interface TimeoutCallback extends ResponseCallback {
        void onTimeout();
    }

    public DataChannelManager(ChannelSession session) {
        this.session = session;    }

    @Override
    public boolean onHbMessage(String text) {
        TLog.d(TAG, "hb recv:" + text);
        // Without an observer, nothing is parsed and the message counts as unhandled.
        if (observer == null) {
            TLog.w(TAG, "No Observes is registered.");
            return false;
        }
        try {
            JSONObject jo = new JSONObject(text);
            // Status reports map 0 to healthy, 1 to warning and 2 to lost. Any other code is still
            // consumed, with no callback.
            if (jo.has("code")) {
                int code = jo.getInt("code");
                switch (code) {
                    case 0:
                        observer.onHealthy();
                    break;
                case 1:
                        observer.onWarning();
                    break;
                case 2:
                        observer.onLost();
                    break;
                default:
                    break;
                }
                return true;
            }
            if (jo.has("token")) {
                String token = jo.getString("token");
                long timestamp = jo.getLong("timestamp");
                // RTT is local time minus the echoed timestamp: sent at 5000 ms and received at
                // 5080 ms gives 80 ms. The observer gets it even when the timestamp is unknown.
                long rtt = System.currentTimeMillis() - timestamp;
                if (pendingHeartbeats.containsKey(timestamp)) {
                    TLog.d(TAG, "hb resp:" + text + " for " + pendingHeartbeats.remove(timestamp) + " " + rtt + "ms");
                } else {
                    TLog.w(TAG, "hb is abnormal:" + text);
                }
                observer.onHeartbeatResponse(rtt, token);
                return true;
            }
        } catch (Exception e) {
            // Malformed JSON, or a token reply without a timestamp, ends here and falls through to
            // false.
            TLog.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * This and the sv, binary and cd handlers only log or ignore the message and always return
     * false.
     */
    @Override
    public boolean onKmMessage(String text) {
        TLog.d(TAG, "km:" + text);
        return false;
    }

    @Override
    public boolean onAckMessage(String text) {
        try {
            Log.v(TAG, "onAckMessage:" + text);
            JSONObject jo = new JSONObject(text);
            // A missing seq or data field throws and is caught below, so the ack is reported as
            // unhandled.
            long seq = jo.getLong("seq");
            JSONObject data = jo.getJSONObject("data");
            if (pendingAcks.containsKey(seq)) {
                TLog.v(TAG, "ack resp(seq:" + seq + "):" + data.toString());
                PendingRequest request = pendingAcks.get(seq);
                if (request.timeoutTask != null) {
                    request.timeoutTask.cancel(false);
                }
                if (observer != null) {
                    // Half the round trip is reported: sentAt 1000 with the ack at 1300 gives
                    // onRtt(150).
                    observer.onRtt((System.currentTimeMillis() - pendingAcks.get(seq).sentAt) / 2);
                }
                if (pendingAcks.get(seq).timeoutCallback != null) {
                    pendingAcks.get(seq).timeoutCallback.onResponse(data.toString(), pendingAcks.get(seq).tag);
                }
                // Removed only after the callbacks, since the lines above read the entry through
                // the map again.
                pendingAcks.remove(seq);
                return true;
            }

            if (responseCallbacks.containsKey(seq)) {
                responseCallbacks.get(seq).onResponse(data.toString(), "remote send");
                return true;
            }

            // Unmatched acks reach every listener but still return false.
            notifyListeners(data.toString());
            return false;
        } catch (Exception e) {
            TLog.e(TAG, "ack message parse failed," + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean onSvMessage(String text) {
        TLog.d(TAG, "Got sv message:" + text);
        return false;
    }

    @Override
    public boolean onBinaryMessage(String text, DataChannel.Buffer buffer) {
        return false;
    }

    @Override
    public boolean onCdMessage(String text) {
        return false;
    }

    private void notifyListeners(String res) {
        for (ResponseCallback listener : listeners) {
            listener.onResponse(res, "remote send");
        }
    }
}
