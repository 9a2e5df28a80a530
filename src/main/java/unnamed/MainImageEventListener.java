/*
 * Fresco disk-cache listener that writes read and write failures to the error log and evictions
 * and clears to the info log, all under one tag; hits, misses, write attempts and write successes
 * are ignored.
 */
package unnamed;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

/**
 * Logs the events of Fresco's main-image disk cache.
 */
public class MainImageEventListener implements CacheEventListener {
    private final String TAG;

    public MainImageEventListener() {
        this("MainImageEventListener");
    }

    /**
     * Subclasses can pass their own tag; the public constructor uses the class name.
     */
    protected MainImageEventListener(String tag) {
        TAG = tag;
    }

    @Override
    public void onHit(CacheEvent cacheEvent) {
    }

    @Override
    public void onMiss(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteAttempt(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteSuccess(CacheEvent cacheEvent) {
    }

    @Override
    public void onReadException(CacheEvent cacheEvent) {
        Logger2.error(TAG, "read " + cacheEvent.getResourceId() + " failed: " + cacheEvent.getException());
    }

    @Override
    public void onWriteException(CacheEvent cacheEvent) {
        Logger2.error(TAG, "write " + cacheEvent.getResourceId() + " failed: " + cacheEvent.getException());
    }

    @Override
    public void onEviction(CacheEvent cacheEvent) {
        // Each line names the resource id, and eviction lines add the cache's eviction reason in
        // parentheses.
        Logger2.info(TAG, "evicted " + cacheEvent.getResourceId() + " (" + cacheEvent.getEvictionReason() + ")");
    }

    @Override
    public void onCleared() {
        Logger2.info(TAG, "cleared");
    }
}
