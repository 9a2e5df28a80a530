package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fenrelor.syb.app.App;

public class VersionUtil {

    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * versionCode of this app; a null context means the application's. 0 when it can't be read.
     */
    public static int getVersionCode(Context context) {
        Context ctx = context != null ? context : App.getInstance();
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
