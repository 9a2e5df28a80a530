// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

public interface EglBase14 extends EglBase {
    interface Context extends EglBase.Context {
        android.opengl.EGLContext getRawContext();
    }
}
