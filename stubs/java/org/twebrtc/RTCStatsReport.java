// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import java.util.Map;

public class RTCStatsReport {
    public final long timestampUs;
    public final Map<String, RTCStats> stats;

    public RTCStatsReport(long timestampUs, Map<String, RTCStats> stats) {
        this.timestampUs = timestampUs;
        this.stats = stats;
    }

    public double getTimestampUs() { return timestampUs; }
    public Map<String, RTCStats> getStatsMap() { return stats; }

    @Override
    public String toString() { return "{ timestampUs: " + timestampUs + ", stats: " + stats + " }"; }
}
