// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

public class DefaultVideoDecoderFactory extends VideoDecoderFactoryBase {
    private final EglBase.Context eglContext;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) { this.eglContext = eglContext; }

    @Override
    public String toString() { return "DefaultVideoDecoderFactory(hardware, egl=" + eglContext + ")"; }
}
