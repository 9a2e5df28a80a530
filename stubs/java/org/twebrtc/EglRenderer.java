// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

/** Draws frames onto a surface; here it only counts frames and reports the first one and size changes. */
public class EglRenderer implements VideoSink {
    public enum ScaleType { SCALE_FIT, SCALE_FILL, SCALE_CROP }

    protected final String name;
    private RendererCommon.RendererEvents events;
    private ScaleType scaleType = ScaleType.SCALE_FIT;
    private boolean firstFrame = true;
    private int width;
    private int height;
    private int rotation;
    private long frames;

    public EglRenderer(String name) { this.name = name; }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        this.events = events;
        this.firstFrame = true;
    }

    public void setScaleType(ScaleType scaleType) { this.scaleType = scaleType; }

    public ScaleType getScaleType() { return scaleType; }

    public long getFrameCount() { return frames; }

    @Override
    public void onFrame(VideoFrame frame) {
        frames++;
        RendererCommon.RendererEvents e = events;
        if (e == null) return;
        if (firstFrame) {
            firstFrame = false;
            e.onFirstFrameRendered();
        }
        if (frame.getRotatedWidth() != width || frame.getRotatedHeight() != height || frame.getRotation() != rotation) {
            width = frame.getRotatedWidth();
            height = frame.getRotatedHeight();
            rotation = frame.getRotation();
            e.onFrameResolutionChanged(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), rotation);
        }
    }

    public void clearImage() { }

    public void release() {
        events = null;
        frames = 0;
    }
}
