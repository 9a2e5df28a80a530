/*
 * Receives the outcome of creating a local SDP offer for a PeerConnectionClient. On success it
 * rewrites the SDP with addStereoToSdp and applies it as the local description on the client's
 * peer connection. It then reports to the client's listener: onLocalOfferReady once the
 * description is set, or onLocalOfferFailed if creating or setting that description fails. A
 * failure to create the offer itself is only logged.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

import org.twebrtc.PeerConnection;
import org.twebrtc.SdpObserver;
import org.twebrtc.SessionDescription;

public final class OfferSdpObserver implements SdpObserver {
    public final PeerConnectionClient client;

    public OfferSdpObserver(PeerConnectionClient client) {
        this.client = client;
    }

    @Override
    public void onCreateFailure(String error) {
        TLog.i(true, "[PeerConnectionClient]", "on create local offer failure:" + error);
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        final PeerConnectionClient localClient = client;
        // The stereo flag is added before setLocalDescription, so the description the connection
        // holds carries it rather than the unmodified offer.
        SessionDescription description = new SessionDescription(sessionDescription.type, PeerConnectionClient.addStereoToSdp(sessionDescription.description));
        TLog.i(true, "[PeerConnectionClient]", "createOffer.onCreateSuccess->" + description.description);
        // The connection is read from the client when the offer arrives, so it must be non-null by
        // then or setLocalDescription throws.
        final PeerConnection peerConnection = PeerConnectionClient.getPeerConnection(localClient);
        peerConnection.setLocalDescription(new SdpObserver() {
            @Override
            public void onCreateFailure(String error) {
                TLog.i(true, "[PeerConnectionClient]", "on create local description failure:" + error);
                PeerConnectionClient.getListener(localClient).onLocalOfferFailed();
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                TLog.i(true, "[PeerConnectionClient]", "create local description success.");
            }

            @Override
            public void onSetFailure(String error) {
                TLog.e(true, "[PeerConnectionClient]", "on set local description failure:" + error);
                PeerConnectionClient.getListener(localClient).onLocalOfferFailed();
            }

            @Override
            public void onSetSuccess() {
                TLog.i(true, "[PeerConnectionClient]", "set local description success.");
                // Readiness is signalled only from here, so the listener never hears of an offer
                // whose local description was not applied.
                PeerConnectionClient.getListener(localClient).onLocalOfferReady();
            }
        }, description);
    }

    /**
     * A set failure at this level is only logged and the listener is not told.
     */
    @Override
    public void onSetFailure(String error) {
        TLog.e("[PeerConnectionClient]", "on set local offer failure:" + error);
    }

    @Override
    public void onSetSuccess() {
        TLog.i(true, "[PeerConnectionClient]", "on set local offer success.");
    }
}
