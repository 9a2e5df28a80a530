/*
 * Static device helpers read Build fields, the default display, framework resources and the clock.
 * Every vendor check compares Build.MANUFACTURER without case through manufacturerIs. The nested
 * Channel, EmulatorChecker and MiuiChecker classes hand their vendor questions to SpecChecker. The
 * navigation bar helpers compare display sizes and read a framework dimension. formatTime turns
 * elapsed time into a coarse label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Display;

import com.fenrelor.syb.app.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Device and channel facts: which vendor push applies (Channel), emulator and vendor checks
 * (EmulatorChecker, SpecChecker), the navigation bar, and the relative time of comments.
 */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    /**
     * The check is case-insensitive, so "xiaomi" and "XIAOMI" both match "Xiaomi".
     */
    private static boolean manufacturerIs(String name) {
        // The null guard makes the answer false when the build reports no manufacturer, so callers
        // never hit a NullPointerException here.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase(name);
    }

    public static final class Channel {
        /** Xiaomi devices get their pushes through MiPush. */
        public static boolean isMiPush() {
            return SpecChecker.isXiaomi();
        }

        /** Pushes can be shown: notifications are enabled for the app. */
        public static boolean isPushEnabled() {
            // This reads the app-wide instance from App.getInstance(), so it needs the App object
            // to exist. The answer reflects the user's notification setting at the moment of the
            // call, so it should not be cached.
            return NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        }
    }

    public static final class SpecChecker {
        public static boolean isXiaomi() {
            return manufacturerIs("Xiaomi");
        }

        public static boolean isOppo() {
            return manufacturerIs("OPPO");
        }

        public static boolean isVivo() {
            return manufacturerIs("vivo");
        }

        public static boolean isHuawei() {
            // Either of two manufacturer strings counts as one family.
            return manufacturerIs("HUAWEI") || manufacturerIs("HONOR");
        }
    }

    public static final class EmulatorChecker {
        public static boolean isXiaomi() {
            return SpecChecker.isXiaomi();
        }

        public static boolean isEmulator(Context context) {
            // A single matching fingerprint, model, hardware or product marker is enough to return
            // true.
            return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                    || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                    || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                    || Build.PRODUCT.contains("sdk");
        }

        public static boolean check(Context context) {
            return isEmulator(context);
        }

        public static boolean isMeizu() {
            return manufacturerIs("Meizu");
        }
    }

    public static final class MiuiChecker {
        public static boolean isMiui(Context context) {
            // The answer comes from the manufacturer string alone.
            return SpecChecker.isXiaomi();
        }
    }

    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize leaves out system decorations, while getRealSize covers the whole screen. A
        // difference on either axis means something such as a bar takes space. Example: a real
        // size of 1080x2340 and a usable size of 1080x2208 return true. A bar on the side in
        // landscape shows up on x instead of y.
        return realSize.y != size.y || realSize.x != size.x;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // The framework dimension is looked up by name, and the lookup yields 0 when the name is
        // absent.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The id > 0 guard maps a missing resource to 0. The value comes back whether or not a bar
        // is shown, so pair this with hasNavigationBar.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", then the date. */
    public static String formatTime(long millis) {
        // A timestamp in the future gives a negative diff, which falls into the first branch.
        long diff = System.currentTimeMillis() - millis;
        long minute = 60 * 1000L;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < 60 * minute) {
            // Integer division truncates. 330000 ms (5.5 minutes) gives 330000 / 60000 = 5, so
            // "5分钟前".
            return diff / minute + "分钟前";
        } else if (diff < 24 * 60 * minute) {
            return diff / (60 * minute) + "小时前";
        } else if (diff < 7 * 24 * 60 * minute) {
            // Days count up to 6. A diff of 3 days and 5 hours gives "3天前".
            return diff / (24 * 60 * minute) + "天前";
        }
        // At 7 days or more the absolute date is shown in the device time zone. A new formatter on
        // each call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
