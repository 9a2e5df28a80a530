// Stand-in for the torvovio aggregated payment SDK (missing com.torvovio parts, not served):
// the permissions the SDK needs and whether a payment client is installed.
package com.torvovio.mixin.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

public class PermissionChecker {
    public static class Holder {
        public static final PermissionChecker instance = new PermissionChecker();
    }

    public final List<String> requiredPermissions = Arrays.asList(
            "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");

    /** Whether WeChat or Alipay is installed. */
    public boolean isClientInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm") || isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
