/*
 * Uncaught exception handler that notifies a fragment watcher, logs and flushes, then appends a
 * crash record to a file under the screen config root path. After that it either passes the
 * exception to the handler it was built with or ends the process itself. The context and that
 * earlier handler are given at construction.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.List;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }


    public final String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        return writer.toString();
    }

    /**
     * Each record is a newline, a version code line, the current date and the full stack trace.
     * The last argument, true, makes the write append, so earlier crash records stay in the file.
     */
    public final void saveCrashLog(Throwable ex){
        StringBuilder builder = new StringBuilder(300);
        builder.append("\n").append("version code: ").append(VersionUtil.getVersionCode(null))
                .append("\n").append(new Date().toString())
                .append("\n").append(stackTraceToString(ex));
        FileUtils2.writeToFile(ScreenConfig.getScreenInfo().getRootPath() + "UncaughtException.txt", builder.toString(), true);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        FragmentWatcher.getInstance().onUncaughtException(this, thread, ex);

        Logger2.error("AppDefaultUEH", "Uncaught exception: ", ex);
        // Flushed here because the kill and exit branches below end the process right away.
        Logger2.flush();

        saveCrashLog(ex);

        if(defaultHandler != null) {
            // The process matching this pid is looked up in the running list. If no entry matches,
            // or the list is empty, culprit stays false and the exception goes to the earlier
            // handler.
            boolean culprit = false;
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = ShortcutUtils.getRunningProcesses(context);
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if(myPid == processInfo.pid){
                    Logger2.info("AppDefaultUEH", "process name = "+ processInfo.processName);
                    culprit = processInfo.processName.contains("push");
                    break;
                }
            }

            // A process whose name contains "push" is killed directly and never reaches the
            // earlier handler.
            if(culprit){
                android.os.Process.killProcess(myPid);
            }else {
                defaultHandler.uncaughtException(thread, ex);//调用默认错误处理程序
            }
        }else {
            System.exit(0);//结束该应用程序
        }
    }
}
