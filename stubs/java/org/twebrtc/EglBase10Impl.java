// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import javax.microedition.khronos.egl.EGLContext;

/**
 * No context of its own, unlike WebRTC: getRawContext gives the shared context and
 * getNativeEglContext gives 0.
 */
public class EglBase10Impl implements EglBase10 {
    private final EGLContext sharedContext;
    private final int[] configAttributes;
    private boolean released;

    public EglBase10Impl(EGLContext sharedContext, int[] configAttributes) {
        this.sharedContext = sharedContext;
        this.configAttributes = configAttributes;
    }

    @Override
    public EglBase10.Context getEglBaseContext() {
        return new EglBase10.Context() {
            @Override public EGLContext getRawContext() { return sharedContext; }
            @Override public long getNativeEglContext() { return 0; }
        };
    }

    @Override public boolean hasSurface() { return false; }

    @Override public void release() { released = true; }

    @Override public String toString() { return "EglBase10Impl" + (released ? "(released)" : ""); }
}
