package unnamed;

import org.twebrtc.EglBase;
import org.twebrtc.EglBase10;
import org.twebrtc.EglBase10Impl;
import org.twebrtc.EglBase14;
import org.twebrtc.EglBase14Impl;

/**
 * Factory for generating an Egl10 or Egl14 object from various inputs
 */
public final class EglBaseFactory {
    public static EglBase.ConfigBuilder newConfigBuilder() {
        return new EglBase.ConfigBuilder();
    }
    /**
     * Create a new Egl10 object sharing the given context, if any
     * */
    public static EglBase10 createEgl10(EglBase10.Context sharedContext, int[] configAttributes) {
        // A null shared context yields a new context that shares with nothing.
        return new EglBase10Impl(sharedContext == null ? null : sharedContext.getRawContext(),
                configAttributes);
    }

    /**
     * Create a new Egl10 object without a shared context
     * */
    public static EglBase10 createDefaultEgl10(int[] configAttributes) {
        return new EglBase10Impl(null, configAttributes);
    }

    /**
     * Create a new Egl14 object sharing the given context, if any
     * */
    public static EglBase14 createEgl14(EglBase14.Context sharedContext, int[] configAttributes) {
        return new EglBase14Impl(sharedContext == null ? null : sharedContext.getRawContext(),
                configAttributes);
    }

    /**
     * Create an EglBase with the plain config, sharing the given context
     * */
    public static EglBase createPlainEglBase(EglBase.Context sharedContext) {
        return createEglBase(sharedContext, EglBase.CONFIG_PLAIN);
    }

    /**
     * Create an EglBase, and fall back to an Egl1.0 context if Egl1.4 is not available
     * on this device.
     * */
    public static EglBase createEglBase(EglBase.Context sharedContext, int[] configAttributes) {
        // With no context to share, EGL 1.4 is preferred and EGL 1.0 is the fallback. With a
        // context, the new object must match the context's EGL type, and any other Context type
        // throws.
        if (sharedContext == null) {
            if (EglBase14Impl.isEGL14Supported()) {
                return createDefaultEgl14(configAttributes);
            }
            return createDefaultEgl10(configAttributes);
        } else if (sharedContext instanceof EglBase14.Context) {
            return createEgl14((EglBase14.Context) sharedContext, configAttributes);
        } else if (sharedContext instanceof EglBase10.Context) {
            return createEgl10((EglBase10.Context) sharedContext, configAttributes);
        }
        throw new IllegalArgumentException("Unrecognized Context");
    }

    /**
     * Create a new Egl14 object without a shared context
     * */
    public static EglBase14 createDefaultEgl14(int[] configAttributes) {
        return new EglBase14Impl(null, configAttributes);
    }

    /**
     * Create a new default EglBase. Chooses to create an EGL14 context if available on this
     * device. Does not share a context. */
    public static EglBase createDefaultEglBase() {
        return createEglBase((EglBase.Context) null, EglBase.CONFIG_PLAIN);
    }

    public static int getEglVersion(int[] configAttributes) {
        // Stays 1 when no EGL_RENDERABLE_TYPE key is found or its value is neither bit. For
        // example, {12352, 4} gives 2 and {12352, 64} gives 3.
        int eglVersion = 1;
        // Stops one short of the end so the value at i + 1 always exists. An array with fewer than
        // two entries returns 1.
        for (int i = 0; i < configAttributes.length - 1; i++) {
            if (configAttributes[i] == 12352) { // EGL_RENDERABLE_TYPE
                switch (configAttributes[i + 1]) {
                    case 4: // EGL_OPENGL_ES2_BIT
                        eglVersion = 2;
                        break;
                    case 64: // EGL_OPENGL_ES3_BIT_KHR
                        eglVersion = 3;
                }
                // Only the first EGL_RENDERABLE_TYPE entry counts.
                break;
            }
        }
        return eglVersion;
    }
}
