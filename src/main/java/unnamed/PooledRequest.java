/*
 * Reusable request record kept in a static singly linked free list of at most five entries,
 * guarded by poolLock. Callers take an instance with obtain, fill it through setters that return
 * this so calls can be chained, and hand it back with recycle. recycle clears every field before
 * pushing the instance onto the front of the list. When the list is empty, obtain allocates a
 * fresh instance. When five are already pooled, recycle leaves the instance unpooled and
 * uncleared.
 */
package unnamed;

import java.io.IOException;

public class PooledRequest implements RequestInfo {
    private static final int MAX_POOL_SIZE = 5;

    public String url;

    public long offset;

    public long length;

    public long start;

    public Keyed listener;

    public IOException exception;

    public RequestListener.Callback callback;

    // Next pooled item, if recycled.
    public PooledRequest next;

    public static final Object poolLock = new Object();

    public static PooledRequest pool = null;

    public static int poolSize = 0;

    public static PooledRequest obtain() {
        synchronized (poolLock) {
            if (pool != null) {
                PooledRequest item = pool;
                pool = pool.next;
                // Cutting the link keeps the item from pointing into the free list.
                item.next = null;
                poolSize--;
                return item;
            }
        }

        // Allocation runs outside the lock because it touches no shared pool state.
        return new PooledRequest();
    }


    public PooledRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public PooledRequest setOffset(long offset) {
        this.offset = offset;
        return this;
    }

    public PooledRequest setLength(long length) {
        this.length = length;
        return this;
    }

    public PooledRequest setListener(Keyed listener) {
        this.listener = listener;
        return this;
    }

    public PooledRequest setException(IOException e) {
        this.exception = e;
        return this;
    }

    public PooledRequest setCallback(RequestListener.Callback callback) {
        this.callback = callback;
        return this;
    }

    public PooledRequest setStart(long start) {
        this.start = start;
        return this;
    }

    public void recycle() {
        synchronized (poolLock) {
            // The cap bounds the pool: with poolSize at 5, the instance is not kept and its fields
            // stay as they were.
            if (poolSize < MAX_POOL_SIZE) {
                // clear fields
                reset();

                // poolSize is updated under the same lock as pool, so the count and the list stay
                // in step.
                poolSize++;

                // Insert the record at the front of the pool.
                if (pool != null) {
                    next = pool;
                }
                pool = this;
            }
        }
    }

    /**
     * Clears every field except next, which is handled by obtain and recycle.
     */
    public final void reset() {
        listener = null;

        url = null;

        start = length = offset = 0;

        exception = null;

        callback = null;
    }
}
