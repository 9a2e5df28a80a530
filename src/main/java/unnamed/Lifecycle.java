package unnamed;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

/**
 * An object that has a lifecycle state.
 */
public abstract class Lifecycle {
    /**
     * Lifecycle states, ordered from {@link #DESTROYED} to {@link #RESUMED}.
     */
    public enum State {
        /**
         * Declaration order is the comparison order, so reordering these constants changes
         * isAtLeast.
         */
        DESTROYED,

        INITIALIZED,

        CREATED,

        STARTED,

        RESUMED;

        /**
         * Compares if this State is greater or equal to the given {@code state}.
         *
         * @param state State to compare with
         * @return true if this State is greater or equal to the given {@code state}
         */
        public boolean isAtLeast(@NonNull State state) {
            // Uses enum order, e.g. STARTED.isAtLeast(CREATED) is true and
            // CREATED.isAtLeast(STARTED) is false.
            return compareTo(state) >= 0;
        }
    }

    /**
     * Lifecycle events.
     */
    public enum Event {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_ANY
    }

    /**
     * Returns the current state of this Lifecycle.
     *
     * @return The current state of the Lifecycle.
     */
    @MainThread
    @NonNull
    public abstract State getCurrentState();

}
