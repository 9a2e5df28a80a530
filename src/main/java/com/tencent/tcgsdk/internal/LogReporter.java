/*
 * Builds log lines into JSON records tagged with the current request, server, device and user ids,
 * and posts them in one bulk request to the log report endpoint. Building records and posting
 * batches both run on the single-thread sendExecutor, so records are appended in call order. The
 * scheduler only measures the one-second delay and then hands the flush back to sendExecutor.
 * While enabled is false, addLog keeps the raw strings in queuedLogs instead.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.ServerProvider;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.util.HttpRequest;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogReporter {
    public final int version = 1;
    /**
     * The four ids are read when the worker builds the record, not when addLog is called. A change
     * made between the two therefore shows up in records that are still waiting.
     */
    public String serverIp;
    public String deviceId;
    public String requestId;
    public String userId;
    /**
     * The batch waiting to be posted. It is set to null after a successful post and created again
     * by the next addLog.
     */
    public JSONArray pendingLogs = new JSONArray();
    /**
     * Each addLog cancels and replaces this handle. If logs keep arriving less than a second
     * apart, the flush keeps moving later.
     */
    public ScheduledFuture<?> pendingFlush;
    public boolean enabled = false;
    public List<String> queuedLogs = new ArrayList();
    /**
     * A single worker thread serializes record building and flushing, so they never run at the
     * same time.
     */
    public final ExecutorService sendExecutor = new ExecutorServiceWrapper(Executors.newSingleThreadExecutor());
    /**
     * One scheduler thread, used only to time the delayed flush.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    // Logs are batched and posted one second after the most recent one arrived.
    public final void addLog(final String log) {
        if (this.enabled) {
            final LogReporter reporter = this;
            this.sendExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The timestamp is taken when the worker runs, which can be slightly later
                        // than the addLog call.
                        jsonObject.put("timestamp", System.currentTimeMillis());
                        jsonObject.put("request_id", reporter.requestId);
                        jsonObject.put("server_ip", reporter.serverIp);
                        jsonObject.put("device_id", reporter.deviceId);
                        jsonObject.put("user_id", reporter.userId);
                        jsonObject.put("content", log);
                        // Needed because a successful post nulls the batch.
                        if (reporter.pendingLogs == null) {
                            reporter.pendingLogs = new JSONArray();
                        }
                        reporter.pendingLogs.put(jsonObject);
                        if (reporter.pendingFlush != null) {
                            // cancel(false) does not interrupt a flush that has already started.
                            // That flush only queues work on sendExecutor, which then runs after
                            // this task.
                            reporter.pendingFlush.cancel(false);
                        }
                        reporter.pendingFlush = reporter.scheduler.schedule(new Runnable() {
                            @Override
                            public final void run() {
                                reporter.sendExecutor.execute(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Takes the array reference once, so the callbacks below
                                        // log the same batch that was serialized.
                                        final JSONArray logs = reporter.pendingLogs;
                                        // Null when an earlier post succeeded and no new log
                                        // arrived before this flush.
                                        if (logs == null) {
                                            return;
                                        }
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("metric", "cg_client_log");
                                            jsonObject.put("bulk", logs);
                                            HttpRequest.JsonPost(ServerProvider.get().reportLogs(),
                                                    jsonObject.toString().getBytes(),
                                                    new HttpRequest.Observer() {
                                                        @Override
                                                        public final void onResult(InputStream inputStream) {
                                                            // The batch is dropped only on success. After an
                                                            // error or a timeout the array stays, so the next
                                                            // flush sends those records again along with the new
                                                            // ones.
                                                            reporter.pendingLogs = null;
                                                            TLog.v(
                                                                    "LogReporter",
                                                                    "report log[" + HttpRequest.streamToString(inputStream) + "]success.");
                                                        }

                                                        @Override
                                                        public final void onError(int statusCode) {
                                                            TLog.v(
                                                                    "LogReporter",
                                                                    "report log[" + logs.toString() + "]failed:" + statusCode);
                                                        }

                                                        @Override
                                                        public final void onTimeout() {
                                                            TLog.v("LogReporter", "report log[" + logs.toString() + "]timeout");
                                                        }
                                                    });
                                            reporter.pendingFlush = null;
                                        } catch (JSONException jsonException) {
                                            TLog.d("LogReporter", "do Post failed:" + jsonException.getMessage());
                                        }
                                    }
                                });
                            }
                        }, 1, TimeUnit.SECONDS);
                    } catch (JSONException jsonException2) {
                        jsonException2.printStackTrace();
                        TLog.d("LogReporter", "put " + log + " failed:" + jsonException2.getMessage());
                    }
                }
            });
            return;
        }
        // Queued strings are stored without a timestamp or ids.
        this.queuedLogs.add(log);
    }
}
