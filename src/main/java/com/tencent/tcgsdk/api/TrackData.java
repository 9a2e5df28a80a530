package com.tencent.tcgsdk.api;

/** Received-audio counters of one inbound audio stream (keyed by ssrc in PerfValue). */
public class TrackData {
    public long audioPacketsReceived;
    public int audioPacketsLost;
    public long audioBytesReceived;
}
