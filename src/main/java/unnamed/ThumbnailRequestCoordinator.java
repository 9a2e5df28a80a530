/*
 * Pairs a full request with a thumb request, acting as one Request2 and as the RequestTracker for
 * both. Most status queries read the full request until it has failed, and the thumb request after
 * that. Tracker checks accept a request only if it is the full one, or the thumb one once the full
 * one has failed. The parent tracker, when present, must agree as well. setRequests must be called
 * first, since both fields start as null.
 */
package unnamed;

import android.support.annotation.Nullable;

/**
 * Runs a primary request and starts a second request when the primary one fails.
 */
public final class ThumbnailRequestCoordinator implements RequestTracker, Request2 {
  public Request2 fullRequest;
  public Request2 thumbRequest;

  @Nullable public final RequestTracker parent;

  public ThumbnailRequestCoordinator(@Nullable RequestTracker parent) {
    this.parent = parent;
  }

  public void setRequests(Request2 fullRequest, Request2 thumbRequest) {
    this.fullRequest = fullRequest;
    this.thumbRequest = thumbRequest;
  }

  @Override
  public boolean isResourceSet() {
    // For example, if the full request failed and the thumb request holds a resource, this returns
    // true.
    return (fullRequest.hasFailed() ? thumbRequest : fullRequest).isResourceSet();
  }

  @Override
  public boolean isResourceSet(Request2 request) {
    // The parent is asked first, and a missing parent counts as agreement.
    return parentCanNotifyCleared() && isRequestOfPair(request);
  }

  @Override
  public void clear() {
    fullRequest.clear();
    // The full request is always cleared, but the thumb request only if it is still running.
    if (thumbRequest.isRunning()) {
      thumbRequest.clear();
    }
  }

  @Override
  public boolean hasFailed() {
    // Fails only when both requests have failed; one surviving request keeps the pair alive.
    return fullRequest.hasFailed() && thumbRequest.hasFailed();
  }

  @Override
  public void recycle() {
    // Recycling is skipped entirely while the full request is still running.
    if (!fullRequest.isRunning()) {
      fullRequest.recycle();
    }
  }

  @Override
  public boolean removeRequest(Request2 request) {
    return parentCanNotifyStatusChanged() && isRequestOfPair(request);
  }

  public final boolean parentCanSetImage() {
    return parent == null || parent.clearRequest(this);
  }

  public final boolean parentCanNotifyCleared() {
    return parent == null || parent.isResourceSet(this);
  }

  public final boolean parentHasResourceSet() {
    // With no parent this is false, unlike the other parent checks, which default to true.
    return parent != null && parent.isPaused();
  }

  @Override
  public boolean isCancelled() {
    return (fullRequest.hasFailed() ? thumbRequest : fullRequest).isCancelled();
  }

  @Override
  public boolean isComplete() {
    return (fullRequest.hasFailed() ? thumbRequest : fullRequest).isComplete();
  }

  @Override
  public boolean isRunning() {
    return (fullRequest.hasFailed() ? thumbRequest : fullRequest).isRunning();
  }

  @Override
  public void pause() {
    // A full request that has already failed is not paused.
    if (!fullRequest.hasFailed()) {
      fullRequest.pause();
    }
    if (thumbRequest.isRunning()) {
      thumbRequest.pause();
    }
  }

  @Override
  public boolean clearRequest(Request2 request) {
    return parentCanSetImage() && isRequestOfPair(request);
  }

  @Override
  public boolean isPaused() {
    // True if the parent reports paused, or if the active request of the pair holds a resource.
    return parentHasResourceSet() || isResourceSet();
  }

  @Override
  public void runRequest(Request2 request) {
    // Any request other than the thumb one recycles the thumb request, unless it is running, and
    // the parent is not told. Only the thumb request passes the event up.
    if (!request.equals(thumbRequest)) {
      if (!thumbRequest.isRunning()) {
        thumbRequest.recycle();
      }
      return;
    }

    if (parent != null) {
      parent.runRequest(this);
    }
  }

  public final boolean parentCanNotifyStatusChanged() {
    return parent == null || parent.removeRequest(this);
  }

  public final boolean isRequestOfPair(Request2 request) {
    // && binds tighter than ||, so the thumb request qualifies only after the full one has failed.
    return request.equals(fullRequest)
        || fullRequest.hasFailed() && request.equals(thumbRequest);
  }

  @Override
  public void begin() {
    // Both requests begin together, and neither waits for the other to fail.
    fullRequest.begin();
    thumbRequest.begin();
  }

  @Override
  public void addRequest(Request2 request) {
    // The parent is told about this coordinator, not about the inner request.
    if (parent != null) {
      parent.addRequest(this);
    }
  }

  @Override
  public boolean isEquivalentTo(Request2 other) {
    // Only another coordinator can match, and only if its full and thumb requests are each
    // equivalent to the ones in the same position here.
    if (other instanceof ThumbnailRequestCoordinator) {
      ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) other;
      return fullRequest.isEquivalentTo(that.fullRequest)
          && thumbRequest.isEquivalentTo(that.thumbRequest);
    }
    return false;
  }
}
