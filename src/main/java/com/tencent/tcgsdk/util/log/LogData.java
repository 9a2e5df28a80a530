/*
 * Holds one log entry (message, timestamp, level, tag and thread id) and renders it as text. Each
 * non-blank line of the message becomes one output line. That line starts with a timestamp, level,
 * thread and tag header and a sequence number taken from a counter shared by all entries. The
 * Level enum supplies the one-letter marker used in that header.
 */
package com.tencent.tcgsdk.util.log;

import com.tencent.tcgsdk.TLog;

import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicLong;

public class LogData {

    public static final String TAG = "LogData";
    /**
     * A single formatter shared by all entries, used for the millisecond timestamp at the start of
     * each rendered line.
     */
    public static final SimpleDateFormat sFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Every printed line takes the next value, not every entry, so numbers keep rising across all
     * entries for the life of the process.
     */
    public static final AtomicLong LOG_SEQ = new AtomicLong(0);
    public final String mMsg;
    public final long mTime;
    public final long mTid;
    public final Level mLevel;
    public final String mTag;

    public LogData(String msg, long timeStamp, Level level, String tag, long tid) {
        this.mTime = timeStamp;
        this.mTid = tid;
        this.mLevel = level;
        this.mTag = tag;
        this.mMsg = msg;
    }

    /**
     * Example: the message "a\n\nb" at level E gives two lines, "<time> E <tid> <tag> 5\ta" and
     * "<time> E <tid> <tag> 6\tb". The blank line is skipped and uses no number. A null message
     * throws inside the try, is reported through TLog, and yields an empty string.
     */
    public String toString() {

        StringBuilder logStr = new StringBuilder();
        logStr.append(sFORMAT.format(mTime));
        logStr.append(" ");
        logStr.append(mLevel);
        logStr.append(" ");
        logStr.append(mTid);
        logStr.append(" ");
        logStr.append(mTag);
        logStr.append(" ");
        StringBuilder logNoHead = new StringBuilder();
        try {
            String[] sps = mMsg.split("\\n");
            for (String msg : sps) {
                if (msg != null && msg.trim().length() > 0) {
                    logNoHead.append(logStr).append(LOG_SEQ.getAndIncrement()).append("\t");
                    logNoHead.append(msg).append("\n");
                }
            }
        } catch (Throwable th) {
            TLog.e(TAG, "getPrintableText: " + th.toString());
        }

        return logNoHead.toString();
    }

    public enum Level {

        V {
            @Override
            public final String toString() {
                return "V";
            }
        },
        D {
            @Override
            public final String toString() {
                return "D";
            }
        },
        I {
            @Override
            public final String toString() {
                return "I";
            }
        },
        W {
            @Override
            public final String toString() {
                return "W";
            }
        },
        E {
            @Override
            public final String toString() {
                return "E";
            }
        };
    }
}
