// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import java.util.ArrayList;
import java.util.List;

/** An EGL context holder; here no EGL display is opened, the object only carries its config. */
public interface EglBase {
    interface Context {
        long getNativeEglContext();
    }

    int EGL_OPENGL_ES2_BIT = 4;
    int EGL_RECORDABLE_ANDROID = 0x3142;
    int[] CONFIG_PLAIN = new ConfigBuilder().createConfigAttributes();
    int[] CONFIG_RGBA = new ConfigBuilder().setHasAlphaChannel(true).createConfigAttributes();

    class ConfigBuilder {
        private int openGlesVersion = 2;
        private boolean hasAlphaChannel;
        private boolean supportsPixelBuffer;
        private boolean isRecordable;

        public ConfigBuilder setOpenGlesVersion(int version) { openGlesVersion = version; return this; }
        public ConfigBuilder setHasAlphaChannel(boolean v) { hasAlphaChannel = v; return this; }
        public ConfigBuilder setSupportsPixelBuffer(boolean v) { supportsPixelBuffer = v; return this; }
        public ConfigBuilder setIsRecordable(boolean v) { isRecordable = v; return this; }

        public int[] createConfigAttributes() {
            List<Integer> list = new ArrayList<>();
            list.add(0x3024); list.add(8); // EGL_RED_SIZE
            list.add(0x3023); list.add(8); // EGL_GREEN_SIZE
            list.add(0x3022); list.add(8); // EGL_BLUE_SIZE
            if (hasAlphaChannel) { list.add(0x3021); list.add(8); }
            list.add(0x3040); list.add(openGlesVersion == 3 ? 64 : EGL_OPENGL_ES2_BIT); // EGL_RENDERABLE_TYPE
            if (supportsPixelBuffer) { list.add(0x3033); list.add(1); }
            if (isRecordable) { list.add(EGL_RECORDABLE_ANDROID); list.add(1); }
            list.add(0x3038); // EGL_NONE
            int[] res = new int[list.size()];
            for (int i = 0; i < res.length; i++) res[i] = list.get(i);
            return res;
        }
    }

    Context getEglBaseContext();

    boolean hasSurface();

    void release();
}
