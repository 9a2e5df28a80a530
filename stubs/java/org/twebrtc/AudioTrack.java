// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

public class AudioTrack extends MediaStreamTrack {
    private double volume = 1.0;

    public AudioTrack(String id) { super(id, "audio"); }

    public void setVolume(double volume) {
        checkTrackExists();
        this.volume = volume;
    }

    public double getVolume() { return volume; }
}
