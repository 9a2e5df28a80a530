package com.tencent.tcgsdk.api;

/** Streaming statistics, about once a second while connected. */
public interface IStatsListener {
    void onStats(PerfValue perfValue, String version, String region, String serverIp);
}
