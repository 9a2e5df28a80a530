// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

public class MediaStreamTrack {
    public enum State { LIVE, ENDED }
    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    private final String id;
    private final String kind;
    private boolean enabled = true;
    private boolean disposed;

    protected MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() { checkTrackExists(); return id; }
    public String kind() { checkTrackExists(); return kind; }
    public boolean enabled() { checkTrackExists(); return enabled; }

    public boolean setEnabled(boolean enable) {
        checkTrackExists();
        this.enabled = enable;
        return true;
    }

    /**
     * This is always LIVE here, while WebRTC asks the native track, which may report ENDED.
     */
    public State state() { checkTrackExists(); return State.LIVE; }

    public void dispose() { disposed = true; }

    void checkTrackExists() {
        if (disposed) throw new IllegalStateException("MediaStreamTrack has been disposed.");
    }

    @Override
    public String toString() { return kind + "Track[" + id + "]"; }
}
