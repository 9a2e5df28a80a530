/*
 * Provides static logging for the SDK. Each call first passes a level check that combines an
 * internal level, an external level (used only for verbose and debug) and the logcat loggability
 * of the "tcgsdk" tag. It then joins the message parts, prefixes the tag, and sends the result
 * either to an external logger or to logcat plus an optional upload logger. Setting the system
 * property log.tag.debug to true forces the logcat path even when an external logger is set.
 * Messages flagged for the reporter, or sent through post, also go to the LogReporter when one is
 * set.
 */
package com.tencent.tcgsdk;

import android.util.Log;

import com.tencent.tcgsdk.api.ILogger;
import com.tencent.tcgsdk.api.LogLevel;
import com.tencent.tcgsdk.internal.LogReporter;
import com.tencent.tcgsdk.util.SystemUtil;
import com.tencent.tcgsdk.util.log.LogWriter;

public class TLog {

    /**
     * Forwards each level straight to android.util.Log.
     */
    public static final ILogger sDEFAULT_LOG = new ILogger() {

        @Override
        public final void w(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public final void v(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public final void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public final void e(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public final void d(String tag, String msg) {
            Log.d(tag, msg);
        }
    };
    public static String TAG_PREFIX = "TCGLOG";
    public static String LOGCAT_TAG_LOG_LEVEL = "tcgsdk";
    public static String LOGCAT_TAG_DEBUG_LOG = "debug";
    public static String LOGCAT_TAG_DEBUG_VIEW = "debug_view";
    public static String LOGCAT_TAG_DUMP_CURSOR = "cursor";

    /**
     * When set, it replaces logcat and the upload logger, unless the adb property overrides it.
     */
    public static ILogger sExtLogger;
    public static ILogger sUploadLogger;
    public static LogReporter mReporter;
    /**
     * Levels hold android.util.Log priority values, where lower means more verbose; a message
     * passes when the level is less than or equal to its priority.
     */
    public static int mExternalLogLevel = Log.INFO;
    public static int mInternalLogLevel = Log.INFO;

    public static void setLogger(ILogger logger) {
        TLog.sExtLogger = logger;
    }

    public static void setUploadLogger(ILogger logger) {
        TLog.sUploadLogger = logger;
    }

    public static void setTagPrefix(String prefix) {
        TLog.TAG_PREFIX = prefix;
    }

    public static void setInternalLogLevel(int logLevel) {
        TLog.mInternalLogLevel = logLevel;
        TLog.i("TLog", "set debug level:" + logLevel);
    }

    /**
     * Only DEBUG, INFO and VERBOSE change the level; any other value keeps the previous one but is
     * still logged.
     */
    public static void setExternalLogLevel(LogLevel logLevel) {
        switch (logLevel) {
            case DEBUG:
                mExternalLogLevel = Log.DEBUG;
                break;
            case INFO:
                mExternalLogLevel = Log.INFO;
                break;
            case VERBOSE:
                mExternalLogLevel = Log.VERBOSE;
                break;
        }
        TLog.i("TLog", "set debug level(ex):" + logLevel);
    }

    public static void setReporter(LogReporter reporter) {
        mReporter = reporter;
    }

    /**
     * The condition matches the routing used by the log methods: LogWriter is stopped only when
     * the logcat path was in use.
     */
    public static void stop() {

        if (TLog.sExtLogger == null || TLog.enableLogFromAdb()) {
            LogWriter.getInstance().stop();
        }
    }

    /**
     * Example: prefix "TCGLOG" and tag "Foo" give "[TCGLOG]Foo".
     */
    public static String tag(String tag) {
        return "[" + TLog.TAG_PREFIX + "]" + tag;
    }

    /**
     * Any one of the three sources is enough to allow the message.
     */
    public static boolean isVerbose() {
        return mInternalLogLevel <= Log.VERBOSE || mExternalLogLevel <= Log.VERBOSE
            || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.VERBOSE);
    }

    public static boolean isDebug() {
        return mInternalLogLevel <= Log.DEBUG || mExternalLogLevel <= Log.DEBUG
            || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.DEBUG);
    }

    /**
     * From INFO upward the external level is ignored; only the internal level and the logcat
     * property count.
     */
    public static boolean isInfo() {
        return mInternalLogLevel <= Log.INFO || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.INFO);
    }

    public static boolean isWarn() {
        return mInternalLogLevel <= Log.WARN || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.WARN);
    }

    public static boolean isError() {
        return mInternalLogLevel <= Log.ERROR || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.ERROR);
    }

    /**
     * Reads the system property log.tag.debug on every call and matches "true" case-insensitively.
     */
    public static boolean enableLogFromAdb() {
        String prop = SystemUtil.getSysProperty("log.tag." + LOGCAT_TAG_DEBUG_LOG, "");
        return "true".equalsIgnoreCase(prop);
    }

    public static boolean enableDebugViewFromAdb() {
        String prop = SystemUtil.getSysProperty("log.tag." + LOGCAT_TAG_DEBUG_VIEW, "");
        return "true".equalsIgnoreCase(prop);
    }

    public static void v(String tag, String... msg) {
        if (isVerbose()) {
            final String realTag = TLog.tag(tag);
            String logMsg = "";
            for (String s : msg) {
                // Every part gets a trailing space, so ("a", "b") becomes "a b ".
                logMsg += (s + " ");
            }
            // This check runs per message, so the external logger and the upload logger never both
            // receive the same line.
            if (sExtLogger != null && !enableLogFromAdb()) {
                TLog.sExtLogger.v(realTag, logMsg);
            } else {
                sDEFAULT_LOG.v(realTag, logMsg);
                if (TLog.sUploadLogger != null) {
                    TLog.sUploadLogger.v(realTag, logMsg);
                }
            }
        }
    }

    public static void d(String tag, String... msg) {
        d(false, tag, msg);
    }

    /**
     * The report is sent only after the level check passes, so a filtered message is not reported
     * either.
     */
    public static void d(boolean toReporter, String tag, String... msg) {
        if (isDebug()) {
            final String realTag = TLog.tag(tag);
            String logMsg = "";
            for (String s : msg) {
                logMsg += (s + " ");
            }

            if (toReporter) {
                postReport(realTag, logMsg);
            }

            if (sExtLogger != null && !enableLogFromAdb()) {
                TLog.sExtLogger.d(realTag, logMsg);
            } else {
                sDEFAULT_LOG.d(realTag, logMsg);
                if (TLog.sUploadLogger != null) {
                    TLog.sUploadLogger.d(realTag, logMsg);
                }
            }
        }
    }

    public static void i(String tag, String... msg) {
        i(false, tag, msg);
    }


    public static void i(boolean toReporter, String tag, String... msg) {
        if (isInfo()) {
            final String realTag = TLog.tag(tag);
            String logMsg = "";
            for (String s : msg) {
                logMsg += (s + " ");
            }
            if (toReporter) {
                postReport(realTag, logMsg);
            }
            if (sExtLogger != null && !enableLogFromAdb()) {
                TLog.sExtLogger.i(realTag, logMsg);
            } else {
                sDEFAULT_LOG.i(realTag, logMsg);
                if (TLog.sUploadLogger != null) {
                    TLog.sUploadLogger.i(realTag, logMsg);
                }
            }
        }
    }

    public static void w(String tag, String... msg) {
        w(false, tag, msg);
    }

    public static void w(boolean toReporter, String tag, String... msg) {
        if (isWarn()) {
            final String realTag = TLog.tag(tag);
            String logMsg = "";
            for (String s : msg) {
                logMsg += (s + " ");
            }
            if (toReporter) {
                postReport(realTag, logMsg);
            }
            if (sExtLogger != null && !enableLogFromAdb()) {
                TLog.sExtLogger.w(realTag, logMsg);
            } else {
                sDEFAULT_LOG.w(realTag, logMsg);
                if (TLog.sUploadLogger != null) {
                    TLog.sUploadLogger.w(realTag, logMsg);
                }
            }
        }
    }

    public static void e(String tag, String... msg) {
        e(false, tag, msg);
    }

    public static void e(boolean toReporter, String tag, String... msg) {
        if (isError()) {
            final String realTag = TLog.tag(tag);
            String logMsg = "";
            for (String s : msg) {
                logMsg += (s + " ");
            }
            if (toReporter) {
                postReport(realTag, logMsg);
            }
            if (sExtLogger != null && !enableLogFromAdb()) {
                TLog.sExtLogger.e(realTag, logMsg);
            } else {
                sDEFAULT_LOG.e(realTag, logMsg);
                if (TLog.sUploadLogger != null) {
                    TLog.sUploadLogger.e(realTag, logMsg);
                }
            }
        }
    }

    /**
     * Skips every level check and sends the message to the reporter only, never to a logger.
     */
    public static void post(String tag, String... msg) {
        final String realTag = TLog.tag(tag);
        String logMsg = "";
        for (String s : msg) {
            logMsg += (s + " ");
        }
        postReport(realTag, logMsg);
    }

    public static void postReport(String tag, String msg) {
        if (mReporter != null) {
            // The line is the tag, two spaces, then the message; it is dropped when no reporter is
            // set.
            mReporter.addLog(tag + "  " + msg);
        }
    }
}
