/*
 * Kills every running process whose name equals processName, using its pid. A null context, a null
 * name or a null process list does nothing.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Ends one of this app's own processes by its name (e.g. "<package>:h5game").
 */
public class ProcessUtil {

    public static void killProcess(Context context, String processName) {
        if (context == null || processName == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = ShortcutUtils.getRunningProcesses(context);
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (processName.equals(info.processName)) {
                // The loop continues after a match, so every process with that name is killed.
                Process.killProcess(info.pid);
            }
        }
    }
}
