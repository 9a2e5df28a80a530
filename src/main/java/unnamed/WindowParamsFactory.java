/*
 * Builds WindowManager.LayoutParams for a floating window. The window has wrap-content size, a
 * top-left origin and RGBA_8888 format. The flags let it extend past the screen limits, pass
 * outside touches through and watch for outside touches. The window type depends on whether the
 * context is an Activity and on the API level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

public class WindowParamsFactory {

    public static boolean enabled;

    public static WindowManager.LayoutParams createLayoutParams(Context context) {
        // Passes false, so the window keeps FLAG_NOT_FOCUSABLE.
        return createLayoutParams(context, false);
    }

    public static WindowManager.LayoutParams createLayoutParams(Context context, boolean flagNotFocusable) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // true removes FLAG_NOT_FOCUSABLE so the window can take focus and keyboard input.
        if (flagNotFocusable) {
            //如果悬浮窗口用到EditText之类的输入框，则不要加此Flag
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // A null or non-Activity context needs a system window type, picked by API level. For
        // example, API 23 gives TYPE_TOAST unless the manufacturer string matches the one checked
        // below. API 25 gives TYPE_PHONE, and API 26 and up give TYPE_APPLICATION_OVERLAY.
        if (context == null || !(context instanceof Activity)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                // 适配小米
                if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        } else {
            // An Activity context uses an ordinary application window type.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        }
        params.format = PixelFormat.RGBA_8888;
        // With LEFT|TOP gravity, the x and y values later set on these params count from the
        // top-left corner of the screen.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

}
