package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Finds the home screen app and the content provider that holds its shortcuts.
 */
public class LauncherUtils {
    private static final String[] READ_SETTINGS_PERMISSIONS = {
            "com.android.launcher.permission.READ_SETTINGS",
            "com.android.launcher2.permission.READ_SETTINGS",
            "com.android.launcher3.permission.READ_SETTINGS"
    };

    /**
     * Package of the current home screen app, or null.
     */
    public static String getLauncherPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res == null || res.activityInfo == null || "android".equals(res.activityInfo.packageName)) {
            return null;
        }
        return res.activityInfo.packageName;
    }

    /**
     * Authority of the stock launchers' settings provider, or null.
     */
    public static String getAuthority(Context context) {
        for (String permission : READ_SETTINGS_PERMISSIONS) {
            String authority = getAuthorityByPermission(context, permission);
            if (authority != null) {
                return authority;
            }
        }
        return null;
    }

    /**
     * Authority of an installed provider guarded by the given read or write permission, or null.
     */
    public static String getAuthorityByPermission(Context context, String permission) {
        if (permission == null) {
            return null;
        }
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
        if (packages == null) {
            return null;
        }
        for (PackageInfo pack : packages) {
            if (pack.providers == null) {
                continue;
            }
            for (ProviderInfo provider : pack.providers) {
                if (permission.equals(provider.readPermission) || permission.equals(provider.writePermission)) {
                    return provider.authority;
                }
            }
        }
        return null;
    }
}
