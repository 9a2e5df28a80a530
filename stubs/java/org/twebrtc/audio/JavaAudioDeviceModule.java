// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    public static class Builder {
        private final Context context;
        private boolean useStereoOutput;

        Builder(Context context) { this.context = context; }

        public Builder setUseStereoOutput(boolean useStereoOutput) {
            this.useStereoOutput = useStereoOutput;
            return this;
        }

        public AudioDeviceModule createAudioDeviceModule() { return new JavaAudioDeviceModule(useStereoOutput); }
    }

    private final boolean useStereoOutput;
    private boolean speakerMute;
    private boolean microphoneMute;

    private JavaAudioDeviceModule(boolean useStereoOutput) { this.useStereoOutput = useStereoOutput; }

    public static Builder builder(Context context) { return new Builder(context); }

    /**
     * Release does nothing and the mute setters only store flags, while the library frees native
     * state and mutes the streams.
     */
    @Override public void release() { }

    @Override public void setSpeakerMute(boolean mute) { speakerMute = mute; }

    @Override public void setMicrophoneMute(boolean mute) { microphoneMute = mute; }
}
