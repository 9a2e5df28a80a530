/*
 * Runs one streaming session over a WebRTC peer connection. It builds the factory, the peer
 * connection, its data channels and an offer, routes remote video into a size-tracking sink, and
 * caches remote audio tracks for per-user volume. Listener callbacks from PeerConnectionClient are
 * mostly moved onto executor, a wrapped single-thread executor, which orders access to the track
 * cache, saved volumes and stats baselines. After CONNECTED, a one-second scheduler tick pulls two
 * stats reports, folds them into PerfStats and passes the result to the observer. The task classes
 * beside it start, reconnect, send and stop through its public fields and methods.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.api.TrackData;
import com.tencent.tcgsdk.util.StringUtil;

import java.io.File;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.twebrtc.AudioTrack;
import org.twebrtc.Camera1Enumerator;
import org.twebrtc.Camera2Enumerator;
import org.twebrtc.DataChannel;
import org.twebrtc.DefaultVideoDecoderFactory;
import org.twebrtc.DefaultVideoEncoderFactory;
import org.twebrtc.EglBase;
import org.twebrtc.Logging;
import org.twebrtc.MediaConstraints;
import org.twebrtc.MediaSource;
import org.twebrtc.MediaStream;
import org.twebrtc.MediaStreamTrack;
import org.twebrtc.PeerConnection;
import org.twebrtc.PeerConnectionFactory;
import org.twebrtc.RTCStats;
import org.twebrtc.RTCStatsCollectorCallback;
import org.twebrtc.RTCStatsReport;
import org.twebrtc.RendererCommon;
import org.twebrtc.RtpReceiver;
import org.twebrtc.SessionDescription;
import org.twebrtc.SoftwareVideoDecoderFactory;
import org.twebrtc.StatsObserver;
import org.twebrtc.StatsReport;
import org.twebrtc.SurfaceTextureHelper;
import org.twebrtc.VideoCapturer;
import org.twebrtc.VideoDecoderFactoryBase;
import org.twebrtc.VideoFrame;
import org.twebrtc.VideoSink;
import org.twebrtc.VideoSource;
import org.twebrtc.VideoTrack;
import org.twebrtc.audio.JavaAudioDeviceModule;

import unnamed.EglBaseFactory;

/**
 * PeerConnectionClient reports back through the listener methods below, because
 * createPeerConnection sets this object as its listener. The ChannelSession methods send on the hb
 * and ack channels.
 */
public final class WebRtcClient implements ChannelSession, PeerConnectionClient.PeerConnectionListener {
    private static final String TAG = "[WebRtcClient]";

    /**
     * Holds the periodic stats tick and the answer timeout. The stats tick only hands work to
     * executor, while the timeout calls the observer straight from this pool's thread.
     * WebRtcStopTask shuts it down and sets it to null.
     */
    public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * EGL context shared by the renderer, the hardware decoder factory and the capture
     * SurfaceTextureHelper. It is created, read for renderer.init and handed to
     * PeerConnectionClient under this object's lock. closePeerConnection only drops
     * PeerConnectionClient's reference; the release happens in WebRtcStopTask.
     */
    public EglBase eglBase;
    public PeerConnectionClient peerClient;
    /**
     * Single sink added to every remote video track; it tracks frame size and forwards frames to
     * whichever renderer setRenderer installed.
     */
    public RemoteVideoSink remoteSink;
    /**
     * Receives session events; most calls check it for null first, and setObserver also hands it
     * to messageRouter.
     */
    public Player observer;
    /**
     * Keeps two baseline samples, previous (the first since the last remote description) and
     * current (the last tick), plus a ten-slot freeze history and the perf object sent to the
     * observer.
     */
    public PerfStats statsCollector;
    /**
     * Gets the first chance at each incoming hb, ack, km, cd and sv message; the observer sees
     * only what it declines.
     */
    public DataChannelManager messageRouter;
    public AudioDeviceManager audioManager;
    /**
     * Remote audio tracks keyed by RtpReceiver id. Entries are added on executor in
     * onRemoteTrackAdded and read there by setUserVolume; closePeerConnection empties the map.
     */
    public HashMap<String, AudioTrack> audioTracks = new HashMap<>();
    /**
     * Receiver id of the first remote audio track after each closePeerConnection, which resets it
     * to null. Volume calls that pass this id address that track directly instead of searching.
     */
    public String gameAudioId;
    /**
     * Pending onAnswerTimeout, armed by setRemoteDescription for an ANSWER and cancelled by
     * cancelSchedulers.
     */
    public ScheduledFuture<?> timeoutTask;
    /**
     * Periodic stats poll started on CONNECTED; cancelSchedulers cancels it.
     */
    public ScheduledFuture<?> statsTask;
    /**
     * Rotated size of the last remote frame seen by remoteSink; both values stay 0 until the first
     * frame arrives.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;
    public final Context context;
    /**
     * Most listener callbacks and public setters queue work here, so cache, volume and stats
     * updates run one after another instead of on the WebRTC callback threads.
     */
    public ExecutorService executor = new ExecutorServiceWrapper(Executors.newSingleThreadExecutor());
    public ExecutorService initExecutor = new ExecutorServiceWrapper(Executors.newSingleThreadExecutor());
    /**
     * Filled by WebRtcWanIpCheckTask with a non-empty cip value; stays empty otherwise.
     */
    public String wanIp = "";
    public StreamConfig config;

    /**
     * Passed to the observer with offer results. closePeerConnection resets it to false, and
     * WebRtcReconnectTask sets it to true just before building the new connection.
     */
    public boolean reconnecting = false;
    /**
     * Set by WebRtcStopTask. setUserVolume, setRemoteDescription, sendAck, createPeerConnection,
     * the stats tick and onConnectionStateChanged check it and skip their work after a stop.
     */
    public boolean stopped = false;
    /**
     * Last volume asked for each user, keyed by user id or, for game audio, by gameAudioTrackName.
     * That fixed key keeps the entry valid across a reconnect that changes gameAudioId;
     * onIceStateChanged replays the map on each ICE connect.
     */
    public Map<String, Float> volumes = new HashMap<>();
    /**
     * Fixed map key for the game audio volume in volumes; it is never used as a track id.
     */
    public String gameAudioTrackName = "GameAudioTrackName";
    /**
     * True from a CONNECTED state with an observer set until the stop task runs; stats callbacks
     * drop their report while it is false.
     */
    public boolean connected = false;

    /**
     * Builds everything except the peer connection, which createPeerConnection makes later when
     * WebRtcStartTask runs. The renderer is optional and can also be set later with setRenderer.
     */
    public WebRtcClient(StreamConfig cfg, Context ctx, IViewRenderer renderer) {
        TLog.d(TAG, "init WebRtcClient");
        this.config = cfg;
        this.context = ctx;
        // Must come before setRenderer, whose renderer.init reads this EGL context.
        initEglBase();
        this.remoteSink = new RemoteVideoSink();
        if (renderer != null) {
            this.setRenderer(renderer);
        }
        this.statsCollector = new PerfStats();
        this.messageRouter = new DataChannelManager(this);
        logCodecInfo();
        // Only this path creates audioManager, so setRenderStatus does nothing without
        // config.looping.
        if (this.config.looping) {
            this.audioManager = AudioDeviceManager.create(ctx);
            TLog.i(TAG, "Starting the audio manager...");
            this.audioManager.addListener(new AudioDeviceManager.AudioDeviceListener() {
                public void onAudioDeviceChanged(AudioDeviceManager.AudioDevice audioDevice, Set<AudioDeviceManager.AudioDevice> audioDevices) {
                    TLog.i(TAG, "onAudioManagerDevicesChanged: " + audioDevices + ", selected: " + audioDevice);
                }
            });
            if (this.audioManager != null) {
                // Sends playback to the speakerphone as the initial device choice.
                this.audioManager.selectDevice(AudioDeviceManager.AudioDevice.SPEAKER_PHONE);
            }
        }
    }

    /**
     * Finds the cached audio track for a user by parsing each track's own id: the second
     * underscore-separated part, minus its last character, must equal findUserId. For a track id
     * "audio_bob1" the part is "bob1", the candidate is "bob", and findUserId "bob" matches.
     * Returns the matching track id, or an empty string when nothing matches, in which case the
     * caller's cache lookup fails and logs an error.
     */
    public static String findAudioTrackId(WebRtcClient client, String findUserId) {
        Iterator<Map.Entry<String, AudioTrack>> iterator = client.audioTracks.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, AudioTrack> entry = iterator.next();
            AudioTrack track = entry.getValue();
            String audioTrackId = track.id();
            // An id without an underscore splits into a single item and is skipped.
            String[] items = audioTrackId.split("_");
            if (items.length > 1) {
                String userId = items[1].substring(0, items[1].length() - 1);
                if (StringUtil.equals(userId, findUserId)) {
                    return audioTrackId;
                }
            }
        }

        return "";
    }

    /**
     * Snapshot of the cache keys, which are receiver ids; setUserVolume prints it when a lookup
     * fails.
     */
    public static List listAudioTrackKeys(WebRtcClient client) {
        List<String> keys = new ArrayList<>();
        Iterator<Map.Entry<String, AudioTrack>> iterator = client.audioTracks.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, AudioTrack> entry = iterator.next();
            keys.add(entry.getKey());
        }

        return keys;
    }

    /**
     * Runs under the same lock that createPeerConnection and setRenderer hold when they read
     * eglBase.
     */
    private void initEglBase() {
        synchronized (this) {
            this.eglBase = EglBaseFactory.createDefaultEglBase();
            TLog.d(TAG, "create EglBase " + this.eglBase);
        }
    }

    /**
     * Logs each codec name with each MIME type it supports and changes no state. The JELLY_BEAN
     * check guards the MediaCodecList calls, which that API level introduced.
     */
    public static void logCodecInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int numCodecs = MediaCodecList.getCodecCount();

            for (int i = 0; i < numCodecs; ++i) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

                for (String type : codecInfo.getSupportedTypes()) {
                    TLog.d("MediaCodecList, name:", codecInfo + " " + codecInfo.getName() + ", type:" + type);
                }
            }

        }
    }

    /**
     * Cancels the stats poll and the answer timeout and clears both fields, so a second call does
     * nothing. It is called on CONNECTED before a new poll starts and on DISCONNECTED or FAILED.
     * Any exception is logged instead of thrown.
     */
    private void cancelSchedulers() {
        try {
            TLog.i(TAG, "cancel all schedulders.");
            if (this.statsTask != null) {
                // Passing true also interrupts a tick that is running at this moment.
                this.statsTask.cancel(true);
                this.statsTask = null;
            }

            if (this.timeoutTask != null) {
                try {
                    TLog.d(TAG, "cancel timeout schedulders.");
                    this.timeoutTask.cancel(true);
                } catch (Exception e) {
                    TLog.d(TAG, "Failed to stop timeout schedulders");
                }

                this.timeoutTask = null;
            }
        } catch (Exception e) {
            TLog.i(TAG, "Failed to stop schedulders");
        }

    }

    @Override
    public void onLocalOfferReady() {
        // Queued on executor so the observer hears of the offer after earlier queued work. The
        // reconnecting flag tells it whether WebRtcReconnectTask started this connection.
        this.executor.execute(new Runnable() {
            public void run() {
                if (WebRtcClient.this.observer != null) {
                    WebRtcClient.this.observer.onLocalOfferReady(WebRtcClient.this.reconnecting);
                }

            }
        });
    }

    /**
     * The client and messageRouter must point at the same observer. Until it is set, the message
     * handlers return true without delivering anything, and most events are skipped.
     */
    public final void setObserver(Player v) {
        this.observer = v;
        this.messageRouter.observer = v;
    }

    /**
     * A null renderer only detaches the sink's target and leaves the old renderer untouched. A new
     * renderer first releases the previous one, then is initialised with the shared EGL context
     * and set to balanced aspect scaling.
     */
    public final void setRenderer(IViewRenderer renderer) {
        if (renderer == null) {
            this.remoteSink.setTarget(null);
        } else {
            // Assumes the current target was installed by this method as an IViewRenderer.
            IViewRenderer surfaceView = (IViewRenderer) this.remoteSink.target;
            if (surfaceView != null) {
                surfaceView.release();
            }

            this.remoteSink.setTarget(renderer);
            synchronized (this) {
                TLog.d(TAG, "init surface, EglBase " + this.eglBase);
                // The first rendered frame triggers onFirstFrameRendered on the observer. Resolution changes are
                // only logged here; size tracking happens in RemoteVideoSink.
                renderer.init(this.eglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
                    public void onFirstFrameRendered() {
                        if (WebRtcClient.this.observer != null) {
                            WebRtcClient.this.observer.onFirstFrameRendered();
                        }

                    }

                    public void onFrameResolutionChanged(int width, int height, int rotation) {
                        TLog.i(TAG, "onFrameResolutionChanged " + width + "x" + height);
                    }

                    public void onStats(int fps, int width, float speed, long totalRenderedFrameCount, long percent) {
                    }
                });
            }

            // Applied after init, once the renderer holds its EGL context.
            renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
        }
    }

    /**
     * true stops and disables the audio device manager; false re-enables and restarts it. Without
     * config.looping there is no manager, and the call only logs.
     */
    public final void setRenderStatus(Boolean status) {
        TLog.d(TAG, "resetRenderStatus " + status);
        if (this.audioManager != null) {
            if (status) {
                this.audioManager.stop();
                this.audioManager.setEnabled(false);
            } else {
                this.audioManager.setEnabled(true);
                this.audioManager.start();
            }
        }

    }

    /**
     * Empty user ids are ignored. Otherwise, on executor, the volume is first saved in volumes
     * even if no track is found, so a later ICE connect can replay it. The track is then looked up
     * and its volume set.
     */
    public final void setUserVolume(final String userId, final float volume) {
        if (!StringUtil.isEmpty(userId)) {
            this.executor.execute(new Runnable() {
                public void run() {
                    if (WebRtcClient.this.stopped) {
                        TLog.w(WebRtcClient.TAG, "setVolume:" + volume + " for " + userId + " failed(stoped).");
                    } else {
                        // Game audio is saved under the fixed name; other users are saved under
                        // their own id.
                        String id = StringUtil.equals(userId, WebRtcClient.this.gameAudioId) ? WebRtcClient.this.gameAudioTrackName : userId;
                        WebRtcClient.this.volumes.put(id, volume);

                        String trackId;
                        // The game audio id is itself a cache key, so it is used as is; other
                        // users need the id search.
                        if (StringUtil.equals(userId, WebRtcClient.this.gameAudioId)) {
                            trackId = WebRtcClient.this.gameAudioId;
                        } else {
                            trackId = WebRtcClient.findAudioTrackId(WebRtcClient.this, userId);
                        }

                        AudioTrack track = WebRtcClient.this.audioTracks.get(trackId);
                        // The track is missing when it has not arrived yet or the id search
                        // returned an empty string. The saved volume is still replayed on the next
                        // ICE connect.
                        if (track == null) {
                            TLog.e(WebRtcClient.TAG, "AudioTrack for userId:" + userId + " is not exits in:" + WebRtcClient.listAudioTrackKeys(WebRtcClient.this));
                        } else {
                            // An IllegalStateException from setVolume is logged and not rethrown.
                            try {
                                track.setVolume(volume);
                                TLog.i(WebRtcClient.TAG, "set volume:" + volume + " for userId:" + userId);
                            } catch (IllegalStateException e) {
                                TLog.e(true, WebRtcClient.TAG, e.toString());
                            }

                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSeiPayload(ByteBuffer byteBuffer) {
        if (this.observer != null) {
            // The copy has the source's capacity. The source is rewound, copied from 0 to its
            // limit, and rewound again so its position is 0 afterwards. flip then makes the copy
            // readable from 0 to the number of bytes written.
            final ByteBuffer buffer = ByteBuffer.allocate(byteBuffer.capacity());
            ((Buffer) byteBuffer).rewind();
            buffer.put(byteBuffer);
            ((Buffer) byteBuffer).rewind();
            ((Buffer) buffer).flip();
            this.executor.execute(new Runnable() {
                public void run() {
                    WebRtcClient.this.observer.onSeiPayload(buffer);
                }
            });
        }
    }

    @Override
    public void onStreamRemoved(MediaStream stream) {
        for (int i = 0; i < stream.audioTracks.size(); ++i) {
            AudioTrack track = stream.audioTracks.get(i);
            TLog.i(TAG, String.format(Locale.ENGLISH, "onRemoveStream audioTracks[%d]:%s, kind:%s cache size:%d", i, stream.audioTracks.get(i).id(), stream.audioTracks.get(i).kind(), this.audioTracks.size()));
            this.audioTracks.remove(track.id());
        }

    }

    /**
     * Only CONNECTED with an observer set does anything. onIceConnected runs at once, and volume replay
     * is queued.
     */
    @Override
    public void onIceStateChanged(PeerConnection.IceConnectionState state) {
        if (state.equals(PeerConnection.IceConnectionState.CONNECTED) && this.observer != null) {
            this.observer.onIceConnected();
            // Runs after any volume calls already queued. Each saved entry is sent back through
            // setUserVolume, with the game audio name mapped to the current gameAudioId. Because
            // setUserVolume only queues, the map is not changed while it is iterated.
            this.executor.execute(new Runnable() {
                public void run() {
                    if (!WebRtcClient.this.volumes.isEmpty()) {
                        TLog.d(WebRtcClient.TAG, "recovery volumes:" + WebRtcClient.this.volumes + " game audio:" + WebRtcClient.this.gameAudioId);
                        Iterator<Map.Entry<String, Float>> iterator = WebRtcClient.this.volumes.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry<String, Float> entry = iterator.next();
                            String userId = entry.getKey();
                            if (StringUtil.equals(userId, WebRtcClient.this.gameAudioTrackName)) {
                                userId = WebRtcClient.this.gameAudioId;
                            }

                            float volume = entry.getValue().floatValue();
                            WebRtcClient.this.setUserVolume(userId, volume);
                        }
                    }

                    // Runs before the queued setUserVolume calls, which then store their entries
                    // again, so the saved volumes are kept for the next reconnect.
                    WebRtcClient.this.volumes.clear();
                }
            });
        }

    }

    @Override
    public void onConnectionStateChanged(PeerConnection.PeerConnectionState newState) {
        TLog.i(true, TAG, "PeerConnection onConnectionChange:" + newState);
        if (this.stopped) {
            TLog.w(TAG, "WebRtcClient is stopped.");
        } else {
            if (newState == PeerConnection.PeerConnectionState.CONNECTED) {
                // Without an observer, a CONNECTED state neither sets connected nor starts
                // polling.
                boolean playSuccess = false;
                if (this.observer != null) {
                    this.observer.onPeerConnectionConnected();
                    this.connected = true;
                    playSuccess = true;
                }

                if (playSuccess) {
                    // Cancels the pending answer timeout so onAnswerTimeout does not fire once connected. It
                    // also clears any earlier stats task before the new one starts.
                    this.cancelSchedulers();
                    // polls the connection stats once a second while connected
                    this.statsTask = this.scheduler.scheduleAtFixedRate(new Runnable() {
                        public void run() {
                            // The tick runs on the scheduler thread but only queues onto executor,
                            // so stats handling is ordered with the client's other state changes.
                            WebRtcClient.this.executor.execute(new Runnable() {
                                public void run() {
                                    if (!WebRtcClient.this.stopped) {
                                        final WebRtcClient client = WebRtcClient.this;
                                        // A tick queued before the stop task runs still reaches
                                        // this point, so both stopped and connected are checked
                                        // here.
                                        if (client.connected) {
                                            final PeerConnectionClient peerConnectionClient = client.peerClient;
                                            if (peerConnectionClient == null) {
                                                TLog.e(WebRtcClient.TAG, "PeerConnection is null, get Stats");
                                            } else {
                                                // First request: the standard report, parsed into a
                                                // StatsSample. Its delivery then triggers the legacy
                                                // request, so both reports are gathered once per
                                                // tick before the observer is updated.
                                                RTCStatsCollectorCallback callback = new RTCStatsCollectorCallback() {
                                                    public void onStatsDelivered(final RTCStatsReport rtcStatsReport) {
                                                        // Reports that arrive after a disconnect or a stop
                                                        // are dropped.
                                                        if (client.connected && client.statsCollector != null) {
                                                            client.executor.execute(new Runnable() {
                                                                public void run() {
                                                                    PerfStats perfStats = client.statsCollector;
                                                                    if (perfStats != null) {
                                                                        String[] msgs;

                                                                        TLog.v("[WebRTCStatsCollector]", "onStatsDelivered.timestampUs:" + rtcStatsReport.timestampUs);
                                                                        int i = 0;

                                                                        // Logs every stat in the report at verbose level
                                                                        // before parsing.
                                                                        for (Iterator<RTCStats> statsIterator = rtcStatsReport.stats.values().iterator(); statsIterator.hasNext(); ++i) {
                                                                            RTCStats stat = statsIterator.next();
                                                                            msgs = new String[]{String.format(Locale.ENGLISH, "onStatsDelivered.stat[%d]:%s", new Object[]{i, stat})};
                                                                            TLog.v("[WebRTCStatsCollector]", msgs);
                                                                        }

                                                                        // Fields absent from this report stay at their
                                                                        // default 0 or 0.0.
                                                                        PerfStats.StatsSample sample = new PerfStats.StatsSample();
                                                                        sample.timestampUs = (long) rtcStatsReport.getTimestampUs();
                                                                        Iterator<Map.Entry<String, RTCStats>> entryIterator = rtcStatsReport.getStatsMap().entrySet().iterator();

                                                                        while (entryIterator.hasNext()) {
                                                                            Map.Entry<String, RTCStats> entry = entryIterator.next();
                                                                            Map<String, Object> values = entry.getValue().getMembers();
                                                                            String type = entry.getValue().getType();
                                                                            // null when the stat has no kind member, so none of
                                                                            // the kind-specific branches match.
                                                                            String kind = (String) values.get("kind");
                                                                            // Each cast must match
                                                                            // the boxed type the report supplies, or it throws
                                                                            // ClassCastException.
                                                                            if ("inbound-rtp".equalsIgnoreCase(type) && "video".equalsIgnoreCase(kind)) {
                                                                                if (values.get("packetsReceived") != null) {
                                                                                    sample.videoPacketsReceived = ((Long) values.get("packetsReceived")).longValue();
                                                                                }

                                                                                if (values.get("packetsLost") != null) {
                                                                                    sample.videoPacketsLost = ((Integer) values.get("packetsLost")).intValue();
                                                                                }

                                                                                if (values.get("nackCount") != null) {
                                                                                    sample.nackCount = ((Long) values.get("nackCount")).longValue();
                                                                                }

                                                                                if (values.get("bytesReceived") != null) {
                                                                                    sample.videoBytesReceived = ((BigInteger) values.get("bytesReceived")).longValue();
                                                                                }
                                                                            }

                                                                            // bytesReceived holds the total bytes received on the
                                                                            // transport. It feeds the bitrate, the average
                                                                            // bitrate and bytesReceived.
                                                                            if ("transport".equalsIgnoreCase(type) && values.get("bytesReceived") != null) {
                                                                                sample.bytesReceived = ((BigInteger) values.get("bytesReceived")).longValue();
                                                                            }

                                                                            // Each inbound audio stream gets its own TrackData
                                                                            // keyed by ssrc. With several audio streams,
                                                                            // audioPacketsReceived, audioPacketsLost and
                                                                            // audioBytes keep the values of the last
                                                                            // one iterated.
                                                                            if ("inbound-rtp".equalsIgnoreCase(type) && "audio".equalsIgnoreCase(kind)) {
                                                                                // Two inbound audio stats with the same ssrc keep
                                                                                // only the last TrackData.
                                                                                Long ssrc = (Long) values.get("ssrc");
                                                                                TrackData trackData = new TrackData();
                                                                                if (values.get("packetsReceived") != null) {
                                                                                    sample.audioPacketsReceived = (Long) values.get("packetsReceived");
                                                                                    trackData.audioPacketsReceived = sample.audioPacketsReceived;
                                                                                }

                                                                                if (values.get("packetsLost") != null) {
                                                                                    sample.audioPacketsLost = ((Integer) values.get("packetsLost")).intValue();
                                                                                    trackData.audioPacketsLost = sample.audioPacketsLost;
                                                                                }

                                                                                if (values.get("bytesReceived") != null) {
                                                                                    sample.audioBytes = ((BigInteger) values.get("bytesReceived")).longValue();
                                                                                    trackData.audioBytesReceived = sample.audioBytes;
                                                                                }

                                                                                sample.tracks.put(ssrc, trackData);
                                                                            }

                                                                            if ("outbound-rtp".equalsIgnoreCase(type) && "audio".equalsIgnoreCase(kind)) {
                                                                                if (values.get("packetsSent") != null) {
                                                                                    sample.audioPacketsSent = (Long) values.get("packetsSent");
                                                                                }

                                                                                if (values.get("bytesSent") != null) {
                                                                                    sample.audioBytesSent = ((BigInteger) values.get("bytesSent")).longValue();
                                                                                }
                                                                            }

                                                                            // totalFreezesDuration is in seconds.
                                                                            if ("track".equalsIgnoreCase(type) && "video".equalsIgnoreCase(kind)) {
                                                                                if (values.get("frameWidth") != null) {
                                                                                    sample.frameWidth = (Long) values.get("frameWidth");
                                                                                }

                                                                                if (values.get("frameHeight") != null) {
                                                                                    sample.frameHeight = (Long) values.get("frameHeight");
                                                                                }

                                                                                if (values.get("framesReceived") != null) {
                                                                                    sample.framesReceived = (Long) values.get("framesReceived");
                                                                                }

                                                                                if (values.get("framesDecoded") != null) {
                                                                                    sample.framesDecoded = (Long) values.get("framesDecoded");
                                                                                }

                                                                                if (values.get("framesDropped") != null) {
                                                                                    sample.framesDropped = (Long) values.get("framesDropped");
                                                                                }

                                                                                if (values.get("freezeCount") != null) {
                                                                                    sample.freezeCount = (Long) values.get("freezeCount");
                                                                                }

                                                                                if (values.get("totalFreezesDuration") != null) {
                                                                                    sample.totalFreezesDuration = (Double) values.get("totalFreezesDuration");
                                                                                }
                                                                            }

                                                                            // With several candidate pairs, the last one
                                                                            // iterated wins. currentRttMs holds the current RTT in
                                                                            // ms: 0.035 s becomes 35. totalRoundTripTime is in
                                                                            // seconds.
                                                                            if ("candidate-pair".equalsIgnoreCase(type)) {
                                                                                if (values.get("currentRoundTripTime") != null) {
                                                                                    sample.currentRttMs = (long) ((Double) values.get("currentRoundTripTime") * 1000.0D);
                                                                                }

                                                                                if (values.get("totalRoundTripTime") != null) {
                                                                                    sample.totalRoundTripTime = (Double) values.get("totalRoundTripTime");
                                                                                }

                                                                                if (values.get("responsesReceived") != null) {
                                                                                    sample.responsesReceived = ((BigInteger) values.get("responsesReceived")).longValue();
                                                                                }
                                                                            }

                                                                        }

                                                                        // previous is set only on the first report after
                                                                        // setRemoteDescription resets it, so the averages
                                                                        // below run from the start of the session.
                                                                        if (perfStats.previous == null) {
                                                                            perfStats.previous = sample;
                                                                        }

                                                                        // The first report after a reset only becomes the
                                                                        // baseline; no perf values are updated from it.
                                                                        if (perfStats.current == null) {
                                                                            perfStats.current = sample;
                                                                        } else {
                                                                            perfStats.perf.framesReceived = sample.framesReceived;
                                                                            perfStats.perf.framesDecoded = sample.framesDecoded;
                                                                            perfStats.perf.framesDropped = sample.framesDropped;
                                                                            perfStats.perf.packetsLost = sample.videoPacketsLost;
                                                                            perfStats.perf.nackCount = sample.nackCount;
                                                                            perfStats.perf.packetsRecved = sample.videoPacketsReceived;
                                                                            perfStats.perf.audioPacketsLost = sample.audioPacketsLost;
                                                                            perfStats.perf.audioPacketsReceived = sample.audioPacketsReceived;
                                                                            perfStats.perf.audioPacketsSent = sample.audioPacketsSent;
                                                                            perfStats.perf.audioBytesSent = sample.audioBytesSent;
                                                                            perfStats.perf.frameWidth = sample.frameWidth;
                                                                            perfStats.perf.frameHeight = sample.frameHeight;
                                                                            // HashMap.clone copies the map but shares its
                                                                            // TrackData values.
                                                                            perfStats.perf.audioTracksData = (HashMap) sample.tracks.clone();
                                                                            // Per-tick deltas are computed only when the clock
                                                                            // has advanced. Each delta also requires its counter
                                                                            // in the new report to be non-zero.
                                                                            if (sample.timestampUs != perfStats.current.timestampUs) {
                                                                                if (sample.framesDecoded != 0L) {
                                                                                    perfStats.perf.fps = sample.framesDecoded - perfStats.current.framesDecoded;
                                                                                    // fps is the raw difference in decoded frames since
                                                                                    // the last tick; frameRate scales the same
                                                                                    // difference to one second. For example, 60 more
                                                                                    // frames over 1,000,000 us gives 60 * 1e6 / 1e6 =
                                                                                    // 60.0.
                                                                                    perfStats.perf.frameRate = (double) (sample.framesDecoded - perfStats.current.framesDecoded) * 1.0E6D / ((double) (sample.timestampUs - perfStats.current.timestampUs) * 1.0D);
                                                                                }

                                                                                if (sample.bytesReceived != 0L) {
                                                                                    // Bytes times 8 divided by elapsed milliseconds
                                                                                    // gives bits per millisecond, which equals kbit/s.
                                                                                    // For example, 250,000 more bytes over 1,000,000 us
                                                                                    // gives 2,000,000 / 1000 = 2000.
                                                                                    perfStats.perf.bitrate = (sample.bytesReceived - perfStats.current.bytesReceived) * 8L / ((sample.timestampUs - perfStats.current.timestampUs) / 1000L);
                                                                                }

                                                                                if (sample.videoBytesReceived != 0L) {
                                                                                    perfStats.perf.videoBitrate = (sample.videoBytesReceived - perfStats.current.videoBytesReceived) * 8L / ((sample.timestampUs - perfStats.current.timestampUs) / 1000L);
                                                                                }

                                                                                if (sample.audioBytes != 0L) {
                                                                                    perfStats.perf.audioBitrate = (sample.audioBytes - perfStats.current.audioBytes) * 8L / ((sample.timestampUs - perfStats.current.timestampUs) / 1000L);
                                                                                }

                                                                                if (sample.freezeCount != 0L) {
                                                                                    // These freeze values are differences from the
                                                                                    // previous tick, so totalFreezesDuration in perf
                                                                                    // holds the freeze seconds of this interval alone.
                                                                                    perfStats.perf.freezeCount = sample.freezeCount - perfStats.current.freezeCount;
                                                                                    perfStats.perf.totalFreezesDuration = sample.totalFreezesDuration - perfStats.current.totalFreezesDuration;
                                                                                    // The ten-slot sum covers the ten stored intervals
                                                                                    // before this one is added. If the slots hold 0.2
                                                                                    // and nine zeros, the sum is 0.2; this interval's
                                                                                    // value then enters slot 0 and the oldest drops out.
                                                                                    // All of this runs only when freezeCount is
                                                                                    // non-zero.
                                                                                    perfStats.perf.freezeDuringLast10s = perfStats.samples[0];

                                                                                    // sums the last ten freeze durations and shifts the history by one
                                                                                    for (int index = 9; index > 0; --index) {
                                                                                        perfStats.perf.freezeDuringLast10s += perfStats.samples[index];
                                                                                        perfStats.samples[index] = perfStats.samples[index - 1];
                                                                                    }

                                                                                    perfStats.samples[0] = perfStats.perf.totalFreezesDuration;
                                                                                }
                                                                            }

                                                                            // The latest candidate-pair RTT in ms, copied every
                                                                            // tick.
                                                                            perfStats.perf.rtt = sample.currentRttMs;
                                                                            // The averages compare against the first sample
                                                                            // since the reset rather than the last tick, using
                                                                            // the same formulas as the per-tick values above.
                                                                            if (sample.timestampUs != perfStats.previous.timestampUs) {
                                                                                if (sample.framesDecoded != 0L) {
                                                                                    perfStats.perf.averageFrameRate = (double) (sample.framesDecoded - perfStats.previous.framesDecoded) * 1.0E6D / ((double) (sample.timestampUs - perfStats.previous.timestampUs) * 1.0D);
                                                                                }

                                                                                if (sample.bytesReceived != 0L) {
                                                                                    perfStats.perf.averageBitRate = (sample.bytesReceived - perfStats.previous.bytesReceived) * 8L / ((sample.timestampUs - perfStats.previous.timestampUs) / 1000L);
                                                                                }
                                                                            }

                                                                            if (sample.responsesReceived != 0L) {
                                                                                // Whole-session average RTT in ms: a total of 3.5 s
                                                                                // over 100 responses gives 3500 / 100 = 35.
                                                                                perfStats.perf.averageRtt = (long) (sample.totalRoundTripTime * 1000.0D) / sample.responsesReceived;
                                                                            }

                                                                            perfStats.perf.bytesReceived = sample.bytesReceived;
                                                                            // Whole seconds since the first sample, plus one:
                                                                            // 9,500,000 us gives 9 + 1 = 10.
                                                                            perfStats.perf.playTime = (sample.timestampUs - perfStats.previous.timestampUs) / 1000000L + 1L;
                                                                            // Lost plus received audio packets since the last
                                                                            // tick. For example, 2 lost and 98 received give 2 *
                                                                            // 100 / 100 = 2 percent. A zero sum leaves the old
                                                                            // percentage in place.
                                                                            long lossDiff = (long) (sample.audioPacketsLost - perfStats.current.audioPacketsLost) + (sample.audioPacketsReceived - perfStats.current.audioPacketsReceived);
                                                                            if (lossDiff != 0L) {
                                                                                perfStats.perf.audioPacketsLossPercentage = (int) ((sample.audioPacketsLost - perfStats.current.audioPacketsLost) * 100 / lossDiff);
                                                                            }

                                                                            perfStats.perf.timestamp = sample.timestampUs;
                                                                            // This sample becomes the baseline for the next
                                                                            // tick's deltas.
                                                                            perfStats.current = sample;
                                                                        }
                                                                    }

                                                                }
                                                            });
                                                            // Second request: the legacy report, read for the
                                                            // goog delay and frame-rate values and the STUN ping
                                                            // counts. It is issued from the standard report
                                                            // callback, after that report's parsing was queued.
                                                            PeerConnectionClient peerConnectionClient2 = client.peerClient;
                                                            if (peerConnectionClient2 == null) {
                                                                TLog.e("[WebRtcClient]", "PeerConnection is null, get Stats2");
                                                            } else {
                                                                StatsObserver obs3 = new StatsObserver() {
                                                                    public void onComplete(final StatsReport[] reports) {
                                                                        if (client.connected && client.statsCollector != null) {
                                                                            client.executor.execute(new Runnable() {
                                                                                public void run() {
                                                                                    PerfStats perfStats = client.statsCollector;
                                                                                    if (perfStats != null) {
                                                                                        String[] msgs;
                                                                                        StatsReport[] reportList = reports;
                                                                                        int reportCount = reportList.length;

                                                                                        for (int index = 0; index < reportCount; ++index) {
                                                                                            StatsReport report = reportList[index];
                                                                                            // The ssrc reports fill the decode and delay values.
                                                                                            // When a name appears in several ssrc reports, the
                                                                                            // last value read wins.
                                                                                            if (report.type.equals("ssrc")) {
                                                                                                StatsReport.Value[] values = report.values;
                                                                                                int valueCount = values.length;

                                                                                                for (int i = 0; i < valueCount; ++i) {
                                                                                                    StatsReport.Value value = values[i];
                                                                                                    if (value.name.equals("googTargetDelayMs")) {
                                                                                                        perfStats.perf.googTargetDelayMs = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googJitterBufferMs")) {
                                                                                                        perfStats.perf.googJitterBufferMs = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("codecImplementationName")) {
                                                                                                        perfStats.perf.codecImplementationName = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googCurrentDelayMs")) {
                                                                                                        perfStats.perf.googCurrentDelayMs = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googDecodeMs")) {
                                                                                                        perfStats.perf.googDecodeMs = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googFirstFrameReceivedToDecodedMs")) {
                                                                                                        perfStats.perf.googFirstFrameReceivedToDecodedMs = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googMaxDecodeMs")) {
                                                                                                        perfStats.perf.googMaxDecodeMs = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googRenderDelayMs")) {
                                                                                                        perfStats.perf.googRenderDelayMs = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googMinPlayoutDelayMs")) {
                                                                                                        perfStats.perf.googMinPlayoutDelayMs = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googInterframeDelayMax")) {
                                                                                                        perfStats.perf.googInterframeDelayMax = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googFrameRateOutput")) {
                                                                                                        perfStats.perf.googFrameRateOutput = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googFrameRateReceived")) {
                                                                                                        perfStats.perf.googFrameRateReceived = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("googFrameRateDecoded")) {
                                                                                                        perfStats.perf.googFrameRateDecoded = value.value;
                                                                                                    }
                                                                                                }
                                                                                            }

                                                                                            // Candidate-pair reports fill the STUN request and
                                                                                            // response counts.
                                                                                            if (report.type.equals("googCandidatePair")) {
                                                                                                StatsReport.Value[] values1 = report.values;
                                                                                                int valueCount1 = values1.length;

                                                                                                for (int i = 0; i < valueCount1; ++i) {
                                                                                                    StatsReport.Value value = values1[i];
                                                                                                    if (value.name.equals("requestsSent")) {
                                                                                                        perfStats.perf.stunPingRequest = value.value;
                                                                                                    }

                                                                                                    if (value.name.equals("responsesReceived")) {
                                                                                                        perfStats.perf.stunPingResponse = value.value;
                                                                                                    }
                                                                                                }
                                                                                            }

                                                                                            msgs = new String[]{String.format(Locale.ENGLISH, "StatsReport[%d]:%s", new Object[]{index, report})};
                                                                                            TLog.v("[WebRTCStatsCollector]", msgs);
                                                                                        }

                                                                                        msgs = new String[]{"update perf:" + perfStats.perf};
                                                                                        TLog.d("[WebRTCStatsCollector]", msgs);
                                                                                        // The observer receives the same perf object every
                                                                                        // tick, not a copy.
                                                                                        if (client.observer != null) {
                                                                                            client.observer.updatePerf(client.statsCollector.perf);
                                                                                        }
                                                                                    }

                                                                                }
                                                                            });
                                                                        }

                                                                    }
                                                                };
                                                                // Both requests are skipped once the peer connection
                                                                // client is marked closed or has no peer connection.
                                                                if (!peerConnectionClient2.closed.get()) {
                                                                    PeerConnection peerConnection2 = peerConnectionClient2.peerConnection;
                                                                    if (peerConnection2 != null) {
                                                                        peerConnection2.getStats(obs3, null);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                };
                                                if (!peerConnectionClient.closed.get()) {
                                                    PeerConnection peerConnection = peerConnectionClient.peerConnection;
                                                    if (peerConnection != null) {
                                                        peerConnection.getStats(callback);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            });
                        }
                    }, 1L, 1L, TimeUnit.SECONDS);
                }
            }

            // Polling and the answer timeout stop before the observer is told, so no stale onAnswerTimeout
            // or perf update follows onPeerConnectionClosed.
            if (newState == PeerConnection.PeerConnectionState.DISCONNECTED || newState == PeerConnection.PeerConnectionState.FAILED) {
                TLog.i(TAG, "PeerConnection will be close PeerConnectionState:" + newState);
                this.cancelSchedulers();
                if (this.observer != null) {
                    this.observer.onPeerConnectionClosed();
                }
            }

        }
    }

    @Override
    public void onRemoteTrackAdded(RtpReceiver receiver) {
        // The first audio packet and the first video packet are each reported to the observer.
        receiver.SetObserver(new RtpReceiver.Observer() {
            public void onFirstPacketReceived(MediaStreamTrack.MediaType mediaType) {
                if (mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
                    WebRtcClient.this.observer.onFirstAudioPacketReceived();
                }

                if (mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
                    WebRtcClient.this.observer.onFirstVideoPacketReceived();
                }

            }
        });
        MediaStreamTrack track = receiver.track();
        if (track instanceof VideoTrack) {
            VideoTrack videoTrack = (VideoTrack) track;
            TLog.i(TAG, "onAddTrack videoTrack:" + track + " add sink");
            videoTrack.setEnabled(true);
            // Every remote video track is added to the one remoteSink.
            videoTrack.addSink(this.remoteSink);
        }

        if (track instanceof AudioTrack) {
            String id = receiver.id();
            // Audio tracks are cached by RtpReceiver id, not by the track's own id.
            TLog.i(TAG, "onAddTrack audioTrack cache track:" + track + " RtpReceiver.id:" + id);
            final AudioTrack audioTrack = (AudioTrack) track;
            final String trackKey = id;
            // Cached on the executor so it is ordered with volume lookups.
            this.executor.execute(new Runnable() {
                public void run() {
                    // The first audio track after a reset is taken as game audio.
                    if (StringUtil.isEmpty(WebRtcClient.this.gameAudioId)) {
                        WebRtcClient.this.gameAudioId = trackKey;
                    }

                    // A repeated receiver id replaces the cached track.
                    if (WebRtcClient.this.audioTracks.containsKey(trackKey)) {
                        TLog.i(TAG, String.format(Locale.ENGLISH, "track:%s is exists, remove old one:%s", trackKey, WebRtcClient.this.audioTracks.remove(trackKey)));
                    }

                    WebRtcClient.this.audioTracks.put(trackKey, audioTrack);
                    TLog.i(TAG, String.format(Locale.ENGLISH, "cache audio track: " + audioTrack + " rtpReceiverId:%s, kind:%s cache size:%d", trackKey, audioTrack.kind(), WebRtcClient.this.audioTracks.size()));
                }
            });
        }

    }

    /**
     * Applies the remote SDP on executor and, for an ANSWER, starts the answer timeout. Does
     * nothing after stop.
     */
    public final void setRemoteDescription(final SessionDescription.Type type, final String sdp) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (WebRtcClient.this.stopped) {
                    TLog.d(WebRtcClient.TAG, "Not setRemoteSdp, WebRtcClient stopped.");
                } else {
                    if (WebRtcClient.this.statsCollector != null) {
                        // Clearing both baselines makes the next report a fresh start, so deltas
                        // and session averages never span two sessions.
                        WebRtcClient.this.statsCollector.previous = null;
                        WebRtcClient.this.statsCollector.current = null;
                    }

                    PeerConnectionClient peerConnectionClient = WebRtcClient.this.peerClient;
                    if (peerConnectionClient.closed.get()) {
                        TLog.w(true, "[PeerConnectionClient]", "setRemoteDescription failed, closed!!");
                    } else {
                        PeerConnection peerConnection = peerConnectionClient.peerConnection;
                        if (peerConnection == null) {
                            TLog.w(true, "[PeerConnectionClient]", "setRemoteDescription failed, pc is null!!");
                        } else {
                            // This case is only logged; the remote description is still applied.
                            if (peerConnection.getLocalDescription() == null) {
                                TLog.w(true, "[PeerConnectionClient]", "setRemoteDescription failed, local description is null!!");
                            }
                            peerConnectionClient.peerConnection.setRemoteDescription(new RemoteDescriptionObserver(peerConnectionClient, type), new SessionDescription(type, sdp));
                        }
                    }

                    // Only an ANSWER arms the timeout. If neither CONNECTED nor
                    // DISCONNECTED/FAILED cancels it within config.timeoutMs, the observer's onAnswerTimeout
                    // runs.
                    if (type == SessionDescription.Type.ANSWER) {
                        WebRtcClient.this.timeoutTask = WebRtcClient.this.scheduler.schedule(new Runnable() {
                            public void run() {
                                if (WebRtcClient.this.observer != null) {
                                    WebRtcClient.this.observer.onAnswerTimeout();
                                }

                            }
                        }, (long) WebRtcClient.this.config.timeoutMs, TimeUnit.MILLISECONDS);
                    }
                }

            }
        });
    }

    @Override
    public boolean onKmMessage(String data) {
        if (this.messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onKmMessage:" + data);
            return true;
        } else if (this.observer == null) {
            TLog.w(TAG, "mObserver is stopped, onKmMessage:" + data);
            return true;
        } else {
            boolean ok = this.messageRouter.onKmMessage(data);
            return ok ? true : this.observer.onKmMessage(data);
        }
    }

    @Override
    public boolean onBinaryMessage(String label, DataChannel.Buffer buffer) {
        return this.observer.onBinaryMessage(label, buffer);
    }

    /**
     * Queued on the executor like onLocalOfferReady; passes the reconnect flag to onLocalOfferFailed.
     */
    @Override
    public void onLocalOfferFailed() {
        this.executor.execute(new Runnable() {
            public void run() {
                if (WebRtcClient.this.observer != null) {
                    WebRtcClient.this.observer.onLocalOfferFailed(WebRtcClient.this.reconnecting);
                }

            }
        });
    }

    @Override
    public boolean onHbMessage(String data) {
        if (this.messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onHbMessage:" + data);
            return true;
        } else if (this.observer == null) {
            TLog.w(TAG, "mObserver is stopped, onHbMessage:" + data);
            return true;
        } else {
            boolean ok = this.messageRouter.onHbMessage(data);
            return ok ? true : this.observer.onHbMessage(data);
        }
    }

    @Override
    public void onAnswerCreateFailed() {
        if (this.observer != null) {
            this.observer.onAnswerCreateFailed();
        }

    }

    @Override
    public boolean onAckMessage(String data) {
        if (this.messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onAckMessage:" + data);
            return true;
        } else if (this.observer == null) {
            TLog.w(TAG, "mObserver is stopped, onAckMessage:" + data);
            return true;
        } else {
            boolean ok = this.messageRouter.onAckMessage(data);
            return ok ? true : this.observer.onAckMessage(data);
        }
    }

    @Override
    public void onAnswerSetFailed() {
        if (this.observer != null) {
            this.observer.onAnswerSetFailed();
        }

    }

    @Override
    public boolean onSvMessage(String data) {
        if (this.messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onSvMessage:" + data);
            return true;
        } else if (this.observer == null) {
            TLog.w(TAG, "mObserver is stopped, onSvMessage:" + data);
            return true;
        } else {
            boolean ok = this.messageRouter.onSvMessage(data);
            return ok ? true : this.observer.onSvMessage(data);
        }
    }

    /**
     * Builds PeerConnectionClient, its factory and peer connection, optional local tracks and data
     * channels, then requests an offer. The result returns through onLocalOfferReady or
     * onLocalOfferFailed. WebRtcStartTask and WebRtcReconnectTask call this method.
     */
    public final void createPeerConnection() {
        if (this.stopped) {
            TLog.d(TAG, "Not createPeerConnectionInternal, WebRtcClient stopped.");
            return;
        }
        // Holds the lock that guards eglBase while passing it in.
        synchronized (this) {
            this.peerClient = new PeerConnectionClient(this.context, this.eglBase, this.config.autoPlay, this.config.hardwareDecode,
                    this.config.looping, this.config.debug, this.config.muted, this.config.planB);
        }
        PeerConnectionClient client = this.peerClient;
        // config.url is used as the decoder dump directory path.
        client.dumpPath = this.config.url;
        client.listener = this;
        TLog.d("[PeerConnectionClient]", "create PeerConnectionClient");
        TLog.d("[PeerConnectionClient]", "create PeerConnectionFactory");
        DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(client.eglBase.getEglBaseContext(), true, false);
        VideoDecoderFactoryBase decoderFactory;
        // Hardware decoding needs the shared EGL context; the software factory takes none. Both
        // factories register the client as video observer.
        if (client.hardwareDecode) {
            TLog.i(true, "[PeerConnectionClient]", "create DefaultVideoDecoderFactory with EglBase " + client.eglBase);
            DefaultVideoDecoderFactory defaultDecoderFactory = new DefaultVideoDecoderFactory(client.eglBase.getEglBaseContext());
            decoderFactory = defaultDecoderFactory;
            defaultDecoderFactory.setVideoObserver(client);
        } else {
            decoderFactory = new SoftwareVideoDecoderFactory();
            decoderFactory.setVideoObserver(client);
        }
        TLog.d("[PeerConnectionClient]", decoderFactory.toString());
        // Field trials passed to PeerConnectionFactory.initialize; the dump directory trial is
        // appended only for an existing, writable path.
        String fieldTrials = "WebRTC-VideoJitterBufferMaxDelayMs/1000/WebRTC-ForceFastRender/Enabled/WebRTC-SEI-Callback/Enabled/";
        if (!TextUtils.isEmpty(client.dumpPath)) {
            if (new File(client.dumpPath).exists()) {
                if (new File(client.dumpPath).canWrite()) {
                    // Slashes become semicolons before the path goes into the trial string:
                    // /data/dump becomes ;data;dump.
                    client.dumpPath = client.dumpPath.replace("/", ";");
                    fieldTrials = "WebRTC-VideoJitterBufferMaxDelayMs/1000/WebRTC-ForceFastRender/Enabled/WebRTC-SEI-Callback/Enabled/WebRTC-DecoderDataDumpDirectory/"
                            + client.dumpPath + "/";
                } else {
                    TLog.d("[PeerConnectionClient]", "dump stream path:" + client.dumpPath + " is cannot write.");
                }
            } else {
                TLog.d("[PeerConnectionClient]", "dump stream path:" + client.dumpPath + " is not exists.");
            }
        }
        TLog.i(true, "[PeerConnectionClient]", "Initialize PeerConnectionFactory:" + fieldTrials);
        PeerConnectionFactory.InitializationOptions.Builder builder = PeerConnectionFactory.InitializationOptions.builder(client.context)
                .setFieldTrials(fieldTrials).setEnableInternalTracer(true);
        // WebRTC logging goes to the client's logger at verbose level when TLog is verbose, and at
        // info level otherwise.
        if (client.loggingEnabled) {
            Logging.Severity severity = TLog.isVerbose() ? Logging.Severity.LS_VERBOSE : Logging.Severity.LS_INFO;
            builder.setInjectableLogger(client.logger, severity);
        }
        PeerConnectionFactory.initialize(builder.createInitializationOptions());
        // The audio device module plays out in stereo.
        client.factory = PeerConnectionFactory.builder().setOptions(null)
                .setAudioDeviceModule(JavaAudioDeviceModule.builder(client.context).setUseStereoOutput(true)
                        .createAudioDeviceModule()).setVideoEncoderFactory(encoderFactory).setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
        // No ICE servers are configured. The audio jitter buffer holds at most 20 packets with
        // fast accelerate, all media is bundled on one transport, and planB selects Plan B instead
        // of Unified Plan SDP.
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServers);
        configuration.audioJitterBufferMaxPackets = 20;
        configuration.audioJitterBufferFastAccelerate = true;
        configuration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        configuration.sdpSemantics = client.planB ? PeerConnection.SdpSemantics.PLAN_B
                : PeerConnection.SdpSemantics.UNIFIED_PLAN;
        client.peerConnection = client.factory.createPeerConnection(configuration, new PeerObserver(client));
        // Channels created before createOffer are part of the offer. Their labels hb, ack, km, cd
        // and sv match the send tasks and the message handlers.
        if (client.dataChannelEnabled) {
            client.dataChannels.put("hb", client.createDataChannel("hb", (PeerConnectionClient.DataChannelStatusListener) null));
            client.dataChannels.put("ack", client.createDataChannel("ack", (PeerConnectionClient.DataChannelStatusListener) null));
            client.dataChannels.put("km", client.createDataChannel("km", (PeerConnectionClient.DataChannelStatusListener) null));
            client.dataChannels.put("cd", client.createDataChannel("cd", (PeerConnectionClient.DataChannelStatusListener) null));
            client.dataChannels.put("sv", client.createDataChannel("sv", (PeerConnectionClient.DataChannelStatusListener) null));
        }
        if (client.peerConnection == null) {
            TLog.w(true, "[PeerConnectionClient]", "createLocalStream failed, peerConnection is null");
        } else {
            // Local microphone track with echo cancellation, high-pass filter and noise
            // suppression on, and automatic gain control off.
            if (client.audioEnabled) {
                PeerConnectionFactory factory = client.factory;
                MediaConstraints audioConstraints = new MediaConstraints();
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
                client.audioSource = factory.createAudioSource(audioConstraints);
                TLog.i(true, "[PeerConnectionClient]", "create audio source:");
                client.audioTrack = client.factory.createAudioTrack("ARDAMSa0", client.audioSource);
                client.peerConnection.addTrack(client.audioTrack);
            }
            // Local camera track, preferring Camera2 when supported, captured at 320x240 and 10
            // fps.
            if (client.videoEnabled) {
                client.videoCapturer = PeerConnectionClient.createCameraCapturer(Camera2Enumerator.isSupported(client.context) ? new Camera2Enumerator(client.context)
                        : new Camera1Enumerator(true));
                TLog.i(true, "[PeerConnectionClient]", "create SurfaceTextureHelper with EglBase " + client.eglBase);
                client.surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", client.eglBase.getEglBaseContext());
                client.videoSource = client.factory.createVideoSource(client.videoCapturer.isScreencast());
                client.videoCapturer.initialize(client.surfaceTextureHelper, client.context, client.videoSource.getCapturerObserver());
                client.videoCapturer.startCapture(320, 240, 10);
                VideoTrack videoTrack = client.factory.createVideoTrack("ARDAMSv0", client.videoSource);
                client.peerConnection.addTrack(videoTrack);
            }
        }
        // Without a peer connection no offer is made, so no offer callback follows.
        PeerConnection peerConnection = client.peerConnection;
        if (peerConnection == null) {
            TLog.e("[PeerConnectionClient]", "createOffers failed, peerConnection is null");
            return;
        }
        OfferSdpObserver offerObserver = new OfferSdpObserver(client);
        MediaConstraints offerConstraints = new MediaConstraints();
        ArrayList<MediaConstraints.KeyValuePair> offerOptions = new ArrayList<>();
        // The offer asks to receive both audio and video.
        offerOptions.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        offerOptions.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        offerConstraints.mandatory.addAll(offerOptions);
        peerConnection.createOffer(offerObserver, offerConstraints);
        // Unified Plan only: one audio and one video transceiver are added after the offer is
        // requested.
        if (!client.planB) {
            client.peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
            client.peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO);
        }
    }

    @Override
    public boolean onCdMessage(String data) {
        if (this.messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onCdMessage:" + data);
            return true;
        } else if (this.observer == null) {
            TLog.w(TAG, "mObserver is stopped, onCdMessage:" + data);
            return true;
        } else {
            boolean ok = this.messageRouter.onCdMessage(data);
            return ok ? true : this.observer.onCdMessage(data);
        }
    }

    /**
     * Tears down the session in dependency order: flags and caches first, then the capturer, data
     * channels, peer connection, sources, local track, texture helper and factory. With no client
     * it only resets the flags and the cache. The EGL base itself stays alive for the next
     * createPeerConnection.
     */
    public final void closePeerConnection() {
        TLog.i(TAG, "close PeerConnection");
        // Resetting gameAudioId lets the first audio receiver of the next session become game
        // audio. reconnecting is reset here, so WebRtcReconnectTask must set it after this call.
        this.gameAudioId = null;
        this.reconnecting = false;
        this.audioTracks.clear();
        PeerConnectionClient client = this.peerClient;
        if (client != null) {
            TLog.w("[PeerConnectionClient]", "stop");
            // Marked closed first, so the stats requests, the remote description and the mic
            // volume task skip this client while it is being disposed.
            client.closed.set(true);
            VideoCapturer capturer = client.videoCapturer;
            if (capturer != null) {
                try {
                    // A capture failure is printed and the rest of the teardown continues;
                    // videoCapturer then stays set.
                    capturer.stopCapture();
                    client.videoCapturer.dispose();
                    client.videoCapturer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Data channels are disposed before the peer connection they belong to.
            for (String label : client.dataChannels.keySet()) {
                client.dataChannels.get(label).dispose();
            }
            client.dataChannels.clear();
            try {
                // An IllegalStateException from dispose is logged and the teardown continues.
                if (client.peerConnection != null) {
                    client.peerConnection.dispose();
                    client.peerConnection = null;
                }
            } catch (IllegalStateException e) {
                TLog.e("[PeerConnectionClient]", "dispose PeerConnection error:" + e.toString());
            }
            VideoSource videoSource = client.videoSource;
            if (videoSource != null) {
                videoSource.dispose();
                client.videoSource = null;
            }
            MediaSource audioSource = client.audioSource;
            if (audioSource != null) {
                audioSource.dispose();
                client.audioSource = null;
            }
            MediaStreamTrack audioTrack = client.audioTrack;
            if (audioTrack != null) {
                audioTrack.dispose();
                client.audioTrack = null;
            }
            SurfaceTextureHelper textureHelper = client.surfaceTextureHelper;
            if (textureHelper != null) {
                textureHelper.dispose();
                client.surfaceTextureHelper = null;
            }
            // The factory goes last because the sources, tracks and peer connection above were
            // made from it.
            PeerConnectionFactory factory = client.factory;
            if (factory != null) {
                factory.stopAecDump();
                client.factory.dispose();
                client.factory = null;
            }
            // Only the reference is dropped; WebRtcStopTask releases the EGL base.
            client.eglBase = null;
            // Stops the internal tracer that createPeerConnection enabled in the initialization
            // options.
            PeerConnectionFactory.stopInternalTracingCapture();
            PeerConnectionFactory.shutdownInternalTracer();
            // Send tasks that run after this find a null peerClient and only log.
            this.peerClient = null;
        }
    }

    @Override
    public void sendAck(final String data) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (WebRtcClient.this.stopped) {
                    return;
                }
                if (!WebRtcClient.this.peerClient.sendText("ack", data)) {
                    TLog.e(WebRtcClient.TAG, "send ack data failed, data:" + data);
                }
            }
        });
    }

    @Override
    public void sendHeartbeat(final String data) {
        this.executor.execute(new Runnable() {
            public void run() {
                PeerConnectionClient peerConnectionClient = WebRtcClient.this.peerClient;
                if (peerConnectionClient == null) {
                    TLog.i(WebRtcClient.TAG, "PeerConnection is null, cannot hb send:" + data);
                    return;
                }
                peerConnectionClient.sendText("hb", data);
            }
        });
    }

    @Override
    public void onRemoteDescriptionFailed(String message) {
        if (this.observer != null) {
            this.observer.onRemoteDescriptionFailed(message);
        }
    }

    /**
     * Added as sink on every remote video track. It reports each change of rotated frame size to
     * the observer before passing the frame on, and keeps the size in the client's videoWidth and
     * videoHeight.
     */
    final class RemoteVideoSink implements VideoSink {
        public VideoSink target;

        private RemoteVideoSink() {
        }

        /**
         * Synchronized with onFrame, so the target cannot change while a frame is being delivered.
         */
        public synchronized void setTarget(VideoSink target) {
            this.target = target;
        }

        @Override
        public synchronized void onFrame(VideoFrame frame) {
            // With a known size, only a change is reported: 1280x720 followed by 720x1280 calls
            // setDisplayRect(1280, 720, 720, 1280). Frames of the same size report nothing.
            if (WebRtcClient.this.videoWidth != 0 && WebRtcClient.this.videoHeight != 0) {
                if (WebRtcClient.this.videoWidth != frame.getRotatedWidth() || WebRtcClient.this.videoHeight != frame.getRotatedHeight()) {
                    if (WebRtcClient.this.observer != null) {
                        WebRtcClient.this.observer.setDisplayRect(WebRtcClient.this.videoWidth, WebRtcClient.this.videoHeight, frame.getRotatedWidth(), frame.getRotatedHeight());
                    }

                    WebRtcClient.this.videoWidth = frame.getRotatedWidth();
                    WebRtcClient.this.videoHeight = frame.getRotatedHeight();
                }
            } else {
                if (WebRtcClient.this.observer != null) {
                    WebRtcClient.this.observer.setDisplayRect(WebRtcClient.this.videoWidth, WebRtcClient.this.videoHeight, frame.getRotatedWidth(), frame.getRotatedHeight());
                }

                WebRtcClient.this.videoWidth = frame.getRotatedWidth();
                WebRtcClient.this.videoHeight = frame.getRotatedHeight();
            }

            // An exception from the renderer is logged, so the WebRTC frame callback does not see
            // it.
            if (this.target != null) {
                try {
                    this.target.onFrame(frame);
                } catch (Exception e) {
                    TLog.w(WebRtcClient.TAG, "target onFrame failed:" + e.getMessage());
                }
            }

        }
    }
}
