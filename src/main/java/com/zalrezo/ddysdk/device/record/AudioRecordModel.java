/*
 * Wraps an AudioMRecord behind a simpler lifecycle and forwards each recorded chunk to a
 * RecordDataCallBack as a bare byte array. The caller sets parameters with configure, then open
 * builds and configures the recorder, after which start, stop and release pass straight through to
 * it.
 */
package com.zalrezo.ddysdk.device.record;

/**
 * 实现AudioDataListener接口，对外提供RecordDataCallBack接口
 */
public class AudioRecordModel implements AudioDataListener{

    public AudioRecorder recorder;
    public RecordDataCallBack recordCallback;
    public int sampleRate;
    public int channels;
    public int bitsPerSample;
    public int bufferSize;

    public AudioRecordModel() {

    }

    /**
     * Only stores values; they reach the recorder when open runs, so call this before open.
     */
    public void configure(int sampleRate, int bitsPerSample, int channels, int bufferSize) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bufferSize = bufferSize;
    }



    /**
     * The recorder's boolean result is dropped, so callers cannot tell whether recording began.
     */
    public void start(){
        if(recorder != null){
            recorder.start();
        }
    }

    public void stop(){
        if(recorder != null){
            recorder.stop();
        }
    }

    public void release(){
        if(recorder != null){
            recorder.release();
        }
    }

    /**
     * Each call replaces recorder with a new AudioMRecord that reports back to this object.
     */
    public void open(){
        recorder = new AudioMRecord();
        recorder.setCallback(this);
        recorder.configure(sampleRate, bitsPerSample, channels, bufferSize);
    }

    /**
     * Size and format are dropped; with AudioMRecord the size equals the array length because only
     * full chunks are delivered.
     */
    @Override
    public void onAudioData(
            byte[] data, int size, int sampleRate, int bitsPerSample, int channels) {
        if(recordCallback != null){
            recordCallback.onRecordData(data);
        }
    }

    public void setRecordCallback(RecordDataCallBack recordCallback){
        this.recordCallback = recordCallback;
    }

    public interface RecordDataCallBack {

        /**
         * 录音得到的数据
         * @param data                   PCM格式
         */
        void onRecordData(byte[] data);
    }

}
