/*
 * Turns a tag, a message and an argument list into one line of text and writes it through
 * Log.println at a chosen priority. Every public method except flush fixes a priority and reaches
 * print; the single-argument forms use DEFAULT_TAG. Nothing is buffered, so each call writes at
 * once.
 */
package unnamed;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * The app's log facade over android.util.Log. Every level takes a tag (any object, logged by its
 * string form), a message and optional arguments: "%" formats in the message are filled from the
 * arguments, and a Throwable as the last argument is logged with its stack trace. The one-argument
 * forms log under the default tag.
 */
public final class Logger2 {

    public static final String DEFAULT_TAG = "ttwj";

    private Logger2() {
    }

    private static void print(int priority, Object tag, Object message, Object... args) {
        Throwable throwable = null;
        // Only the last argument is checked; a Throwable earlier in the list is treated as an
        // ordinary argument.
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            throwable = (Throwable) args[args.length - 1];
        }
        String text = String.valueOf(message);
        // Formatting needs both arguments and a '%' in the message; one-argument forms pass an
        // empty array, so their message is logged as-is even if it contains '%'. A trailing
        // Throwable stays in args, and String.format ignores surplus arguments.
        if (args != null && args.length > 0 && text.indexOf('%') >= 0) {
            try {
                text = String.format(text, args);
            } catch (IllegalFormatException e) {
                text = text + " " + java.util.Arrays.toString(args);
            }
        } else if (args != null && args.length > (throwable == null ? 0 : 1)) {
            text = text + " " + java.util.Arrays.toString(args);
        }
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        // A null tag falls back to DEFAULT_TAG and other tags use their string form; a null
        // message has already become "null".
        Log.println(priority, tag == null ? DEFAULT_TAG : String.valueOf(tag), text);
    }

    /**
     * Priority groups: verbose; debug, d, log, logf and logFormat; info, i, infoFormat, logInfo
     * and logMessage; warn, w and logWarn; error and the remaining error-level names. Each differs
     * only in the priority passed to print.
     */
    public static void verbose(Object tag, Object message, Object... args) {
        print(Log.VERBOSE, tag, message, args);
    }

    public static void debug(Object tag, Object message, Object... args) {
        print(Log.DEBUG, tag, message, args);
    }

    public static void d(Object tag, Object message, Object... args) {
        print(Log.DEBUG, tag, message, args);
    }

    public static void log(Object tag, Object message, Object... args) {
        print(Log.DEBUG, tag, message, args);
    }

    public static void logf(Object tag, Object message, Object... args) {
        print(Log.DEBUG, tag, message, args);
    }

    public static void logFormat(Object tag, Object message, Object... args) {
        print(Log.DEBUG, tag, message, args);
    }

    public static void info(Object message) {
        print(Log.INFO, DEFAULT_TAG, message);
    }

    public static void info(Object tag, Object message, Object... args) {
        print(Log.INFO, tag, message, args);
    }

    public static void i(Object tag, Object message, Object... args) {
        print(Log.INFO, tag, message, args);
    }

    public static void infoFormat(Object tag, Object message, Object... args) {
        print(Log.INFO, tag, message, args);
    }

    public static void logInfo(Object tag, Object message, Object... args) {
        print(Log.INFO, tag, message, args);
    }

    public static void logMessage(Object tag, Object message, Object... args) {
        info(tag, message, args);
    }

    public static void warn(Object message) {
        print(Log.WARN, DEFAULT_TAG, message);
    }

    public static void warn(Object tag, Object message, Object... args) {
        print(Log.WARN, tag, message, args);
    }

    public static void w(Object tag, Object message, Object... args) {
        print(Log.WARN, tag, message, args);
    }

    public static void logWarn(Object tag, Object message, Object... args) {
        print(Log.WARN, tag, message, args);
    }

    public static void error(Object message) {
        print(Log.ERROR, DEFAULT_TAG, message);
    }

    public static void error(Object tag, Object message, Object... args) {
        print(Log.ERROR, tag, message, args);
    }

    public static void e(Object tag, Object message, Object... args) {
        print(Log.ERROR, tag, message, args);
    }

    public static void errorFormat(Object tag, Object message, Object... args) {
        print(Log.ERROR, tag, message, args);
    }

    public static void logError(Object tag, Object message, Object... args) {
        print(Log.ERROR, tag, message, args);
    }

    public static void logFailure(Object tag, Object message, Object... args) {
        print(Log.ERROR, tag, message, args);
    }

    public static void exception(Object tag, Object message, Object... args) {
        print(Log.ERROR, tag, message, args);
    }

    public static void logException(Object tag, Object message, Object... args) {
        print(Log.ERROR, tag, message, args);
    }

    public static void logThrowable(Object tag, Object message, Object... args) {
        print(Log.ERROR, tag, message, args);
    }

    /**
     * Log lines go straight to android.util.Log, which keeps no buffer of its own.
     */
    public static void flush() {
    }
}
