package unnamed;

/**
 * A logging back end (AndroidLogger is the logcat one), plus static shortcuts over Logger2 for code
 * that logs through this name.
 */
public interface Logger {

    void d(String tag, String message);

    void e(String tag, String message);

    void v(String tag, String message);

    void w(String tag, String message);

    boolean isLoggable(int level);

    void e(String tag, String message, Throwable t);

    void w(String tag, String message, Throwable t);

    void wtf(String tag, String message);

    void wtf(String tag, String message, Throwable t);

    static void log(Object tag, String message, Object... args) {
        Logger2.log(tag, message, args);
    }

    static void info(Object tag, String message, Object... args) {
        Logger2.info(tag, message, args);
    }

    static void error(Object tag, String message, Object... args) {
        Logger2.error(tag, message, args);
    }
}
