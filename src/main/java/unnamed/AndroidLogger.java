/*
 * Logger that writes every message through android.util.Log.println with a prefixed tag, appending
 * the stack trace when a Throwable is given. All level methods funnel into the two log overloads,
 * and wtf is written at ERROR rather than through Log.wtf. One shared instance exposes mutable
 * tagPrefix and minLevel fields. isLoggable only reports the threshold; the log methods do not
 * consult it.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The simple wrapper of {@link android.util.Log}.
 */
public class AndroidLogger implements Logger
{

    public static final AndroidLogger INSTANCE = new AndroidLogger();

    /**
     * Prepended to each tag as prefix:tag; setting it to null leaves tags unchanged.
     */
    public String tagPrefix = "unknown";
    /**
     * Threshold for isLoggable; with the default WARN, WARN and ERROR are loggable while DEBUG and
     * VERBOSE are not.
     */
    public int minLevel = Log.WARN;

    public static AndroidLogger getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void d(String tag, String message)
    {
        log(Log.DEBUG, tag, message);
    }

    @Override
    public void e(String tag, String message)
    {
        log(Log.ERROR, tag, message);
    }

    @Override
    public void v(String tag, String message)
    {
        log(Log.VERBOSE, tag, message);
    }

    @Override
    public void w(String tag, String message)
    {
        log(Log.WARN, tag, message);
    }

    @Override
    public boolean isLoggable(int level)
    {
        return minLevel <= level;
    }

    @Override
    public void e(String tag, String message, Throwable t)
    {
        log(Log.ERROR, tag, message, t);
    }

    @Override
    public void w(String tag, String message, Throwable t)
    {
        log(Log.WARN, tag, message, t);
    }

    @Override
    public void wtf(String tag, String message)
    {
        log(Log.ERROR, tag, message);
    }

    @Override
    public void wtf(String tag, String message, Throwable t)
    {
        log(Log.ERROR, tag, message, t);
    }

    public final void log(int level, String tag, String message, Throwable t)
    {
        Log.println(level, withPrefix(tag), formatMessage(message, t));
    }

    public final void log(int level, String tag, String message)
    {
        Log.println(level, withPrefix(tag), message);
    }

    public final String withPrefix(String tag)
    {
        return tagPrefix != null ? tagPrefix + ":" + tag : tag;
    }

    public static String formatMessage(String msg, Throwable throwable)
    {
        // Produces the message, a newline, then the trace; with a null throwable the result is
        // just the message followed by a newline.
        return msg + '\n' + stackTraceToString(throwable);
    }

    public static String stackTraceToString(Throwable throwable)
    {
        if (throwable == null)
        {
            return "";
        }
        // printStackTrace writes through the PrintWriter into the StringWriter, so the whole
        // trace, causes included, ends up as text.
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        return writer.toString();
    }
}
