// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import android.opengl.EGLContext;

public class EglBase14Impl implements EglBase14 {
    private final EGLContext sharedContext;
    private final int[] configAttributes;
    private boolean released;

    public EglBase14Impl(EGLContext sharedContext, int[] configAttributes) {
        this.sharedContext = sharedContext;
        this.configAttributes = configAttributes;
    }

    /** EGL 1.4 needs the native library here: not available, so callers fall back to EGL 1.0. */
    public static boolean isEGL14Supported() { return false; }

    @Override
    public EglBase14.Context getEglBaseContext() {
        return new EglBase14.Context() {
            @Override public EGLContext getRawContext() { return sharedContext; }
            @Override public long getNativeEglContext() { return 0; }
        };
    }

    @Override public boolean hasSurface() { return false; }

    @Override public void release() { released = true; }

    @Override public String toString() { return "EglBase14Impl" + (released ? "(released)" : ""); }
}
