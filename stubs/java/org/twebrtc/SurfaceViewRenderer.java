// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink, RendererCommon.RendererEvents {
    protected final EglRenderer eglRenderer;
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean enableHardwareScaler;
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        this(context, null);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        eglRenderer = new EglRenderer(getResourceName());
    }

    protected String getResourceName() {
        try {
            return getResources().getResourceEntryName(getId());
        } catch (Exception e) {
            return "";
        }
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
        eglRenderer.init(sharedContext, this);
    }

    public void release() { eglRenderer.release(); }

    /**
     * These setters only store their values, unlike the library, where the scaling type changes
     * layout measurement, the hardware scaler resizes the surface and mirror flips the drawn
     * image.
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) { this.scalingType = scalingType; }

    public void setScaleType(EglRenderer.ScaleType scaleType) { eglRenderer.setScaleType(scaleType); }

    public void setEnableHardwareScaler(boolean enabled) { this.enableHardwareScaler = enabled; }

    public void setMirror(boolean mirror) { this.mirror = mirror; }

    public void clearImage() { eglRenderer.clearImage(); }

    @Override
    public void onFrame(VideoFrame frame) { eglRenderer.onFrame(frame); }

    @Override
    public void onFirstFrameRendered() {
        if (rendererEvents != null) rendererEvents.onFirstFrameRendered();
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        if (rendererEvents != null) rendererEvents.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
    }
}
