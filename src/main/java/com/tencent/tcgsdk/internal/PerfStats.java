package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.PerfValue;
import com.tencent.tcgsdk.api.TrackData;

import java.util.HashMap;

/**
 * Holds two stats snapshots, current and previous, so that values can be compared across polls.
 */
public final class PerfStats {
    public PerfValue perf = new PerfValue();

    public static final class StatsSample {
        public int frameCount;
        public long audioBytes;
        public long videoBytes;
        public double fps;
        public long width;
        public long height;
        public long renderTime;
        public long decodeTime;
        public long lostPackets;
        public long jitter;
        public double rtt;
        public long bytesIn;
        public long bytesOut;
        public long startTime;
        public long endTime;
        public long networkDelay;
        public long stallCount;
        public long stallTime;
        public int level;
        public long sequence;
        public long bitrate;

        /**
         * Per-track data, keyed by a Long id.
         */
        public HashMap<Long, TrackData> tracks = new HashMap<>();
    }

    /**
     * Sets the length of the samples array.
     */
    public final int capacity = 10;
    public double[] samples = new double[capacity];
    public StatsSample current, previous;
}
