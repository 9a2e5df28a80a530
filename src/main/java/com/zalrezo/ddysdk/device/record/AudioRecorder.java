/*
 * Contract for a recording device: configure format and buffer size, set a listener, then start,
 * stop and release; AudioMRecord implements it.
 */
package com.zalrezo.ddysdk.device.record;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * 录音设备的基类接口
 */
public interface AudioRecorder {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void configure(int sampleRate, int bitsPerSample, int channels, int intfBufferSize);

    boolean start();

    boolean stop();

    boolean release();

    void setCallback(AudioDataListener callback);
}
