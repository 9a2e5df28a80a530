package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.fenrelor.syb.app.App;

/**
 * Which installed packages count as the user's games: apps the user installed (not system apps),
 * other than this one, updated at or after the given time (ms).
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isValidPackage(PackageInfo pkgInfo, long sinceTime) {
        if (pkgInfo == null || pkgInfo.applicationInfo == null) {
            return false;
        }
        if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return false;
        }
        if (pkgInfo.packageName.equals(App.getInstance().getPackageName())) {
            return false;
        }
        return pkgInfo.lastUpdateTime >= sinceTime;
    }
}
