/*
 * Runnable that asks its MetricReporter to flush queued reports; the flush itself is handed on to
 * the reporter's executor.
 */
package com.tencent.tcgsdk.internal;

public final class FlushTask implements Runnable {
    public final MetricReporter reporter;

    public FlushTask(MetricReporter metricReporter) {
        this.reporter = metricReporter;
    }

    @Override
    public final void run() {
        this.reporter.flushReports();
    }
}
