package unnamed;

/** One signalling session of a live-stream player. */
public interface SdpSession {
    void setRemoteSdp(String sdp);

    void setVolume(double volume);

    void stop();
}
