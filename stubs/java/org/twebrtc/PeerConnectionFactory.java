// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import android.content.Context;

import org.twebrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        final Context applicationContext;
        final String fieldTrials;
        final boolean enableInternalTracer;
        final Loggable injectableLogger;
        final Logging.Severity loggableSeverity;

        private InitializationOptions(Context context, String fieldTrials, boolean tracer, Loggable logger, Logging.Severity severity) {
            this.applicationContext = context;
            this.fieldTrials = fieldTrials;
            this.enableInternalTracer = tracer;
            this.injectableLogger = logger;
            this.loggableSeverity = severity;
        }

        public static Builder builder(Context applicationContext) { return new Builder(applicationContext); }

        public static class Builder {
            private final Context applicationContext;
            private String fieldTrials = "";
            private boolean enableInternalTracer;
            private Loggable injectableLogger;
            private Logging.Severity loggableSeverity;

            Builder(Context applicationContext) { this.applicationContext = applicationContext; }

            public Builder setFieldTrials(String fieldTrials) { this.fieldTrials = fieldTrials; return this; }

            public Builder setEnableInternalTracer(boolean enable) { this.enableInternalTracer = enable; return this; }

            public Builder setInjectableLogger(Loggable logger, Logging.Severity severity) {
                this.injectableLogger = logger;
                this.loggableSeverity = severity;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext, fieldTrials, enableInternalTracer, injectableLogger, loggableSeverity);
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        private Options options;
        private AudioDeviceModule audioDeviceModule;
        private VideoEncoderFactory videoEncoderFactory;
        private VideoDecoderFactory videoDecoderFactory;

        public Builder setOptions(Options options) { this.options = options; return this; }

        public Builder setAudioDeviceModule(AudioDeviceModule module) { this.audioDeviceModule = module; return this; }

        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) { this.videoEncoderFactory = factory; return this; }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) { this.videoDecoderFactory = factory; return this; }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            return new PeerConnectionFactory(audioDeviceModule);
        }
    }

    private static volatile boolean initialized;
    private static volatile String fieldTrials = "";
    private final AudioDeviceModule audioDeviceModule;
    private boolean disposed;

    private PeerConnectionFactory(AudioDeviceModule audioDeviceModule) { this.audioDeviceModule = audioDeviceModule; }

    public static Builder builder() { return new Builder(); }

    /**
     * This only records the field-trial string and logger, whereas the library's initialize also
     * loads and sets up the native code.
     */
    public static void initialize(InitializationOptions options) {
        fieldTrials = options.fieldTrials;
        if (options.injectableLogger != null) Logging.inject(options.injectableLogger, options.loggableSeverity);
        initialized = true;
        Logging.d("PeerConnectionFactory", "initialize, field trials: " + fieldTrials);
    }

    /**
     * The value is parsed from the stored string, whereas the library asks the native field
     * trials. With "Foo/Enabled/", the name "Foo" gives "Enabled"; a missing name or a missing
     * trailing slash gives "".
     */
    public static String fieldTrialsFindFullName(String name) {
        int i = fieldTrials.indexOf(name + "/");
        if (i < 0) return "";
        int start = i + name.length() + 1;
        int end = fieldTrials.indexOf('/', start);
        return end < 0 ? "" : fieldTrials.substring(start, end);
    }

    public static void stopInternalTracingCapture() { }

    public static void shutdownInternalTracer() { }

    /**
     * The configuration is ignored and a connection is always returned, unlike the library, which
     * builds a native connection from the configuration.
     */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        checkFactoryExists();
        return new PeerConnection(observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkFactoryExists();
        return new AudioSource(constraints);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkFactoryExists();
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkFactoryExists();
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkFactoryExists();
        return new VideoTrack(id);
    }

    /**
     * This always returns false, whereas the library starts a native AEC dump to the descriptor.
     */
    public boolean startAecDump(int fileDescriptor, int fileSizeLimitBytes) { return false; }

    public void stopAecDump() { }

    public void dispose() {
        checkFactoryExists();
        disposed = true;
        if (audioDeviceModule != null) audioDeviceModule.release();
    }

    private void checkFactoryExists() {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
    }
}
