/*
 * Receives recorded PCM chunks with their byte count and audio format.
 */
package com.zalrezo.ddysdk.device.record;

public interface AudioDataListener {

    void onAudioData(byte[] data, int size, int sampleRate, int bitsPerSample, int channels);
}
