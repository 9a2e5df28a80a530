/*
 * Frame cache that holds at most one bitmap reference together with the frame index it belongs to,
 * notifying an optional listener on each eviction and insertion; every state change happens under
 * the object's lock.
 */
package unnamed;

import android.graphics.Bitmap;

public class SingleBitmapCache implements AnimationProvider {

    /**
     * -1 marks that no frame is held.
     */
    public int index = -1;
    public Listener listener;
    public CloseableReference<Bitmap> bitmapRef;

    @Override
    public synchronized CloseableReference<Bitmap> get(final int i) {
        // Ignores the index and hands back a clone of whatever frame is held, which the caller
        // must close.
        return CloseableReference.cloneOrNull(bitmapRef);
    }

    @Override
    public synchronized void put(final int i, final CloseableReference<Bitmap> bitmapReference, final int j) {
        // Storing the same bitmap again keeps the existing reference and sends no callbacks.
        if (bitmapReference != null && bitmapRef != null && bitmapReference.get().equals(bitmapRef.get())) {
            return;
        }
        // The old reference is closed and its eviction reported before the new one is cloned in;
        // index is updated only after onInsert runs.
        CloseableReference.closeSafely(bitmapRef);
        if (listener != null && index != -1) {
            listener.onEvict(this, index);
        }
        bitmapRef = CloseableReference.cloneOrNull(bitmapReference);
        if (listener != null) {
            listener.onInsert(this, i);
        }
        index = i;
    }

    @Override
    public void prefetch(final int i, final CloseableReference<Bitmap> bitmapReference, final int j) {

    }

    public final synchronized void releaseBitmap() {
        if (listener != null && index != -1) {
            listener.onEvict(this, index);
        }
        CloseableReference.closeSafely(bitmapRef);
        bitmapRef = null;
        index = -1;
    }

    @Override
    public synchronized boolean contains(final int i) {
        // Requires both a matching index and a still-valid reference.
        return i == index && CloseableReference.isValid(bitmapRef);
    }

    @Override
    public synchronized CloseableReference<Bitmap> getIfIndex(final int i) {
        if (index == i) {
            return CloseableReference.cloneOrNull(bitmapRef);
        } else {
            return null;
        }
    }

    @Override
    public synchronized void clear() {
        releaseBitmap();
    }

    @Override
    public synchronized CloseableReference<Bitmap> take(final int i, final int j, final int k) {
        try {
            // The clone is made before the finally block releases the held frame, so the caller
            // gets a copy while the cache ends up empty.
            return CloseableReference.cloneOrNull(bitmapRef);
        } finally {
            releaseBitmap();
        }
    }
}
