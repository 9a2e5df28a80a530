/*
 * Receives peer connection events for a PeerConnectionClient. Most events are only logged. Added
 * tracks, connection state, ICE connection state and removed streams are also forwarded to the
 * client's listener through PeerConnectionClient.getListener. For each new transceiver it attaches
 * a receiver observer that logs when the first packet of that media arrives.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

import org.twebrtc.CalledByNative;
import org.twebrtc.CandidatePairChangeEvent;
import org.twebrtc.DataChannel;
import org.twebrtc.IceCandidate;
import org.twebrtc.MediaStream;
import org.twebrtc.MediaStreamTrack;
import org.twebrtc.PeerConnection;
import org.twebrtc.RtpReceiver;
import org.twebrtc.RtpTransceiver;

public final class PeerObserver implements PeerConnection.Observer {
    public final PeerConnectionClient client;

    public PeerObserver(PeerConnectionClient client) {
        this.client = client;
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        TLog.i(true, "[PeerConnectionClient]", "onAddStream->" + mediaStream.videoTracks + " " + mediaStream.audioTracks);
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        MediaStreamTrack track = rtpReceiver.track();
        TLog.i(true, "[PeerConnectionClient]", "onAddTrack->" + rtpReceiver + " kind:" + track.kind()
                + " id:" + track.id() + "\nstreams size->" + mediaStreams.length);
        // The listener is fetched at callback time and not null-checked, so it must be set before
        // the connection reports events.
        PeerConnectionClient.getListener(client).onRemoteTrackAdded(rtpReceiver);
    }

    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onConnectionChange->" + newState);
        // Every connection state change reaches the listener as reported, with no filtering here.
        PeerConnectionClient.getListener(client).onConnectionStateChanged(newState);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        // Channels opened by the remote side are only logged; they are not stored in the client's
        // dataChannels, so sendBytes cannot find them by label.
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onDataChannel->" + dataChannel);
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceCandidate->" + iceCandidate);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceCandidatesRemoved->" + iceCandidates);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceConnectionChange->" + newState);
        // Only this ICE connection callback is forwarded; the standardized one below just runs the
        // interface default.
        PeerConnectionClient.getListener(client).onIceStateChanged(newState);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceConnectionReceivingChange->" + receiving);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceGatheringChange->" + newState);
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onRemoveStream->" + mediaStream);
        PeerConnectionClient.getListener(client).onStreamRemoved(mediaStream);
    }

    @Override
    public void onRenegotiationNeeded() {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onRenegotiationNeeded");
    }

    @CalledByNative("Observer")
    @Override
    public void onSelectedCandidatePairChanged(CandidatePairChangeEvent candidatePairChangeEvent) {
        // Selected candidate pair changes go to the Observer's default body instead of being logged here.
        PeerConnection.Observer.super.onSelectedCandidatePairChanged(candidatePairChangeEvent);
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onSignalingChange->" + newState);
    }

    @CalledByNative("Observer")
    @Override
    public void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState newState) {
        PeerConnection.Observer.super.onStandardizedIceConnectionChange(newState);
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onTrack->" + transceiver);
        // Each transceiver gets its own receiver observer, which logs the media type and the
        // transceiver's mid on the first packet, marking when media actually starts to flow.
        transceiver.getReceiver().SetObserver(new RtpReceiver.Observer() {
            @Override
            public void onFirstPacketReceived(MediaStreamTrack.MediaType media_type) {
                TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onFirstPacketReceived->" + media_type + " " + transceiver.getMid());
            }
        });

    }
}
