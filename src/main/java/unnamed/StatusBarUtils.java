/*
 * Sets status bar and navigation bar colors by window flags that vary with the platform version.
 * On API 19 and 20 only the translucent status flag is set. On API 21 and up, three of the four
 * flag combinations clear the translucent flags, call eC.c, add system bar backgrounds and then
 * apply both colors; the fourth returns without changing anything. Exceptions are printed and stop
 * the remaining steps.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int statusCode, int navBarCode, boolean anyPermit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The call is made only on API 23 and up, with both flags false, so it always takes
            // the no-title branch.
            setStatusBar(activity, false, false, statusCode, navBarCode, anyPermit);
        }
    }

    public static void setStatusBar(Activity activity, boolean isFightScreen, boolean isNavigationFull,  int statusCode, int navBarCode, boolean anyPermit) {
        try {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // No colors are applied on this path, because setStatusBarColor exists only from
                // API 21.
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // isFightScreen true with isNavigationFull true keeps the title feature and passes
                // true, true to eC.c.
                if (isFightScreen && isNavigationFull) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    // statusCode == 0 sends true to eC.c, so a zero color gives a different call
                    // than any other color.
                    eC.c(activity, true, true, statusCode == 0, anyPermit);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!isFightScreen && !isNavigationFull) {
                    // requestFeature has to run before the activity's content is set; otherwise it
                    // throws, and the catch skips the colors.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    eC.c(activity, false, false, statusCode == 0, anyPermit);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!isFightScreen && isNavigationFull) {
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    eC.c(activity, false, true, statusCode == 0, anyPermit);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    // isFightScreen true with isNavigationFull false returns here, so neither
                    // color is set.
                    return;
                }

                window.setStatusBarColor(statusCode);
                window.setNavigationBarColor(navBarCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
