/*
 * Compares the running API level with three platform releases; each method returns true on that
 * release and on every later one.
 */
package unnamed;

import android.os.Build;

/**
 * Checks of the platform API level.
 */
public class SdkVersionUtil {

    public static boolean isKitKatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
