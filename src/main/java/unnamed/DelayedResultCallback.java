/*
 * Result callback that stores a reporter, a wrapped callback, a code, a context, a url and a file
 * name. On any result it launches an InstallReportRetryCoroutine through launchTask and passes
 * itself, so the coroutine reads those fields from here.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class DelayedResultCallback extends ResultCallback5 {

    public final InstallReporter reporter;

    public final ResultCallback5 callback;

    public final int code;

    public final Context context;

    public final String url;

    public final String fileName;

    public DelayedResultCallback(InstallReporter deviceInfoReporter, ResultCallback5 callback, int code, Context context, String url, String fileName, Object requester) {
        super(requester);
        this.reporter = deviceInfoReporter;
        this.callback = callback;
        this.code = code;
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onResult(int errorCode, String msg, Object... extras) {
        // Both checks throw if msg or extras is null, so no task is launched in that case.
        Intrinsics.checkNotNull(msg, "msg");
        Intrinsics.checkNotNull(extras, "objs");
        // The task starts for every errorCode, 0 included; it gets this callback, the error code
        // and null, and launchTask gets 0L first.
        CoroutineHelpersKt.launchTask(0L, new InstallReportRetryCoroutine(this, errorCode, null));
    }
}
