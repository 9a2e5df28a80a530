/*
 * Reads the device's large memory class from ActivityManager, returning -1 when the API level is
 * below Honeycomb or the call throws.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

public class MemoryClassUtil {
    /**
     * Keeping the API 11 call in a nested class keeps it out of getMemoryClass itself on older
     * platforms.
     */
    @TargetApi(11)
    static class LargeMemoryClassApi {
        public static int getLargeMemoryClass(final ActivityManager activityManager) {
            return activityManager.getLargeMemoryClass();
        }
    }

    public static int getMemoryClass(final ActivityManager activityManager) {
        int memoryClass = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                return LargeMemoryClassApi.getLargeMemoryClass(activityManager);
            } catch (final Throwable e) {
                return memoryClass;
            }
        }
        return memoryClass;
    }
}
