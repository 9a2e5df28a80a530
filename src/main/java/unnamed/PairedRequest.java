/*
 * Wraps two requests so they act as one toward an optional parent tracker, while serving as the
 * tracker for the two children. Status queries mostly follow the primary, but completion and
 * resource state count either child. setRequests must supply both children before begin, pause,
 * clear or most queries, since those dereference both fields. Child callbacks are told apart with
 * equals: only the primary's runRequest is forwarded upward, and any completion but the backup's
 * clears an unfinished backup.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

/**
 * Coordinates a primary request and a backup request, reporting to an optional parent tracker.
 */
public class PairedRequest implements RequestTracker, Request2 {
  public Request2 primary;
  public Request2 backup;
  @Nullable
  public final RequestTracker parent;
  public boolean started;

  @VisibleForTesting
  public PairedRequest() {
    this(null);
  }

  public PairedRequest(@Nullable RequestTracker parent) {
    this.parent = parent;
  }

  public void setRequests(Request2 primary, Request2 backup) {
    this.primary = primary;
    this.backup = backup;
  }

  //-----------------------  RequestTracker Methods -----------------------------
  @Override
  public boolean clearRequest(Request2 e) {
    // The primary may set its image only when the parent allows this pairing and neither the
    // parent nor either child already holds a resource, which is what isPaused combines.
    return parentCanSetImage() && e.equals(primary) && !isPaused();
  }

  @Override
  public boolean isResourceSet(Request2 request) {
    // Example: once the primary has its resource, this returns false for the backup but still true
    // for the primary.
    return parentCanNotify() && (request.equals(primary) || !primary.isResourceSet());
  }

  @Override
  public void clear() {
      started = false;
      backup.clear();
      primary.clear();
  }

  //----------------------End RequestTracker Methods -----------------------------

  //-----------------------  Request Methods -----------------------------

  @Override
  public boolean isCancelled() {
    return primary.isCancelled();
  }

  @Override
  public boolean isComplete() {
    return primary.isComplete() || backup.isComplete();
  }

  @Override
  public boolean isEquivalentTo(Request2 other) {
    if (other instanceof PairedRequest) {
      PairedRequest duplicate = (PairedRequest) other;
      return (primary == null ? duplicate.primary == null : primary.isEquivalentTo(duplicate.primary))
          && (backup == null ? duplicate.backup == null : backup.isEquivalentTo(duplicate.backup));
    }
    return false;
  }

  @Override
  public boolean isResourceSet() {
    return primary.isResourceSet() || backup.isResourceSet();
  }

  @Override
  public boolean isPaused() {
    // True when the parent or either child already holds a resource; clearRequest uses this to
    // keep the primary from setting its image.
    return parentHasResource() || isResourceSet();
  }

  @Override
  public boolean isRunning() {
    return primary.isRunning();
  }

  @Override
  public boolean hasFailed() {
    return primary.hasFailed();
  }

  @Override
  public void begin() {
     primary.begin();
      backup.begin();
  }

  @Override
  public void pause() {
      started = false;
      primary.pause();
      backup.pause();
  }

  @Override
  public void recycle2() {
      started = true;
      // The backup only runs while the primary has not completed.
      if (!primary.isComplete()&& !backup.isRunning() ) {
          backup.recycle2();
      }
      if (!started || primary.isRunning()) {
          return;
      }
      primary.recycle2();

  }
  //----------------------End Request Methods -----------------------------

  public final boolean parentCanSetImage() {
    // A null parent always permits; otherwise the parent decides through its own clearRequest for
    // this pairing.
    return parent == null || parent.clearRequest(this);
  }

  public final boolean parentCanNotifyStatusChanged() {
    return parent == null || parent.removeRequest(this);
  }

  public final boolean parentCanNotify() {
    return parent == null || parent.isResourceSet(this);
  }

  public final boolean parentHasResource() {
    return parent != null && parent.isPaused();
  }

  @Override
  public void addRequest(Request2 e) {
        // Completion reported by the backup stops here, so it is neither forwarded to the parent
        // nor used to clear the backup.
        if (e.equals(backup)) {
            return;
        }
        if (parent != null) {
            parent.addRequest(this);
        }
        // An unfinished backup is no longer needed.
        if (!backup.isComplete()) {
            backup.clear();
        }
  }

  @Override
  public void runRequest(Request2 e) {
        // Only the primary request is forwarded to the parent.
        if (!e.equals(primary)) {
            return;
        }
        if (parent != null) {
            parent.runRequest(this);
        }
  }

  @Override
  public boolean removeRequest(Request2 e) {
    return parentCanNotifyStatusChanged() && e.equals(primary);
  }
}
