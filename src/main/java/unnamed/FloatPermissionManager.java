/*
 * Checks and requests the permission to draw floating windows. Below Android 6.0 it branches on
 * the detected ROM type and uses that ROM's own checker. On newer versions, or for an unknown ROM,
 * it uses the system overlay check, except that ROM C keeps its own checker on every version.
 * Every request ends in the same confirm dialog, which passes a request-specific
 * PermissionCallback to both of its buttons. The dialog needs a FragmentActivity context.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.WindowManager;

import com.fenrelor.syb.app.App;

/**
 * 悬浮窗权限管理类
 */
public class FloatPermissionManager {

    public boolean enabled = true;

    public WindowManager windowManager = null;
    public WindowManager.LayoutParams layoutParams = null;

    /**
     * Below Android 6.0 the first matching ROM type wins, checked in the order D, C, B, A.
     * requestPermissionFallback then runs on every call, except when ROM C was already requested here.
     */
    public void requestPermissionForDevice(Context context) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomTypeDetector.isRomD()) {
                requestRomD(context);
            } else if (RomTypeDetector.isRomC()) {
                requestRomC(context);
                return;
            } else if (RomTypeDetector.isRomB()) {
                requestRomB(context);
            } else if (RomTypeDetector.isRomA()) {
                requestOverlayPermission(context);
            }
        }
        // Below 6.0 this fallback acts only when the ROM is also detected as C, so after D, B or A
        // it adds no second dialog unless C also matches. From 6.0 on, this is the only request
        // step.
        requestPermissionFallback(context);
    }


    /**
     * Below 6.0 the first match wins in the order D, C, B, A, the same order as
     * requestPermissionForDevice. Newer versions and unknown ROMs use canDrawOverlays.
     */
    public boolean checkPermissionForDevice(Context context) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomTypeDetector.isRomD()) {
                return checkRomD(context);
            } else if (RomTypeDetector.isRomC()) {
                return checkRomC(context);
            } else if (RomTypeDetector.isRomB()) {
                return checkRomB(context);
            } else if (RomTypeDetector.isRomA()) {
                return checkRomA(context);
            }
        }
        return canDrawOverlays(context);
    }


    /**
     * ROM C gets its own callback on any Android version. Otherwise, from 6.0 on, the generic
     * dialog is shown with an OverlayPermissionCallback, and below 6.0 nothing is shown.
     */
    public final void requestPermissionFallback(Context context) {
        if (RomTypeDetector.isRomC()) {
            requestRomC(context);
            return;
        }
        //android 6.0 以下不用管了
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //ROM 类型不识别
            requestOverlayPermissionWithCallback(context, new OverlayPermissionCallback(this));
        }
    }


    /**
     * ROM C is checked before the version test, so even on 6.0 and later its result comes from its
     * own checker.
     */
    public final boolean canDrawOverlays(Context context) {
        if (RomTypeDetector.isRomC()) {
            return checkRomC(context);
        }
        // Below 6.0 the permission is treated as granted. From 6.0 up to 8.0 only
        // Settings.canDrawOverlays counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Settings.canDrawOverlays(context);
        } else {
            // The AppOpsManager comes from the application instance, not from the context
            // argument; if it is null the result is false.
            AppOpsManager manager = (AppOpsManager) App.getInstance().getSystemService(Context.APP_OPS_SERVICE);
            if (manager == null) {
                return false;
            }
            int modeFloat = manager.checkOpNoThrow("android:system_alert_window", Process.myUid(), App.getInstance().getPackageName());

            Log.d("FloatPermissionManager", "http mode =  " + modeFloat);
            // On 8.0 and later either source is enough: a false canDrawOverlays still passes when
            // the system_alert_window app op is MODE_ALLOWED.
            return (Settings.canDrawOverlays(context) || modeFloat == AppOpsManager.MODE_ALLOWED);
        }
    }


    public final boolean checkRomB(Context context) {
        return RomPermissionCheckerB.hasPermission(context);
    }


    public final void requestRomB(Context context) {
        requestOverlayPermissionWithCallback(context, new FloatPermissionCallback(this, context));
    }


    public final boolean checkRomC(Context context) {
        return RomPermissionCheckerC.hasPermission(context);
    }


    public final void requestRomC(Context context) {
        requestOverlayPermissionWithCallback(context, new RomRequestCallbackC(this, context));
    }


    public final boolean checkRomD(Context context) {
        return RomPermissionCheckerD.hasPermission(context);
    }


    public final void requestRomD(Context context) {
        requestOverlayPermissionWithCallback(context, new FloatPermissionCallback2(this, context));
    }


    public final boolean checkRomA(Context context) {
        return RomPermissionCheckerA.hasPermission(context);
    }

    /**
     * 请求悬浮窗权限(只给出需要悬浮窗权限的弹框)
     */
    public final void requestOverlayPermission(Context context) {
        requestOverlayPermissionWithCallback(context, new OverlayPermissionDialogCallback(this, context));
    }

    /**
     * Every request path ends here, so all ROMs show the same fixed message and differ only in the
     * callback they pass.
     */
    public final void requestOverlayPermissionWithCallback(Context context, PermissionCallback callback) {
        showPermissionRationale(context, "云游戏需要您的悬浮窗权限，否则无法体验", callback);
    }

    public final void showPermissionRationale(Context context, String message, PermissionCallback callback) {
        // Only a FragmentActivity can host the dialog. Any other context gets a toast, and the
        // callback is never invoked, so the caller gets no result.
        if (context instanceof FragmentActivity) {
            DialogBuilder3
                    .create((FragmentActivity) context, message)
                    .setPositiveButton("去开启", new ConfirmClickListener3(this, callback))
                    .setNegativeButton("暂不开启", new PermissionDenyClickListener(this, callback))
                    .show();
        } else {
            UiUtils.showToast(context, "cannot request permission");
        }
    }


    /**
     * Each request method builds its own implementation and hands it to both dialog buttons, which
     * decide the value passed to onResult.
     */
    interface PermissionCallback {

        void onResult(boolean present);
    }


}
