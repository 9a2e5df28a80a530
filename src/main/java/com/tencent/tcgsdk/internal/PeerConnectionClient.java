/*
 * Wraps a WebRTC peer connection for the SDK: it holds the factory, connection, media sources and
 * capturer assigned from outside, plus feature flags fixed at construction. Data channels it
 * creates carry text and binary messages. Incoming messages are routed by channel label to a
 * PeerConnectionListener, and outgoing ones go through sendText or sendBytes to channels looked up
 * in dataChannels. The data paths first check the closed flag and the peerConnection field and
 * give up when either says there is no usable connection. The observer classes in this package
 * reach the listener and connection through the static getters, and addStereoToSdp patches offers
 * before they are applied.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.util.Log;

import com.tencent.tcgsdk.TLog;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.twebrtc.AudioSource;
import org.twebrtc.AudioTrack;
import org.twebrtc.CameraEnumerator;
import org.twebrtc.CameraVideoCapturer;
import org.twebrtc.DataChannel;
import org.twebrtc.EglBase;
import org.twebrtc.Loggable;
import org.twebrtc.Logging;
import org.twebrtc.MediaStream;
import org.twebrtc.PeerConnection;
import org.twebrtc.PeerConnectionFactory;
import org.twebrtc.RtpReceiver;
import org.twebrtc.SurfaceTextureHelper;
import org.twebrtc.VideoCapturer;
import org.twebrtc.VideoObserver;
import org.twebrtc.VideoSource;

final public class PeerConnectionClient implements VideoObserver {
    public interface DataChannelStatusListener {
        void onStatus(DataChannel.State s);
    }

    public PeerConnectionFactory factory;
    public PeerConnection peerConnection;
    public VideoSource videoSource;
    public AudioSource audioSource;
    public AudioTrack audioTrack;
    public VideoCapturer videoCapturer;
    public Context context;
    public EglBase eglBase;
    public PeerConnectionListener listener;
    public SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Channels by label; sendBytes finds a channel only if it is stored under the same name
     * callers pass in.
     */
    public final HashMap<String, DataChannel> dataChannels = new HashMap<>();
    public final boolean hardwareDecode;
    public final boolean dataChannelEnabled;
    public final boolean planB;
    public final boolean audioEnabled;
    public final boolean loggingEnabled;
    public final boolean videoEnabled;
    public String pendingTag;
    public String dumpPath;
    /**
     * Once true, createDataChannel, dispatchDataChannelMessage and sendBytes refuse to work and
     * only log.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    // Forwards native WebRTC log output to TLog by severity.
    public final Loggable logger = new Loggable() {
        @Override
        public void onLogMessage(String message, Logging.Severity severity, String tag) {
            String logTag = "[_WebRTC]" + tag;
            switch (severity) {
                case LS_VERBOSE:
                    TLog.v(logTag, message);
                    return;
                case LS_INFO:
                // LS_NONE is logged at debug level together with LS_INFO rather than dropped.
                case LS_NONE:
                    TLog.d(logTag, message);
                    return;
                case LS_ERROR:
                    TLog.e(logTag, message);
                    return;
                case LS_WARNING:
                    TLog.w(logTag, message);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns null when the client is closed or has no peer connection; otherwise returns what the
     * native call gives, attaching the observer only when that is non-null.
     */
    public DataChannel createDataChannel(String label, DataChannelStatusListener l) {
        if (closed.get()) {
            TLog.e("[PeerConnectionClient]","createDataChannel failed, peerConnection is closed.");
            return null;
        }
        if (peerConnection == null) {
            TLog.e("[PeerConnectionClient]","createDataChannel failed, peerConnection is null");
            return null;
        }
        DataChannel.Init init = new DataChannel.Init();
        init.ordered = true;
        // Ordered delivery with zero retransmits: messages keep their order, but a lost message is
        // not resent.
        init.maxRetransmits = 0;
        DataChannel dc = peerConnection.createDataChannel(label, init);
        if (dc != null) {
            dc.registerObserver(new DataChannel.Observer() {

                @Override
                public void onBufferedAmountChange(long previousAmount) {

                }

                @Override
                public void onMessage(DataChannel.Buffer buffer) {
                    try {
                        // Exceptions from routing or the listener are caught and logged here so
                        // they do not escape into the native callback.
                        dispatchDataChannelMessage(PeerConnectionClient.this, label, buffer);
                    } catch (Exception e) {
                        TLog.e(true,"[PeerConnectionClient]","exception:" + e.getMessage() + " stack trace:" + Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onStateChange() {
                    try {
                        TLog.i(true,"[PeerConnectionClient]",label + ".onStateChange " + dc.state());
                        if (l != null) {
                            l.onStatus(dc.state());
                        }
                    } catch (IllegalStateException e) {
                        TLog.i(true,"[PeerConnectionClient]",label + " DataChannel has been disposed.");
                        if (l != null) {
                            l.onStatus(null);
                        }
                    }
                }
            });
        }
        return dc;
    }

    /**
     * Routes an incoming message by channel label. The labels hb, km, ack, cd and sv are decoded
     * as UTF-8 text and passed to their own listener method, and any other label gets the raw
     * buffer through onBinaryMessage. Messages arriving after close or without a connection are
     * logged and dropped.
     */
    public static void dispatchDataChannelMessage(PeerConnectionClient c, String label, DataChannel.Buffer buffer) {
        Charset charset = Charset.forName("utf-8");
        if (c.closed.get()) {
            TLog.w("[PeerConnectionClient]","onDataChannelMessage tag:" + label + " data:"
            + charset.decode(buffer.data).toString() + " failed, PeerConnection is closed.");
            return;
        }
        if (c.peerConnection == null) {
            TLog.w("[PeerConnectionClient]","onDataChannelMessage tag:" + label + " data:"
            + charset.decode(buffer.data).toString() + " failed, pc is null.");
            return;
        }
        // Labels are compared exactly, so a channel named HB falls through to the binary path.
        if (label.equals("hb")) {
            // The listener is not null-checked; a null listener throws here, which the observer in
            // createDataChannel catches and logs.
            c.listener.onHbMessage(charset.decode(buffer.data).toString());
            return;
        }
        if (label.equals("km")) {
            c.listener.onKmMessage(charset.decode(buffer.data).toString());
            return;
        }
        if (label.equals("ack")) {
            c.listener.onAckMessage(charset.decode(buffer.data).toString());
            return;
        }
        if (label.equals("cd")) {
            c.listener.onCdMessage(charset.decode(buffer.data).toString());
            return;
        }
        if (label.equals("sv")) {
            c.listener.onSvMessage(charset.decode(buffer.data).toString());
            return;
        }
        c.listener.onBinaryMessage(label, buffer);
    }

    public boolean sendText(String dataChannelName, String text) {
        // getBytes uses the platform default charset, so the text is encoded with it rather than
        // with a fixed charset.
        return sendBytes(text.getBytes(), dataChannelName);
    }

    /**
     * Returns true only when the client is open, a connection exists, the named channel is in
     * dataChannels, its state is OPEN and the channel accepts the buffer; every other case logs
     * and returns false.
     */
    public boolean sendBytes(byte[] bytes, String dataChannelName) {
        if (closed.get()) {
            TLog.w("[PeerConnectionClient]",dataChannelName + " send failed(closed):" + bytes);
            return false;
        }
        if (this.peerConnection == null) {
            TLog.w("[PeerConnectionClient]",dataChannelName + " send failed(null):" + bytes);
            return false;
        }
        DataChannel channel = this.dataChannels.get(dataChannelName);
        if (channel != null) {
            if (channel.state().equals(DataChannel.State.OPEN)) {
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                // The false flag sends the bytes as a text message, not a binary one.
                return channel.send(new DataChannel.Buffer(buffer, false));
            } else {
                TLog.w("[PeerConnectionClient]", "channel " + dataChannelName + " state->" + channel.state());
            }
        } else {
            TLog.w("[PeerConnectionClient]","DataChannel for label:" + dataChannelName + " is not exites.");
        }
        return false;
    }

    /**
     * Only stores configuration; factory, peerConnection, the sources and listener stay null until
     * assigned from outside.
     */
    public PeerConnectionClient(Context context, EglBase base, boolean hardwareDecode, boolean dataChannelEnabled, boolean audioEnabled, boolean loggingEnabled, boolean videoEnabled, boolean planB) {
        this.hardwareDecode = hardwareDecode;
        this.context = context;
        this.eglBase = base;
        this.dataChannelEnabled = dataChannelEnabled;
        this.audioEnabled = audioEnabled;
        this.loggingEnabled = loggingEnabled;
        this.videoEnabled = videoEnabled;
        this.planB = planB;
        TLog.d("[PeerConnectionClient]","inti PeerConnectionClient");
        closed.set(false);
    }

    /**
     * Static accessors let the observer classes reach the listener and connection; both return the
     * field as is, possibly null.
     */
    public static PeerConnectionListener getListener(PeerConnectionClient client) {
        return client.listener;
    }

    public static PeerConnection getPeerConnection(PeerConnectionClient client) {
        return client.peerConnection;
    }

    /**
     * Appends ;stereo=1 to the first line containing a=fmtp:111 and rebuilds the SDP with CRLF
     * after every line. Example: v=0\r\na=fmtp:111 minptime=10\r\n becomes v=0\r\na=fmtp:111
     * minptime=10;stereo=1\r\n. An SDP without such a line comes back unchanged, except that it
     * gains a trailing CRLF if it had none.
     */
    public static String addStereoToSdp(String sdp) {
        String[] lines = sdp.split("\r\n");

        for (int i = 0; i < lines.length; i++) {
            if (lines[i].indexOf("a=fmtp:111") >= 0) {
                lines[i] += ";stereo=1";
                break;
            }
        }
        String newSdp = "";

        for (int i = 0; i < lines.length; i++) {
            newSdp += lines[i] + "\r\n";
        }
        return newSdp;
    }

    @Override
    public void onSEIReceived(ByteBuffer seiMessage) {
        // The listener is read once so the null check and the call use the same reference.
        PeerConnectionListener l = this.listener;
        if (l != null) {
            l.onSeiPayload(seiMessage);
        }
    }

    /**
     * Callbacks driven by the observer classes in this package for offer, answer, remote
     * description, ICE, connection state, track, stream and SEI events.
     */
    public interface PeerConnectionListener extends MessageHandler{
        void onLocalOfferReady();

        void onSeiPayload(ByteBuffer msg);

        void onConnectionStateChanged(PeerConnection.PeerConnectionState state);

        void onLocalOfferFailed();

        void onAnswerCreateFailed();

        void onAnswerSetFailed();

        void onRemoteDescriptionFailed(String desc);

        void onIceStateChanged(PeerConnection.IceConnectionState state);

        void onRemoteTrackAdded(RtpReceiver rtpReceiver);

        void onStreamRemoved(MediaStream stream);
    }

    // Prefers a front-facing camera, then falls back to any other.
    public static VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        // Capturers are created without an events handler. Returns null when no device yields a
        // capturer, including when the enumerator lists none.
        final String[] deviceNames = enumerator.getDeviceNames();

        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, (CameraVideoCapturer.CameraEventsHandler)null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Other devices are tried only after every front-facing one failed to produce a capturer.
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, (CameraVideoCapturer.CameraEventsHandler)null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        return null;
    }
}
