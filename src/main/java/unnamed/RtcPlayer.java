package unnamed;

/** A WebRTC live-stream player: play the stream a remote SDP describes, at a volume and scale. */
public interface RtcPlayer {
    void setRemoteSDP(String sdp);

    void setVolume(double volume);

    void setScaleType(int value);

    void stop();

    void release();
}
