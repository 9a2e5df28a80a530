/*
 * Holds performance-statistics state: a PerfValue result, current and previous StatsSample
 * snapshots of WebRTC counters that can be compared, and a ten-slot array of double samples.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.PerfValue;
import com.tencent.tcgsdk.api.TrackData;

import java.util.HashMap;

public final class PerfStats {
    public PerfValue perf = new PerfValue();

    /**
     * One snapshot of cumulative and current stream counters, plus per-track data.
     */
    public static final class StatsSample {
        public int videoPacketsLost;
        public long audioBytes;
        public long audioPacketsSent;
        public double totalFreezesDuration;
        public long responsesReceived;
        public long audioPacketsReceived;
        public long frameWidth;
        public long videoBytesReceived;
        public long framesDecoded;
        public long framesReceived;
        public double totalRoundTripTime;
        public long nackCount;
        public long bytesReceived;
        public long timestampUs;
        public long videoPacketsReceived;
        public long frameHeight;
        public long framesDropped;
        public long currentRttMs;
        public int audioPacketsLost;
        public long audioBytesSent;
        public long freezeCount;

        /**
         * Track data keyed by a Long id, empty when created.
         */
        public HashMap<Long, TrackData> tracks = new HashMap<>();
    }

    /**
     * Fixes the samples array length at 10.
     */
    public final int capacity = 10;
    public double[] samples = new double[capacity];
    /**
     * Both are null until assigned.
     */
    public StatsSample current, previous;
}
