/*
 * Runnable that stores an RTT value in the reporter's rtt field, which PerfReportTask writes into
 * each perf record as "rtt".
 */
package com.tencent.tcgsdk.internal;

public final class RttUpdateTask implements Runnable {
    public final MetricReporter reporter;
    public final long rtt;

    public RttUpdateTask(MetricReporter metricReporter, long rtt) {
        this.reporter = metricReporter;
        this.rtt = rtt;
    }

    @Override
    public final void run() {
        this.reporter.rtt = this.rtt;
    }
}
