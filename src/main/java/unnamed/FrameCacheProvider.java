/*
 * Caches frames of an animated image in a FrameStore, wrapping each bitmap as a
 * CloseableBitmapImage on the way in and handing out bitmap references on the way out. Besides the
 * store it keeps previousFrame, the reference for the last rendered frame, and pendingFrames,
 * references for frames prepared ahead and keyed by frame number; a frame's pending entry is
 * dropped once it is rendered. Every method touching this state is synchronized on the instance,
 * and clear closes everything held.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * Provides functionality for caching frames of the animated image.<br> Holds a cached frame as well
 * as a mapping of one frame to be used while the preparation of the other is taking place.
 */
public class FrameCacheProvider implements AnimationProvider {

    public static final Class<?> TAG = FrameCacheProvider.class;

    public final FrameStore backingCache;
    public final boolean allowCaching;
    // Mapping from frame number to prepared frames
    public final SparseArray<CloseableReference<CloseableImage>> pendingFrames;
    /**
     * Stays open until the next rendered frame replaces it or clear runs.
     */
    public CloseableReference<CloseableImage> previousFrame;

    public FrameCacheProvider(FrameStore frameStore, boolean allowCaching) {
        backingCache = frameStore;
        this.allowCaching = allowCaching;
        pendingFrames = new SparseArray<>();
    }

    @Override
    public synchronized CloseableReference<Bitmap> getCachedFrame(int frameNumber) {
        // Returns the frame cached for frameNumber, or null. The caller must close it.
        return unwrapBitmap(backingCache.get(frameNumber));
    }

    @Override
    public synchronized boolean contains(int frameNumber) {
        return backingCache.contains(frameNumber);
    }

    /**
     * Returns the frame held by the backing cache for the given number.
     */
    @Override
    public synchronized CloseableReference<Bitmap> getFallbackFrame(int frameNumber) {
        // Same lookup as getCachedFrame, so the fallback is the cached frame for that same number
        // or null.
        return unwrapBitmap(backingCache.get(frameNumber));
    }

    /**
     * Clears cached and prepared frame.
     */
    @Override
    public synchronized void clear() {
        // References are closed before the fields are emptied; clearing first would lose them
        // unclosed.
        CloseableReference.closeSafely(previousFrame);
        previousFrame = null;
        for (int i = 0; i < pendingFrames.size(); i++) {
            CloseableReference.closeSafely(pendingFrames.valueAt(i));
        }
        pendingFrames.clear();
    }

    /**
     * Disposes and removes the reference associated with the key from {@code pendingFrames}.
     */
    public final synchronized void removePendingFrame(int frameNumber) {
        CloseableReference<CloseableImage> image = pendingFrames.get(frameNumber);
        if (image != null) {
            pendingFrames.delete(frameNumber);
            CloseableReference.closeSafely(image);
            LogUtils.log(TAG, "removePreparedReference(%d) removed. Pending frames: %s",
                    frameNumber, pendingFrames);
        }
    }

    @Override
    public synchronized CloseableReference<Bitmap> getFrameForPreparation(
            int frameNumber,
            int width,
            int height) {
        // With caching off no reusable bitmap is offered and null is returned.
        if (!allowCaching) {
            return null;
        }
        return unwrapBitmap(backingCache.getReusableFrame());
    }

    @Override
    public synchronized void onFrameRendered(
            int frameNumber,
            CloseableReference<Bitmap> bitmapReference,
            int renderingTimeMs) {
        Preconditions2.checkNotNull(bitmapReference);
        // Once frame N is rendered its prepared copy is no longer needed and is closed.
        removePendingFrame(frameNumber);
        CloseableReference<CloseableImage> result = null;
        try {
            result = wrapAsCachedFrame(bitmapReference);
            if (result != null) {
                // The old reference is closed before being overwritten, otherwise it would never
                // be released.
                CloseableReference.closeSafely(previousFrame);
                previousFrame = backingCache.cache(frameNumber, result);
            }
        } finally {
            // The wrapper made here is closed in all cases, also when cache throws; only what
            // cache returned is kept.
            CloseableReference.closeSafely(result);
        }
    }

    @Override
    public synchronized void cacheFrameForPreparation(
            int frameNumber,
            CloseableReference<Bitmap> bitmapReference,
            int renderingTimeMs) {
        Preconditions2.checkNotNull(bitmapReference);
        CloseableReference<CloseableImage> imageReference = null;
        try {
            imageReference = wrapAsCachedFrame(bitmapReference);
            if (imageReference == null) {
                return;
            }

            final CloseableReference<CloseableImage> image =
                    backingCache.cache(frameNumber, imageReference);
            if (CloseableReference.isValid(image)) {
                // Preparing frame 5 twice closes the first pending reference before the second
                // replaces it, leaving one open entry per number.
                CloseableReference.closeSafely(pendingFrames.get(frameNumber));
                pendingFrames.put(frameNumber, image);
                LogUtils.log(TAG, "cachePreparedFrame(%d) cached. Pending frames: %s",
                        frameNumber, pendingFrames);
            }
        } finally {
            CloseableReference.closeSafely(imageReference);
        }
    }

    /**
     * Helper method for wrapping Bitmap to CloseableImage.
     */
    public static CloseableReference<CloseableImage> wrapAsCachedFrame(
            CloseableReference<Bitmap> bitmapReference) {
        return CloseableReference.of(new CloseableBitmapImage(bitmapReference, ImageQuality.FULL_QUALITY, 0));
    }

    /**
     * Helper method for unwrapping Bitmap from CloseableImage.
     */
    public static CloseableReference<Bitmap> unwrapBitmap(
            CloseableReference<CloseableImage> imageReference) {
        try {
            // An invalid reference or an image of another kind yields null.
            if (CloseableReference.isValid(imageReference)
                    && imageReference.get() instanceof CloseableBitmapImage) {
                CloseableBitmapImage image = (CloseableBitmapImage) imageReference.get();
                return image == null ? null : image.cloneReference();
            }
        } finally {
            // The argument is closed in every case, even when a clone is returned, so callers hand
            // over ownership of what they pass in.
            CloseableReference.closeSafely(imageReference);
        }
        return null;
    }
}
