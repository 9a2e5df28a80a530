package unnamed;

import org.twebrtc.CandidatePairChangeEvent;
import org.twebrtc.PeerConnection;

/**
 * The default bodies of PeerConnection.Observer's optional callbacks, which the SDK's observer
 * hands its events to: neither needs any work from the SDK.
 */
public final class ObserverBridge {
    private ObserverBridge() {
    }

    public static void dispatch(PeerConnection.Observer observer, CandidatePairChangeEvent event) {
        // The selected candidate pair is not tracked.
    }

    public static void dispatch(PeerConnection.Observer observer, PeerConnection.IceConnectionState newState) {
        // Only the legacy onIceConnectionChange state drives the session.
    }
}
