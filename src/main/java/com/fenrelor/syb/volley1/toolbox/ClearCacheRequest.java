/*
 * Queues a request that clears the given Cache inside its isCanceled check and always answers
 * true, so the dispatcher drops it before any network call and its parse and deliver methods stay
 * empty. The optional callback is posted to the main thread after the clear.
 */
package com.fenrelor.syb.volley1.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * 自定义一个Request，用来清除存储的缓存数据
 */
public class ClearCacheRequest extends Request<Object> {
    public final Cache mCache;
    public final Runnable mCallback;

    /**
     * Creates a request with which to clear the cache.
     *
     * @param callback  在清除缓存后，传递给该runnable到主线程.
     */
    public ClearCacheRequest(Cache cache, Runnable callback) {
        super(0, null, null);
        mCache = cache;
        mCallback = callback;
    }

    @Override
    public boolean isCanceled() {
        mCache.clear();
        if (mCallback != null) {
            // 在UI线程开始执行回调方法.
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(mCallback);
        }
        return true;
    }

    @Override
    public Priority getPriority() {
        // IMMEDIATE makes the queue take this request before requests of lower priority.
        return Priority.IMMEDIATE;
    }

    @Override
    public Response<Object> parseNetworkResponse(NetworkResponse response) {
        return null;
    }

    @Override
    public void deliverResponse(Object response) {
    }
}
