/*
 * Tracks whether a resource has been released: setReleased flips the flag and throwIfReleased
 * throws IllegalStateException once it is true. create returns the flag-backed implementation.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Helper class for implementing a block with Releasable resource.
 */
public abstract class ReleasableGuard {

    public ReleasableGuard() {
    }

    @NonNull
    public static ReleasableGuard create() {
        return new ReleasableGuardImpl();
    }

    public abstract void setReleased(boolean b);

    public abstract void throwIfReleased();

    /**
     * Default implementation backed by a volatile flag.
     */
    private static class ReleasableGuardImpl extends ReleasableGuard {
        /**
         * Volatile so a release set on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean released;

        @Override
        public void setReleased(boolean b) {
            this.released = b;
        }

        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
