/*
 * Records one start and one stop time in nanoseconds, with -1 meaning not yet set. stop and
 * abandon each need a prior start and no earlier stop, and both release the latch to wake waiters.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class Stopwatch {

    public final CountDownLatch latch = new CountDownLatch(1);

    public long startNanos = -1;
    public long stopNanos = -1;

    public void start() {
        if (startNanos != -1) {
            throw new IllegalStateException();
        }
        startNanos = System.nanoTime();
    }

    public void stop() {
        if (stopNanos != -1 || startNanos == -1) {
            throw new IllegalStateException();
        }
        stopNanos = System.nanoTime();
        latch.countDown();
    }

    public void abandon() {
        if (stopNanos != -1 || startNanos == -1) {
            throw new IllegalStateException();
        }
        // Mark as abandoned by making the elapsed time negative.
        stopNanos = startNanos - 1;
        latch.countDown();
    }

}
