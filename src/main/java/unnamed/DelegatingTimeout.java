/*
 * Timeout wrapper that forwards each shown deadline and timeout query or change to a replaceable
 * delegate, so the underlying Timeout can be swapped without rewrapping. Both the constructor and
 * setDelegate reject null with IllegalArgumentException.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DelegatingTimeout extends Timeout {
  public Timeout delegate;

  public DelegatingTimeout(Timeout delegate) {
    if (delegate == null) {
      throw new IllegalArgumentException("delegate == null");
    }
    this.delegate = delegate;
  }

  /** Sets the delegate to {@code delegate}. */
  public final DelegatingTimeout setDelegate(Timeout delegate) {
    if (delegate == null) {
      throw new IllegalArgumentException("delegate == null");
    }
    this.delegate = delegate;
    return this;
  }

  @Override public Timeout clearDeadline() {
    return delegate.clearDeadline();
  }

  @Override public long deadlineNanos() {
    return delegate.deadlineNanos();
  }

  @Override public boolean hasDeadline() {
    return delegate.hasDeadline();
  }

  @Override public void throwIfReached() throws IOException {
    delegate.throwIfReached();
  }

  /** Returns the delegate {@code Timeout}. */
  public final Timeout getDelegate() {
    return delegate;
  }

  /**
   * Returns the delegate's result rather than this wrapper, so a chained call continues on
   * whatever the delegate hands back.
   */
  @Override public Timeout timeout(long timeout, TimeUnit unit) {
    return this.delegate.timeout(timeout, unit);
  }

  @Override public Timeout deadline(long deadlineNanos) {
    return this.delegate.deadline(deadlineNanos);
  }

  @Override public Timeout clearTimeout() {
    return this.delegate.clearTimeout();
  }
}
