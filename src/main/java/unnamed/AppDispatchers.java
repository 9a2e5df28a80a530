/*
 * Holds the process-wide coroutine dispatchers. Each is resolved once from its provider when the
 * class loads, and the static getters return those same instances; the unconfined dispatcher is
 * read from its singleton on every call instead.
 */
package unnamed;

public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();

    public static final ContinuationDispatcher defaultDispatcher;
    public static final ContinuationDispatcher mainDispatcher;
    public static final ContinuationDispatcher ioDispatcher;

    public static final ContinuationDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public static final ContinuationDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    public static final UnconfinedDispatcher getUnconfinedDispatcher() {
        return UnconfinedDispatchers.INSTANCE;
    }

    static {
        // A static initializer runs once per class load, so every caller sees one shared instance
        // per dispatcher.
        defaultDispatcher = DefaultDispatchers.getDefault();
        mainDispatcher = MainDispatchers.MAIN;
        ioDispatcher = IoDispatchers.INSTANCE.getIo();
    }
}
