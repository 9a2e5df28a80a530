/*
 * Gets a time for a trace file, from its first dump or else the current time, and passes it with
 * the path to the watcher's handler unless the handler's check on that time returns true. The
 * whole step is skipped when the handler's first check returns false. Any throwable is caught and
 * logged.
 */
package unnamed;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;

public final class TraceDumpTimeTask implements Runnable {
    public final String tracePath;
    public final TraceFileWatcher owner;

    public TraceDumpTimeTask(TraceFileWatcher watcher, String str) {
        this.owner = watcher;
        this.tracePath = str;
    }

    @Override
    public final void run() {
        com.tencent.bugly.proguard.ay handler = this.owner.anrHandler;
        if (handler.a(true)) {
            try {
                com.tencent.bugly.proguard.al.c("read trace first dump for create time!");
                TraceFileHelper.a dumpInfo = TraceFileHelper.readFirstDumpInfo(this.tracePath, false);
                // -1 marks that no time was read, either because the dump info was null or because
                // it held -1.
                long dumpTime = -1;
                if (dumpInfo != null) {
                    dumpTime = dumpInfo.c;
                }
                if (dumpTime != -1) {
                    if (!handler.a(dumpTime)) {
                        handler.a(dumpTime, this.tracePath);
                    }
                    // Returning here means the current-time fallback below runs only when no dump
                    // time was found.
                    return;
                }
                com.tencent.bugly.proguard.al.d("trace dump fail could not get time!");
                // The fallback uses the moment this task runs in place of the dump time.
                long currentTimeMillis = System.currentTimeMillis();
                if (!handler.a(currentTimeMillis)) {
                    handler.a(currentTimeMillis, this.tracePath);
                }
            } catch (Throwable th) {
                // The stack trace is printed only when this call returns false; the error log runs
                // in both cases.
                if (!com.tencent.bugly.proguard.al.a(th)) {
                    th.printStackTrace();
                }
                com.tencent.bugly.proguard.al.e("handle anr error %s", th.getClass().toString());
            }
        }
    }
}
