/*
 * Completion callback for a batch of records. The constructor stores a start time, the records and
 * a realtime flag. When a is called with an outcome and a message, it works out the elapsed
 * milliseconds and labels the source "realtime" or "cache". It then passes these to two static
 * methods on the as class, in a fixed order.
 */
package unnamed;

import java.util.List;

public final class CrashRecordCallback implements com.tencent.bugly.proguard.ah {

    public final com.tencent.bugly.proguard.as owner;

    /**
     * Must use the System.currentTimeMillis clock, because a subtracts it from the current time.
     */
    public final long startTime;

    public final boolean realtime;

    public final List records;

    public CrashRecordCallback(com.tencent.bugly.proguard.as crashController, long startTime, List records, boolean realtime) {
        this.owner = crashController;
        this.startTime = startTime;
        this.records = records;
        this.realtime = realtime;
    }

    @Override
    public final void a(boolean succeed, String message) {
        long spentTime = System.currentTimeMillis() - startTime;
        String from = realtime ? "realtime" : "cache";
        com.tencent.bugly.proguard.as.a(records, succeed, spentTime, from, message);
        com.tencent.bugly.proguard.as.a(succeed, records);
    }
}
