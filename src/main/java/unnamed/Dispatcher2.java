/*
 * Holds the queues of waiting calls, running synchronous calls and running asynchronous calls,
 * with limits of 64 requests overall and 5 per host.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Dispatcher2 {

   public final Deque<Object> readyAsyncCalls = new ArrayDeque<>();

    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;

   public final Deque<Object> runningSyncCalls = new ArrayDeque<>();

   public final Deque<Object> runningAsyncCalls = new ArrayDeque<>();

}
