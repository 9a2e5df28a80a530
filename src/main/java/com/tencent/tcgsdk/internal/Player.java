package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.PerfValue;

import java.nio.ByteBuffer;

/**
 * Playback control. Through the extended interfaces it also receives heartbeats and messages.
 */
public interface Player extends HeartbeatObserver, MessageHandler {
    void prepare();
    void start2();
    void pause();
    void resume();
    void seek();
    void flush();
    void stop();
    void release();
    void reset();
    void pushFrame(ByteBuffer byte_buffer);
    void setDataSource(String dataSource);
    void updatePerf(PerfValue value);
    void setCodec(String string);
    void setMuted(boolean mute);
    void setDisplayRect(int left, int top, int width, int height);
    void setLooping(boolean loop);
}
