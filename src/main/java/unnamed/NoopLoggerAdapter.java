/*
 * Logger adapter that discards every entry and is obtained as a lazily created singleton.
 */
package unnamed;

public class NoopLoggerAdapter implements LoggerAdapter {
    public static NoopLoggerAdapter instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NoopLoggerAdapter getInstance() {
        if (instance == null) {
            instance = new NoopLoggerAdapter();
        }
        return instance;
    }

    @Override
    public void log(Entry entry,
                                  Class<?> loggerClass,
                                  String message,
                                  Throwable throwable) {
        // NoOP
    }
}
