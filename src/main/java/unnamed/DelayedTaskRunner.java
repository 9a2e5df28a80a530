/*
 * Waits in a loop, asking the scheduler each time how long to sleep and stopping when it answers
 * -1. A delay of zero loops straight back, and a positive delay waits on the scheduler's own
 * monitor, so code holding that lock can wake the loop early with notify.
 */
package unnamed;

public class DelayedTaskRunner implements Runnable {
    public final CleanupScheduler scheduler;

    public DelayedTaskRunner(CleanupScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        while (true) {
            long delayNanos = this.scheduler.nextDelay(System.nanoTime());
            if (delayNanos == -1L) {
                return;
            }
            if (delayNanos > 0L) {
                // Object.wait takes milliseconds plus a nanosecond part below 1,000,000, so the
                // delay is split: 2,500,000 ns gives 2 ms and 500,000 ns.
                long waitMillis = delayNanos / 1000000L;
                long waitNanos = delayNanos - 1000000L * waitMillis;
                // The scheduler's monitor must be held to call wait on it, or
                // IllegalMonitorStateException is thrown.
                synchronized (this.scheduler) {
                    try {
                        this.scheduler.wait(waitMillis, (int) waitNanos);
                    } catch (InterruptedException e) {
                        // woken early; the next delay is computed again
                    }
                }
            }
        }
    }
}
