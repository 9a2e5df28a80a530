/*
 * Runnable that sets the reporter's totalTrans. PerfReportTask includes that value in its next
 * record when it is nonzero, then resets it to zero.
 */
package com.tencent.tcgsdk.internal;

public final class TotalTransUpdateTask implements Runnable {
    public final MetricReporter reporter;
    public final int totalTrans;

    public TotalTransUpdateTask(MetricReporter metricReporter, int totalTrans) {
        this.reporter = metricReporter;
        this.totalTrans = totalTrans;
    }

    @Override
    public final void run() {
        this.reporter.totalTrans = this.totalTrans;
    }
}
