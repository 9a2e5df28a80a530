/*
 * Builds one performance record from a PerfValue plus the reporter's public params, rtt and
 * totalTrans. It appends the record straight to the reporter's reports array, so the record goes
 * out with the next flush. Any exception while building it drops that record.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.PerfValue;
import com.tencent.tcgsdk.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PerfReportTask implements Runnable {
    public final MetricReporter reporter;
    public final PerfValue perf;

    public PerfReportTask(MetricReporter metricReporter, PerfValue perfValue) {
        this.reporter = metricReporter;
        this.perf = perfValue;
    }

    @Override
    public final void run() {
        JSONObject json = new JSONObject();
        try {
            this.reporter.appendPublicParams(json);
            // With a null perf, the record holds only the public params, with no timestamp.
            if (this.perf != null) {
                // For example, a bitrate of 2097152 becomes 2097152 * 1000 / 1048576 = 2000.0.
                double bitRate = this.perf.bitrate * 1000.0d / 1024.0d / 1024.0d;
                json.put("timestamp", System.currentTimeMillis());
                json.put("bit_rate", bitRate);
                json.put("packet_lost", this.perf.packetsLost);
                json.put("nack", this.perf.nackCount);
                json.put("packet_received", this.perf.packetsRecved);
                json.put("stun_ping_req", this.perf.stunPingRequest);
                json.put("stun_ping_resp", this.perf.stunPingResponse);
                json.put("bytes_received", this.perf.bytesReceived);
                json.put("audio_packet_lost", this.perf.audioPacketsLost);
                json.put("audio_packet_received", this.perf.audioPacketsReceived);
                json.put("audio_packet_sent", this.perf.audioPacketsSent);
                json.put("fps", this.perf.fps);
                // The same fps value is written under both "fps" and "fps2".
                json.put("fps2", this.perf.fps);
                // Each goog* stat is a string converted by Integer.parseInt, so "12.5" would throw
                // and cancel the whole record.
                MetricReporter.putIntIfNotEmpty(json, "delay", this.perf.googCurrentDelayMs);
                MetricReporter.putIntIfNotEmpty(json, "render_frame_rate", this.perf.googFrameRateOutput);
                MetricReporter.putIntIfNotEmpty(json, "receive_frame_rate", this.perf.googFrameRateReceived);
                MetricReporter.putIntIfNotEmpty(json, "decoded_frame_rate", this.perf.googFrameRateDecoded);
                MetricReporter.putIntIfNotEmpty(json, "target_delay", this.perf.googTargetDelayMs);
                MetricReporter.putIntIfNotEmpty(json, "decode_ms", this.perf.googDecodeMs);
                MetricReporter.putIntIfNotEmpty(json, "max_decode_ms", this.perf.googMaxDecodeMs);
                MetricReporter.putIntIfNotEmpty(json, "render_delay_ms", this.perf.googRenderDelayMs);
                MetricReporter.putIntIfNotEmpty(json, "min_playout_delay_ms", this.perf.googMinPlayoutDelayMs);
                MetricReporter.putIntIfNotEmpty(json, "first_frame_to_decoded_ms", this.perf.googFirstFrameReceivedToDecodedMs);
                MetricReporter.putIntIfNotEmpty(json, "interfame_delay_max_ms", this.perf.googInterframeDelayMax);
                if (StringUtil.isNotEmpty(this.perf.cpu)) {
                    // cpu is parsed as a float, while gpu is stored as the raw string.
                    json.put("cpu", Float.parseFloat(this.perf.cpu));
                }
                if (StringUtil.isNotEmpty(this.perf.gpu)) {
                    json.put("gpu", this.perf.gpu);
                }
                json.put("load_cost_time", this.perf.loadCostTime);
                // Empty values are omitted; a non-numeric value ends in the catch and no record
                // is appended.
                MetricReporter.putIntIfNotEmpty(json, "jitter_buffer", this.perf.googJitterBufferMs);
                MetricReporter.putIntIfNotEmpty(json, "jitter_buffer_delay", this.perf.googJitterBufferMs);
                json.put("input_delay", this.perf.ackCost);
                // "rtt" comes from the reporter, set by RttUpdateTask, whereas "raw_rtt" comes
                // from the perf sample itself.
                json.put("rtt", this.reporter.rtt);
                json.put("raw_rtt", this.perf.rtt);
                json.put("freeze_count", this.perf.freezeCount);
                json.put("freeze_duration", this.perf.totalFreezesDuration);
                json.put("freeze_duration_last_10seconds", this.perf.freezeDuringLast10s);
                json.put("frame_decoded", this.perf.framesDecoded);
                json.put("frame_dropped", this.perf.framesDropped);
                json.put("frame_received", this.perf.framesReceived);
                // A zero value adds no key. The reset runs only after a successful put, so a value
                // is sent once.
                if (!(this.reporter.totalTrans == 0)) {
                    json.put("total_trans", this.reporter.totalTrans);
                    this.reporter.totalTrans = 0;
                }
            }
            // The array is created lazily, as in enqueueMetric, because flushReports sets it to
            // null after posting.
            if (this.reporter.reports == null) {
                this.reporter.reports = new JSONArray();
            }
            TLog.d("TcgMonitor", "append report metric(perf):" + json.toString());
            this.reporter.reports.put(json);
        } catch (Exception e) {
            TLog.e("TcgMonitor", "append report metric failed:" + e.getMessage());
        }
    }
}
