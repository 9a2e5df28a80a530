/*
 * Reports the result of applying a remote SDP and, when that SDP was an offer, drives the answer
 * side. After a remote offer is set, it creates an answer with voice activity detection required
 * and applies it as the local description. It then sends the answer SDP as JSON over the ack data
 * channel. Each failure along the way maps to a listener callback: onRemoteDescriptionFailed for
 * the remote SDP, or onAnswerCreateFailed or onAnswerSetFailed for the answer. The type passed in
 * must match the SDP being set, since it alone decides whether an answer is made.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.bean.CdnAckResp;

import java.util.ArrayList;

import org.twebrtc.MediaConstraints;
import org.twebrtc.PeerConnection;
import org.twebrtc.SdpObserver;
import org.twebrtc.SessionDescription;

import com.google.gson.Gson;

public final class RemoteDescriptionObserver implements SdpObserver {
    public final PeerConnectionClient client;
    /**
     * Only OFFER leads to an answer; any other type ends once success is logged.
     */
    public final SessionDescription.Type type;

    public RemoteDescriptionObserver(PeerConnectionClient client, SessionDescription.Type type) {
        this.client = client;
        this.type = type;
    }

    @Override
    public void onCreateFailure(String error) {
        TLog.e(true, "[PeerConnectionClient]", "setRemoteDescription.onCreateFailure:" + error);
        // Both failure callbacks report the same way, passing the native error text on.
        PeerConnectionClient.getListener(client).onRemoteDescriptionFailed(error);
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        TLog.i(true, "[PeerConnectionClient]", "_SDP setRemoteDescription " + type + " success.");
    }

    @Override
    public void onSetFailure(String error) {
        TLog.e(true, "[PeerConnectionClient]", "setRemoteDescription.onSetFailure:" + error);
        PeerConnectionClient.getListener(client).onRemoteDescriptionFailed(error);
    }

    @Override
    public void onSetSuccess() {
        final PeerConnectionClient localClient = client;
        TLog.i(true, "[PeerConnectionClient]", "setRemoteDescription.onSetSuccess");
        if (type == SessionDescription.Type.OFFER) {
            // The connection is read from the client when the set succeeds, not when this observer
            // was created.
            PeerConnection peerConnection = localClient.peerConnection;
            SdpObserver sdpObserver = new SdpObserver() {
                @Override
                public void onCreateFailure(String error) {
                    TLog.i(true, "[PeerConnectionClient]", "createAnswer.onCreateFailure:" + error);
                    PeerConnectionClient.getListener(localClient).onAnswerCreateFailed();
                }

                @Override
                public void onCreateSuccess(SessionDescription localDescription) {
                    // The answer text is kept here because the ack sent after the local
                    // description is set reuses it.
                    String sdp = localDescription.description;
                    TLog.i(true, "[PeerConnectionClient]", "_SDP createAnswer.onCreateSuccess:" +
                            (sdp == null ? "null" : sdp.replace("\n", "\\n").replace("\r", "\\r")));
                    PeerConnectionClient.getPeerConnection(localClient).setLocalDescription(new SdpObserver() {
                        @Override
                        public void onCreateFailure(String error) {
                            TLog.i(true, "[PeerConnectionClient]", "createAnswer.setLocalDescription.onCreateFailure:" + error);
                            // A create failure of the local description counts as an answer
                            // creation failure, while a set failure below becomes
                            // onAnswerSetFailed.
                            PeerConnectionClient.getListener(localClient).onAnswerCreateFailed();
                        }

                        @Override
                        public void onCreateSuccess(SessionDescription sessionDescription) {
                            TLog.i(true, "[PeerConnectionClient]", "_SDP createAnswer.setLocalDescription.onCreateSuccess:" + sessionDescription.description);
                        }

                        @Override
                        public void onSetFailure(String error) {
                            TLog.e(true, "[PeerConnectionClient]", "createAnswer.setLocalDescription.onSetFailure:" + error);
                            PeerConnectionClient.getListener(localClient).onAnswerSetFailed();
                        }

                        @Override
                        public void onSetSuccess() {
                            TLog.i(true, "[PeerConnectionClient]", "createAnswer.setLocalDescription.onSetSuccess.");
                            // The answer goes out only after it is applied locally, wrapped in
                            // CdnAckResp and serialized by Gson; when no open ack channel exists,
                            // sendText returns false and only a warning is logged.
                            if ((localClient).sendText("ack", new Gson().toJson(new CdnAckResp(sdp)))) {
                                TLog.i(true, "[PeerConnectionClient]", "send answer to cdn webrtc.");
                            } else {
                                TLog.w(true, "[PeerConnectionClient]", "send answer to cdn webrtc failed.");
                            }
                        }
                    }, localDescription);
                }

                @Override
                public void onSetFailure(String error) {
                    TLog.i(true, "[PeerConnectionClient]", "createAnswer.onSetFailure:" + error);
                    PeerConnectionClient.getListener(localClient).onAnswerSetFailed();
                }

                @Override
                public void onSetSuccess() {
                    TLog.i(true, "[PeerConnectionClient]", "createAnswer.onSetSuccess.");
                }
            };

            MediaConstraints sdpMediaConstraints = new MediaConstraints();
            ArrayList<MediaConstraints.KeyValuePair> kv = new ArrayList<>();
            // voiceActivityDetection is a mandatory constraint, so the answer is created with it
            // set to true.
            kv.add(new MediaConstraints.KeyValuePair("voiceActivityDetection", "true"));
            sdpMediaConstraints.mandatory.addAll(kv);
            // createAnswer starts the asynchronous chain above; nothing after this line waits for
            // it.
            peerConnection.createAnswer(sdpObserver, sdpMediaConstraints);
        }
    }
}
