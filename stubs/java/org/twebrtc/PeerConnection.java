// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): a peer connection with no remote peer; it connects locally and plays a grey test pattern.
package org.twebrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A peer connection with no far end. Offers and answers are made locally; once both descriptions
 * are set the connection reports CONNECTED, its data channels open, the far end reports its desktop
 * on "km" and the game's start on "sv", and a remote video track plays a grey test pattern; nothing else
 * arrives on the data channels. Callbacks run on one "signaling" thread, as with the native library.
 */
public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }
    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }
    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public interface Observer {
        void onSignalingChange(SignalingState newState);
        void onIceConnectionChange(IceConnectionState newState);
        default void onStandardizedIceConnectionChange(IceConnectionState newState) { }
        default void onConnectionChange(PeerConnectionState newState) { }
        void onIceConnectionReceivingChange(boolean receiving);
        void onIceGatheringChange(IceGatheringState newState);
        void onIceCandidate(IceCandidate candidate);
        void onIceCandidatesRemoved(IceCandidate[] candidates);
        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) { }
        void onAddStream(MediaStream stream);
        void onRemoveStream(MediaStream stream);
        void onDataChannel(DataChannel dataChannel);
        void onRenegotiationNeeded();
        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) { }
        default void onTrack(RtpTransceiver transceiver) { }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.urls = Collections.singletonList(uri);
            this.username = username;
            this.password = password;
        }

        @Override
        public String toString() { return urls + " [" + username + ":" + password + "]"; }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;
        public int audioJitterBufferMaxPackets = 50;
        public boolean audioJitterBufferFastAccelerate;

        public RTCConfiguration(List<IceServer> iceServers) { this.iceServers = iceServers; }
    }

    private static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signaling_thread");
        t.setDaemon(true);
        return t;
    });

    private static final ScheduledExecutorService FRAMES = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in_video");
        t.setDaemon(true);
        return t;
    });
    private static final int FRAME_WIDTH = 1280;
    private static final int FRAME_HEIGHT = 720;

    private final Observer observer;
    private final AtomicLong framesDelivered = new AtomicLong();
    private volatile ScheduledFuture<?> frameTask;
    private volatile VideoTrack remoteVideoTrack;
    private final Map<String, DataChannel> dataChannels = new LinkedHashMap<>();
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<RtpSender> senders = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile IceConnectionState iceState = IceConnectionState.NEW;
    private volatile PeerConnectionState connectionState = PeerConnectionState.NEW;
    private volatile boolean closed;
    private int nextChannelId;

    public PeerConnection(Observer observer) { this.observer = observer; }

    public SessionDescription getLocalDescription() { return localDescription; }

    public SessionDescription getRemoteDescription() { return remoteDescription; }

    public SignalingState signalingState() { return signalingState; }

    public IceConnectionState iceConnectionState() { return iceState; }

    public PeerConnectionState connectionState() { return connectionState; }

    public synchronized DataChannel createDataChannel(String label, DataChannel.Init init) {
        if (closed) return null;
        DataChannel channel = new DataChannel(label, init != null && init.id >= 0 ? init.id : nextChannelId++);
        // Channels are keyed by label, so a second channel with the same label replaces the first,
        // and the first then never opens or receives; WebRTC keeps both.
        dataChannels.put(label, channel);
        return channel;
    }

    /**
     * This never calls onRenegotiationNeeded, which WebRTC would call after a track is added, and
     * the sender never shows up in the fixed SDP.
     */
    public RtpSender addTrack(MediaStreamTrack track) {
        RtpSender sender = new RtpSender(track);
        senders.add(sender);
        return sender;
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType) {
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, new RtpReceiver("receiver_" + transceivers.size(), null));
        transceivers.add(transceiver);
        return transceiver;
    }

    public List<RtpTransceiver> getTransceivers() { return new ArrayList<>(transceivers); }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        // As on a device, where the engine takes longer: the offer comes after the caller's setup on the main thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> post(() -> {
            if (closed) { sdpObserver.onCreateFailure("PeerConnection is closed"); return; }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, localSdp()));
        }));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            // This fails only when no remote description is set, so a remote answer is accepted
            // here as well as an offer.
            if (closed || remoteDescription == null) { sdpObserver.onCreateFailure("no remote offer"); return; }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, localSdp()));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (closed) { sdpObserver.onSetFailure("PeerConnection is closed"); return; }
            localDescription = sdp;
            setSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            if (sdp.type == SessionDescription.Type.ANSWER) connect();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (closed) { sdpObserver.onSetFailure("PeerConnection is closed"); return; }
            // Only a leading "v=" is checked here, while WebRTC parses the whole SDP and can
            // reject it on other grounds.
            if (sdp.description == null || !sdp.description.startsWith("v=")) {
                sdpObserver.onSetFailure("SessionDescription is NULL or malformed.");
                return;
            }
            remoteDescription = sdp;
            setSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            if (sdp.type == SessionDescription.Type.ANSWER) connect();
        });
    }

    /**
     * The candidate is ignored and true is returned unless closed, while WebRTC hands it to ICE
     * and returns whether it was accepted.
     */
    public boolean addIceCandidate(IceCandidate candidate) { return !closed; }

    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        if (closed) return false;
        // The legacy report is always empty here.
        post(() -> statsObserver.onComplete(new StatsReport[0]));
        return true;
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        if (closed) return;
        post(() -> {
            long now = System.nanoTime() / 1000;
            Map<String, RTCStats> stats = new HashMap<>();
            if (remoteVideoTrack != null) {
                // This is the only stats entry, at a fixed 1280x720, with received and decoded
                // frames both equal to the count of pattern frames; WebRTC reports many more
                // entries.
                Map<String, Object> members = new HashMap<>();
                members.put("kind", "video");
                members.put("frameWidth", (long) FRAME_WIDTH);
                members.put("frameHeight", (long) FRAME_HEIGHT);
                members.put("framesReceived", framesDelivered.get());
                members.put("framesDecoded", framesDelivered.get());
                stats.put("RTCMediaStreamTrack_receiver_video", new RTCStats(now, "track", "RTCMediaStreamTrack_receiver_video", members));
            }
            callback.onStatsDelivered(new RTCStatsReport(now, stats));
        });
    }

    public void close() {
        // The close runs later on the signaling thread, so the caller returns before the CLOSED
        // callbacks fire, while WebRTC's close finishes before it returns.
        post(() -> {
            if (closed) return;
            closed = true;
            stopFrames();
            for (DataChannel channel : dataChannels.values()) channel.setState(DataChannel.State.CLOSED);
            iceState = IceConnectionState.CLOSED;
            observer.onIceConnectionChange(iceState);
            connectionState = PeerConnectionState.CLOSED;
            observer.onConnectionChange(connectionState);
            setSignaling(SignalingState.CLOSED);
        });
    }

    public void dispose() {
        // Unlike WebRTC, which closes first, this sends no callbacks and leaves channels in their
        // current state; a close() still queued then does nothing, since closed is already true.
        closed = true;
        stopFrames();
        dataChannels.clear();
    }

    /**
     * The stand-in's "far end": both descriptions are in place, so the remote tracks appear, ICE
     * and the channels come up, the first packets arrive and a test-pattern picture plays.
     */
    private void connect() {
        // This runs on whichever side sets the answer, and the CONNECTED check stops a repeated
        // answer from adding a second stream and frame task. ICE completes without any
        // onIceCandidate call, which WebRTC makes while gathering.
        if (localDescription == null || remoteDescription == null || iceState == IceConnectionState.CONNECTED) return;
        VideoTrack remoteVideo = new VideoTrack("remote_video0");
        AudioTrack remoteAudio = new AudioTrack("remote_audio0");
        MediaStream remoteStream = new MediaStream("remote_stream");
        remoteStream.addTrack(remoteVideo);
        remoteStream.addTrack(remoteAudio);
        RtpReceiver videoReceiver = new RtpReceiver("video_receiver", remoteVideo);
        RtpReceiver audioReceiver = new RtpReceiver("audio_receiver", remoteAudio);
        observer.onAddStream(remoteStream);
        observer.onAddTrack(videoReceiver, new MediaStream[]{remoteStream});
        observer.onAddTrack(audioReceiver, new MediaStream[]{remoteStream});
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        iceState = IceConnectionState.CHECKING;
        observer.onIceConnectionChange(iceState);
        connectionState = PeerConnectionState.CONNECTING;
        observer.onConnectionChange(connectionState);
        iceState = IceConnectionState.CONNECTED;
        observer.onIceConnectionChange(iceState);
        observer.onStandardizedIceConnectionChange(iceState);
        connectionState = PeerConnectionState.CONNECTED;
        observer.onConnectionChange(connectionState);
        for (DataChannel channel : dataChannels.values()) channel.setState(DataChannel.State.OPEN);
        // The remote game reports its desktop on "km" once the channels are open, as the real far end does.
        receive("km", "{\"cpu_usage\":\"1\",\"gpu_usage\":\"1\",\"screen_left\":0,\"screen_top\":0,\"screen_width\":" + FRAME_WIDTH
                + ",\"screen_height\":" + FRAME_HEIGHT + ",\"cursor_showing\":true,\"orientation\":0}");
        // and on "sv" that the game has started (status 0); the stand-in knows none of the session's ids
        receive("sv", "{\"type\":\"game_start_complete\",\"data\":{\"user_id\":\"\",\"game_id\":\"\",\"app_id\":\"\",\"request_id\":\"\",\"status\":0}}");
        // The receivers were just created, so onFirstPacketReceived fires only if the app set a
        // receiver observer inside onAddTrack above; WebRTC fires it when real packets arrive.
        firstPacket(audioReceiver, MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
        firstPacket(videoReceiver, MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO);
        // The test pattern keeps arriving at 30 fps while the connection lasts.
        remoteVideoTrack = remoteVideo;
        final TestPatternBuffer pattern = new TestPatternBuffer(FRAME_WIDTH, FRAME_HEIGHT);
        // A 33 ms period gives about 1000 / 33 = 30.3 frames per second, and each run adds to the
        // count that getStats reports.
        frameTask = FRAMES.scheduleAtFixedRate(() -> {
            if (closed) {
                stopFrames();
                return;
            }
            framesDelivered.incrementAndGet();
            remoteVideo.deliver(new VideoFrame(pattern, 0, System.nanoTime()));
        }, 0, 33, TimeUnit.MILLISECONDS);
    }

    /** A text message from the far end on the named channel, if the app opened it. */
    private void receive(String label, String text) {
        DataChannel channel = dataChannels.get(label);
        if (channel != null) {
            channel.receive(new DataChannel.Buffer(java.nio.ByteBuffer.wrap(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)), false));
        }
    }

    private void stopFrames() {
        ScheduledFuture<?> task = frameTask;
        frameTask = null;
        if (task != null) task.cancel(false);
    }

    private static void firstPacket(RtpReceiver receiver, MediaStreamTrack.MediaType type) {
        RtpReceiver.Observer o = receiver.getObserver();
        if (o != null) o.onFirstPacketReceived(type);
    }

    private void setSignaling(SignalingState state) {
        if (signalingState == state) return;
        signalingState = state;
        observer.onSignalingChange(state);
    }

    private static void post(Runnable r) { SIGNALING.execute(r); }

    /**
     * Offer and answer carry this same fixed SDP, without the ICE credentials or fingerprint a
     * real engine writes; only the origin's session number, the current time in milliseconds,
     * changes.
     */
    private static String localSdp() {
        long session = System.currentTimeMillis();
        return "v=0\r\no=- " + session + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1 2\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=rtpmap:111 opus/48000/2\r\na=fmtp:111 minptime=10;useinbandfec=1\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=rtpmap:96 H264/90000\r\na=fmtp:96 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f\r\n"
                + "m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\nc=IN IP4 0.0.0.0\r\na=mid:2\r\n";
    }
}
