// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static Loggable loggable;
    private static Severity minSeverity = Severity.LS_INFO;

    static void inject(Loggable l, Severity s) {
        loggable = l;
        minSeverity = s;
    }

    public static void log(Severity severity, String tag, String message) {
        // With no Loggable the message is dropped, while WebRTC logs it natively or through a
        // fallback logger.
        if (loggable != null && severity.ordinal() >= minSeverity.ordinal()) {
            loggable.onLogMessage(message, severity, tag);
        }
    }

    public static void d(String tag, String message) { log(Severity.LS_INFO, tag, message); }
    public static void w(String tag, String message) { log(Severity.LS_WARNING, tag, message); }
    public static void e(String tag, String message) { log(Severity.LS_ERROR, tag, message); }
}
