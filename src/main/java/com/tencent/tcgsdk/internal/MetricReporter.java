/*
 * Collects client metric records into a JSON array and posts them in bulk. Two kinds of parameters
 * feed each record: public ones, merged into every record, and pending ones, copied into the next
 * record and then cleared. enqueueMetric and flushReports both run their work on the same
 * executor, so a flush submitted after an enqueue sees that record. PerfReportTask, RttUpdateTask
 * and TotalTransUpdateTask write the reports, rtt and totalTrans fields directly.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.ServerProvider;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.util.HttpRequest;
import com.tencent.tcgsdk.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MetricReporter {
    /**
     * Sticky parameters copied into every record; guarded by this object's monitor.
     */
    public final HashMap<String, String> publicStrParams = new HashMap<>();
    public final HashMap<String, Long> publicLongParams = new HashMap<>();
    /**
     * One-shot parameters for the next record. They are added after the public ones, so a pending
     * key overrides a public key of the same name.
     */
    public final HashMap<String, String> pendingStrParams = new HashMap<>();
    public final HashMap<String, Long> pendingLongParams = new HashMap<>();
    /**
     * Wraps a single-thread executor, which runs tasks one at a time in submission order.
     */
    public final ExecutorService executor = new ExecutorServiceWrapper(Executors.newSingleThreadExecutor());
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    public ScheduledFuture<?> reportTask;
    /**
     * Null until the first record is appended, and set back to null after a successful post.
     */
    public JSONArray reports = null;
    public boolean started = false;
    /**
     * Copied into each perf record as "rtt" by PerfReportTask.
     */
    public long rtt;
    /**
     * PerfReportTask reports this only when it is nonzero and then resets it to 0, so each value
     * is sent once.
     */
    public long totalTrans;

    public final synchronized void putPublicLong(String key, Long value) {
        this.publicLongParams.put(key, value);
    }

    public final synchronized void putPublicString(String key, String value) {
        this.publicStrParams.put(key, value);
    }

    /**
     * A key already present in json is overwritten. On JSONException the remaining entries are
     * skipped.
     */
    public final synchronized void appendPublicParams(JSONObject json) {
        try {
            for (Map.Entry<String, String> entry : this.publicStrParams.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Long> entry2 : this.publicLongParams.entrySet()) {
                json.put(entry2.getKey(), entry2.getValue());
            }
        } catch (JSONException e) {
            TLog.e("TcgMonitor", "append public params failed:" + e.getMessage());
        }
    }

    // Copies the one-shot params into the metric and then clears them.
    public static void appendPendingParams(MetricReporter reporter, JSONObject json) {
        synchronized (reporter) {
            try {
                for (Map.Entry<String, String> entry : reporter.pendingStrParams.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
                for (Map.Entry<String, Long> entry2 : reporter.pendingLongParams.entrySet()) {
                    json.put(entry2.getKey(), entry2.getValue());
                }
                // Clearing happens only after both loops succeed. If a put throws, the pending
                // values stay and go into a later record.
                reporter.pendingStrParams.clear();
                reporter.pendingLongParams.clear();
            } catch (JSONException e) {
                TLog.e("TcgMonitor", "append public params failed:" + e.getMessage());
            }
        }
    }

    public final void reportReconnection() {
        reportLongEvent("reconnection", 1L);
    }

    /**
     * Maps known error codes to counter events; any code not listed, such as 10005, records
     * nothing. Codes 10002 and 10010 both use the "disconnection" key, with values 1 and 2.
     */
    public final void reportErrorCode(int errorCode) {
        switch (errorCode) {
            case 10000:
                reportLongEvent("remote_sdp_failed", 1L);
                return;
            case 10001:
                reportLongEvent("local_sdp_failed", 1L);
                return;
            case 10002:
                reportLongEvent("disconnection", 1L);
                return;
            case 10003:
                reportLongEvent("user_logout", 1L);
                return;
            case 10004:
                reportLongEvent("user_dup", 1L);
                return;
            default:
                switch (errorCode) {
                    case 10008:
                        reportLongEvent("remote_close  ", 1L);
                        return;
                    case 10010:
                        reportLongEvent("disconnection", 2L);
                        return;
                    default:
                        return;
                }
        }
    }

    public final synchronized void putPendingLong(String key, Long value) {
        this.pendingLongParams.put(key, value);
    }

    public final synchronized void putPendingString(String key, String value) {
        this.pendingStrParams.put(key, value);
    }

    /**
     * The timestamp is put under the lock on the caller's thread. The pending maps, however, are
     * read only when the task runs, so two calls made before the first task runs merge into one
     * record, and the second record then holds only public params.
     */
    private void enqueueMetric() {
        putPendingLong("timestamp", System.currentTimeMillis());
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                JSONObject json = new JSONObject();
                try {
                    MetricReporter.this.appendPublicParams(json);
                    MetricReporter.appendPendingParams(MetricReporter.this, json);
                    if (MetricReporter.this.reports == null) {
                        MetricReporter.this.reports = new JSONArray();
                    }
                    TLog.d("TcgMonitor", "append report metric:" + json.toString());
                    MetricReporter.this.reports.put(json);
                } catch (Exception e) {
                    TLog.e("TcgMonitor", "append report metric failed:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Produces a record with the public params, a timestamp and any pending values left over.
     */
    public final synchronized void enqueueSnapshot() {
        enqueueMetric();
    }

    /**
     * For example, reportReconnection puts reconnection=1 as pending, so the next record is the
     * public params plus reconnection:1 and a timestamp.
     */
    public final synchronized void reportLongEvent(String key, Long value) {
        putPendingLong(key, value);
        enqueueMetric();
    }

    /**
     * Sends {"metric":"cg_client_stat","bulk":[records]} to the address from
     * ServerProvider.get().reportBulkProxy().
     */
    public final void flushReports() {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                // With no records, nothing is posted.
                if (MetricReporter.this.reports != null && MetricReporter.this.reports.length() > 0) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("metric", "cg_client_stat");
                        json.put("bulk", MetricReporter.this.reports);
                        String body = json.toString();
                        TLog.d("TcgMonitor", "setMetricReport: " + body);
                        HttpRequest.JsonPost(ServerProvider.get().reportBulkProxy(), body.getBytes(), new HttpRequest.IStringObserver() {
                            @Override
                            public final void onResult(String result) {
                                TLog.d("TcgMonitor", "setMetricReport res: " + result);
                                // Only a result clears the batch. On error or timeout the array is
                                // kept, so the next flush resends it together with newer records.
                                MetricReporter.this.reports = null;
                            }

                            @Override
                            public final void onError(int errorCode) {
                                TLog.d("TcgMonitor", "setMetricReport error: " + errorCode);
                            }

                            @Override
                            public final void onTimeout() {
                                TLog.d("TcgMonitor", "setMetricReport timeout");
                            }
                        });
                    } catch (Exception e) {
                        TLog.w("TcgMonitor", "setMetricReport data create failed: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * For example, "42" is stored as the int 42, and a value that fails StringUtil.isNotEmpty is
     * skipped. A non-numeric string throws NumberFormatException to the caller.
     */
    public static void putIntIfNotEmpty(JSONObject json, String key, String value) throws JSONException {
        if (StringUtil.isNotEmpty(value)) {
            json.put(key, Integer.parseInt(value));
        }
    }
}
