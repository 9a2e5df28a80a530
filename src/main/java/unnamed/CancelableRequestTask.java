/*
 * Runs one network request for its owning task, built once from the owner's source, and lets it be
 * cancelled before or after it is sent. run merges a stored cookie into the request's Cookie
 * header when the source asks for one, records the time from request start to send, and hands the
 * request plus a RequestCallback to anet.channel.session.b.a, keeping the returned Cancelable.
 * cancel and run share the volatile cancelled flag and cancelable field, so either order of the
 * two calls ends with the request cancelled.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.util.StringUtils;

public class CancelableRequestTask implements CancelableRunnable {

    public ManagedTask owner;

    public volatile boolean cancelled = false;
    public volatile Cancelable cancelable = null;

    public Request request;
    public int retryCount = 0;
    public int attempts = 0;

    public CancelableRequestTask(ManagedTask managedTask) {
        this.owner = managedTask;
        this.request = managedTask.source.toRequest();
    }

    public static int setRetryCount(CancelableRequestTask task, int retryCount) {
        task.retryCount = retryCount;
        return retryCount;
    }

    public static int incrementAttempts(CancelableRequestTask task) {
        // Post-increment, so the value returned is the count before this attempt: 0 on the first
        // call.
        return task.attempts++;
    }

    public static int getAttempts(CancelableRequestTask task) {
        return task.attempts;
    }

    public static int getRetryCount(CancelableRequestTask task) {
        return task.retryCount;
    }

    public static Request getRequest(CancelableRequestTask task) {
        return task.request;
    }

    public static ManagedTask getOwner(CancelableRequestTask task) {
        return task.owner;
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }

        if (owner.source.needsCookie()) {
            String cookieString = CookieUtils.getCookie(this.owner.source.getUrl());
            if (!TextUtils.isEmpty(cookieString)) {
                Request.Builder newBuilder = this.request.newBuilder();
                String cookie = this.request.getHeaders().get("Cookie");
                if (!TextUtils.isEmpty(cookie)) {
                    // Header cookies go first: an existing "a=1" and a stored "b=2" give "a=1;
                    // b=2".
                    cookieString = StringUtils.concatString(cookie, "; ", cookieString);
                }
                this.request = newBuilder.addHeader("Cookie", cookieString).build();
            }
        }
        this.request.a.degraded = 2;
        this.request.a.sendBeforeTime = System.currentTimeMillis() - this.request.a.reqStart;
        cancelable = anet.channel.session.b.a(this.request, new RequestCallback(this));
        // Covers cancel() running after the check at the top but before cancelable was set, when
        // it found nothing to cancel.
        if (cancelled && cancelable != null) {
            cancelable.cancel();
        }
    }

}
