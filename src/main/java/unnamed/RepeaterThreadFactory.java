/*
 * Gives each new thread the name "RepeaterThread:N", taking N from ExecutorPool's shared counter,
 * so a counter at 3 produces "RepeaterThread:3" and moves to 4.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class RepeaterThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable r) {
        return new Thread(r, String.format("RepeaterThread:%d", ExecutorPool.getCounter().getAndIncrement()));
    }
}
