package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A ref-counted reference to an object of class T.
 */
public class SharedReference<T> {

    public static class NullReferenceException extends RuntimeException {
        public NullReferenceException() {
            super("Null shared reference");
        }
    }

    /**
     * Counts live references per wrapped object. It uses identity rather than equals and is shared
     * by every instance.
     */
    public static final Map<Object, Integer> liveObjects = new IdentityHashMap<Object, Integer>();

    public T value;

    // Number of references to this object. When this hits 0, the object is released.
    public int refCount;

    public final Releasable<T> releaser;

    public SharedReference(T value, Releasable<T> releaser) {
        Preconditions2.checkNotNull(value);
        this.value = value;
        Preconditions2.checkNotNull(releaser);
        this.releaser = releaser;

        // The creator holds the first reference. Each addReference must be balanced by one
        // releaseIfUnused.
        this.refCount = 1;
        addLiveObject(value);
    }

    public static void addLiveObject(Object value) {
        synchronized (liveObjects) {
            Integer count = liveObjects.get(value);
            if (count == null) {
                liveObjects.put(value, 1);
            } else {
                liveObjects.put(value, count + 1);
            }
        }
    }

    public static void removeLiveObject(Object value) {
        synchronized (liveObjects) {
            Integer count = liveObjects.get(value);
            // Removing a value that was never added only logs.
            if (count == null) {
                LogUtils.log(
                        "SharedReference",
                        "No entry in sLiveObjects for value of type %s",
                        value.getClass());
            } else if (count == 1) {
                liveObjects.remove(value);
            } else {
                liveObjects.put(value, count - 1);
            }
        }
    }

    public void releaseIfUnused() {
        // Only the call that drops the count to zero releases. The value is nulled under the lock,
        // so get() returns null afterwards.
        if (decrementRefCount() == 0) {
            T oldValue;
            synchronized (this) {
                oldValue = value;
                value = null;
            }
            // The releaser runs outside the lock and receives the original value.
            releaser.release(oldValue);
            removeLiveObject(oldValue);
        }
    }

    /**
     * Throws once the count has reached zero. For example, addReference or a second final release
     * after the count hits 0 fails here.
     */
    public final void checkValid() {
        if (!isValidReference(this)) {
            throw new NullReferenceException();
        }
    }

    /**
     * Returns the wrapped object.
     *
     * @return the wrapped object
     */
    public synchronized T get() {
        return value;
    }

    /**
     * Returns whether this shared reference is still valid, i.e. if this object hasn't been deleted.
     * @return if this shared reference is still valid
     */
    public synchronized boolean isValid() {
        return refCount > 0;
    }

    /**
     * Returns whether a shared reference is still valid, i.e. if this object hasn't been deleted.
     * @param ref a shared reference
     * @return if the shared reference is still valid
     */
    public static boolean isValidReference(SharedReference<?> ref) {
        return ref != null && ref.isValid();
    }

    /**
     * Adds a reference to this object.
     */
    public synchronized void addReference() {
        checkValid();
        // The count is only raised on a still-valid reference, so a released object cannot be
        // revived.
        ++refCount;
    }

    /**
     * Removes a reference to this object.
     * @return the number of remaining references
     */
    public final synchronized int decrementRefCount() {
        checkValid();
        Preconditions2.checkArgument(refCount > 0);
        refCount -= 1;
        return refCount;
    }

}
