package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reference to a value of type T held through a {@link SharedReference}. Clones of a reference
 * share the same SharedReference.
 */
public final class CloseableReference<T> implements Cloneable, Closeable
{
    public static Class<CloseableReference> logTag = CloseableReference.class;

  public static final Releasable<Closeable> DEFAULT_RELEASER = new CloseableReleaser();

    public final SharedReference<T> sharedReference;
  /**
   * Written only under this object's monitor and never reset once true.
   */
  public boolean closed = false;

  /**
   * Constructs a reference to the given value that is released with the given releaser.
   *
   * @param t   value to be referenced
   * @param releaser releaser that will be used to release the resource
   */
  public CloseableReference(T t, Releasable<T> releaser)
  {
    // Starts a fresh shared reference for the value that no other reference shares.
    this.sharedReference = new SharedReference<T>(t, releaser);
  }

  public CloseableReference(SharedReference<T> sharedReference) {
    Preconditions2.checkNotNull(sharedReference);
    this.sharedReference = sharedReference;
    // Joins an existing shared reference by adding a count, so every reference built here must be
    // closed once.
    sharedReference.addReference();
  }

  /**
   * Returns a clone of this reference. Must only be called on an open reference.
   */
  @Override
  public synchronized CloseableReference<T> clone() {
    Preconditions2.checkArgument(isOpen());
    return new CloseableReference<T>(sharedReference);
  }

  /**
   * Returns a clone of this reference or null if this reference is already closed.
   */
  public synchronized CloseableReference<T> tryClone() {
    if (!isOpen()) {
      return null;
    }
    // Both methods lock this object, so a concurrent close cannot slip in between the open check
    // and the clone.
    return clone();
  }

  /**
   * Closes this reference and calls releaseIfUnused on the shared reference.
   *
   * <p> If this reference is already closed, the method has no effect.
   */
  @Override
  public void close() {
    // The flag flips under the lock so only the first close reaches releaseIfUnused; the release
    // itself runs outside the lock.
    synchronized (this) {
      if (closed) {
        return;
      }
      closed = true;
    }
    sharedReference.releaseIfUnused();
  }

  /**
   * Checks whether this reference is still open.
   */
  public synchronized boolean isOpen() {
    return !closed;
  }

  /**
   * Gets the value of the reference. This function must not be called after the reference is
   * closed.
   */
  public synchronized T get() {
    Preconditions2.checkArgument(!closed);
    return sharedReference.get();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      synchronized (this) {
        if (closed) {
          return;
        }
      }
      // Reached only for a reference that was never closed. It is closed here so the shared value
      // can still be released.
      LogUtils.warn(logTag,
          "Finalized without closing: %x %x (type = %s)",
          System.identityHashCode(this),
          System.identityHashCode(sharedReference),
          sharedReference.get().getClass().getName());
      close();
    } finally {
      super.finalize();
    }
  }

  /**
   * Returns the identity hash code of the referenced value, or 0 if this reference is closed.
   */
  public int getValueHashCode() {
    return isOpen() ? System.identityHashCode(sharedReference.get()) : 0;
  }

  /**
   * Creates a closeable reference for the given value that uses {@link #DEFAULT_RELEASER}.
   *
   * @param t   value to be referenced
   * @return new reference or null if value is null
   */
  public static <T extends Closeable> CloseableReference<T> of(T t) {
    if (t == null) {
      return null;
    }
    // The unchecked cast holds because T is bound to Closeable, which DEFAULT_RELEASER accepts.
    return new CloseableReference<T>(t, (Releasable<T>) DEFAULT_RELEASER);
  }

  /**
   * Creates a closeable reference for the given value that uses the given releaser.
   *
   * @param t       value to be referenced
   * @param releaser releaser that will be used to release the resource
   * @return new reference or null if value is null
   */
  public static <T> CloseableReference<T> ofWithReleaser(T t, Releasable<T> releaser) {
    if (t == null) {
      return null;
    }
    return new CloseableReference<T>(t, releaser);
  }

  /**
   * Returns whether the given reference is non-null and open.
   */
  public static boolean isValid(CloseableReference<?> ref) {
    return ref != null && ref.isOpen();
  }

  /**
   * Clones this reference if it is open. <p>Behaves similarly to {@link #tryClone} but accepts a
   * null reference as input and returns a null reference when the given reference is null.
   */
  public static <T> CloseableReference<T> cloneOrNull(CloseableReference<T> ref) {
    return ref != null ? ref.tryClone() : null;
  }

  /**
   * Closes the given reference. <p> A null reference is ignored.
   */
  public static void closeSafely(CloseableReference<?> ref) {
    if (ref != null) {
      ref.close();
    }
  }

  /**
   * Closes each of the references in the collection. <p> If a reference is already closed, that
   * reference does nothing when closing.
   */
  public static void closeAll(final Iterable<? extends CloseableReference<?>> refs) {
    if (refs == null) {
      return;
    }
    for (CloseableReference<?> ref : refs) {
      closeSafely(ref);
    }
  }

  /**
   * Clones a list of references into a new list. <p> The underlying contents of the list are not
   * cloned. <p> If a reference is closed, its cloned entry will be null.
   */
  public static <T> List<CloseableReference<T>> cloneAll(
      final Collection<CloseableReference<T>> refs) {
    if (refs == null) {
      return null;
    }
    // One entry per input, in iteration order. Null or closed inputs become null entries, so sizes
    // always match.
    final List<CloseableReference<T>> list = new ArrayList<>(refs.size());
    for (CloseableReference<T> ref : refs) {
      list.add(cloneOrNull(ref));
    }
    return list;
  }
}
