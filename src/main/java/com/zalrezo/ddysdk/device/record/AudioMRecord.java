/*
 * Captures microphone PCM and hands it to a listener in fixed-size chunks from a dedicated reader
 * thread. configure builds the recorder once, start begins recording and spawns the thread, and
 * stop or release end the thread by clearing its flag; release also frees the recorder so
 * configure can build a new one. The reader thread reads the outer fields directly, so it always
 * uses whatever recorder, buffer size and callback this object holds at each step.
 */
package com.zalrezo.ddysdk.device.record;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Process;

/**
 * 使用Android原生AudioRecord录制音频
 */
public class AudioMRecord implements AudioRecorder {

    /**
     * A channels value equal to this selects stereo input in configure; every other value records
     * mono.
     */
    public static final int CHANNEL_COUNT = 2;

    /**
     * Stored by every configure call made while no recorder exists, even one that then fails, and
     * passed unchanged to the listener with each chunk.
     */
    public int sampleRate;
    public int bitsPerSample;
    public int channels;
    /**
     * Both the exact size of each delivered chunk and the lower bound for the recorder's internal
     * buffer.
     */
    public int bufferSize;

    /**
     * Read by the reader thread; while null, chunks are still read but discarded.
     */
    public AudioDataListener dataCallback;
    public AudioRecord audioRecord = null;
    public AudioRecordThread recordThread = null;

    @Override
    public void setCallback(AudioDataListener callback) {
        dataCallback = callback;
    }

    @Override
    public boolean stop() {
        // Only clears the thread's running flag and drops the reference; this does not wait for
        // the thread to finish.
        if (recordThread != null) {
            recordThread.stopThread();
            recordThread = null;
        }
        // The recorder is kept, so start can record again without a new configure; the result only
        // tells whether a recorder exists.
        if (audioRecord != null) {
            if (audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
                audioRecord.stop();
            }
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean release() {
        if (recordThread != null) {
            recordThread.stopThread();
            recordThread = null;
        }
        if (audioRecord != null) {
            if (audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
                audioRecord.stop();
            }
            // Afterwards audioRecord is null, which lets configure build a fresh recorder and
            // makes start return false until it does.
            audioRecord.release();
            audioRecord = null;
            return true;
        } else {
            return false;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void configure(int sampleRate, int bitsPerSample, int channels, int bufferSize) {
        // Once a recorder exists, new parameters are ignored; call release first to change them.
        if (audioRecord != null) {
            return;
        }
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
        this.bufferSize = bufferSize;

        int channelConfig = channels == CHANNEL_COUNT
                ? AudioFormat.CHANNEL_IN_STEREO
                : AudioFormat.CHANNEL_IN_MONO;

        // Only 8 selects 8-bit encoding; any other value, such as 24, records 16-bit.
        int audioFormat = bitsPerSample == 8
                ? AudioFormat.ENCODING_PCM_8BIT
                : AudioFormat.ENCODING_PCM_16BIT;

        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // If the device rejects this rate, channel and encoding combination, no recorder is
        // created and start later returns false.
        if (minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            return;
        }

        // For example, a minimum of 3840 bytes and a bufferSize of 2048 give 7680 bytes, while a
        // bufferSize of 10000 gives 10000.
        int recordBufferSizeInBytes = Math.max(2 * minBufferSize, this.bufferSize);

        try {
            if (audioRecord == null) {
                audioRecord = new AudioRecord(
                        MediaRecorder.AudioSource.MIC, // source
                        sampleRate,                    // sample rate, hz
                        channelConfig,                 // channels
                        audioFormat,                   // audio format
                        recordBufferSizeInBytes);      // buffer size (bytes)
            }
        } catch (IllegalArgumentException e) {
            return;
        }
        if (audioRecord != null && audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {

        }
    }

    @Override
    public boolean start() {
        // Requires a configure that succeeded in building a recorder.
        if (this.audioRecord == null) {
            return false;
        }
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {

            return false;
        }
        // startRecording can return without the recorder reaching the recording state; then no
        // thread is started.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return false;
        }
        // Started only after recording has begun, because run checks the recording state once and
        // exits if it is not recording.
        recordThread = new AudioRecordThread("AudioRecordJavaThread");
        recordThread.start();
        return true;
    }

    private class AudioRecordThread extends Thread {
        /**
         * Volatile because stopThread is called from another thread while this thread's loops keep
         * reading the flag.
         */
        public volatile boolean running = true;

        public AudioRecordThread(String name) {
            super(name);
        }

        /**
         * Loops until sizeInBytes bytes are filled. It returns 0 once stopped, or the partial
         * count if the recorder is gone or a read fails (which also stops the thread); either is
         * short of a full chunk, so run() drops it.
         */
        private int readFully(byte[] audioData, int offsetInBytes, int sizeInBytes) {
            int bytesRead = 0;
            while (bytesRead < sizeInBytes) {

                // Checked before every read, so a stop takes effect between partial reads and any
                // bytes already gathered for this chunk are dropped.
                if (!running) {
                    return 0;
                }
                // release on another thread nulls the outer field.
                if (audioRecord == null) {
                    return bytesRead;
                }
                int read = audioRecord.read(audioData, offsetInBytes + bytesRead, sizeInBytes - bytesRead);
                // A negative result is an error code from AudioRecord.read; clearing running also
                // ends the loop in run.
                if (read < 0) {
                    running = false;
                    return bytesRead;
                }
                bytesRead += read;
            }
            return sizeInBytes;
        }

        @Override
        public void run() {
            // Raises this thread's priority so reads keep pace with the microphone.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            // Checked once at start; if recording has already stopped, the thread exits without
            // reading.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                while (running) {
                    try {
                        // A new array per chunk lets the listener keep the data after the callback
                        // returns. At 16000 Hz, mono, 16-bit, a bufferSize of 3200 bytes holds 100
                        // ms of audio.
                        byte[] audioBuffer = new byte[bufferSize];
                        int bytesRead = readFully(audioBuffer, 0, bufferSize);
                        // Only full chunks reach the listener, and running is rechecked so a chunk
                        // completed after stopThread is dropped.
                        if (dataCallback != null
                                && bytesRead == bufferSize
                                && running) {
                            dataCallback.onAudioData(audioBuffer, bufferSize, sampleRate, bitsPerSample, channels);
                        }
                    } catch (Exception e) {
                        // An exception from a read or the listener does not end the loop; reading
                        // continues with the next chunk.
                        e.printStackTrace();
                    }
                }
            }
        }


        public void stopThread() {
            running = false;
        }
    }
}
