/*
 * Acts on the user's answer about the overlay permission. On yes, it opens the system overlay
 * permission settings screen for this app from the top activity, with request code 111. On no, it
 * logs the refusal and finishes the top activity if that activity is the queue detail screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.tcg.TcgQueueDetailActivity;

import java.lang.reflect.Field;

/**
 * 需要进入应用主动开启悬浮窗权限
 *
 */
public class OverlayPermissionCallback implements FloatPermissionManager.PermissionCallback {

    public final FloatPermissionManager owner;

    public OverlayPermissionCallback(FloatPermissionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean permitted) {
        if (permitted) {
            try {
                // The action name is read by reflection. If the field is absent on the running
                // platform, the exception falls into the catch and only a log entry results.
                Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                // Passing null to `get` works because the field is static.
                Intent intent = new Intent(field.get(null).toString());
                // The `package:` URI narrows the settings screen to this app.
                intent.setData(Uri.parse("package:" + App.getInstance().getPackageName()));
                // 111 is the request code the top activity receives back in `onActivityResult`.
                App.getInstance().getTopActivity().startActivityForResult(intent, 111);
            } catch (Exception e) {
                Log.e("FloatPermissionManager", Log.getStackTraceString(e));
            }
        } else {
            Log.d("FloatPermissionManager", "user manually refuse OVERLAY_PERMISSION");
            if (App.getInstance().getTopActivity() instanceof TcgQueueDetailActivity) {
                App.getInstance().getTopActivity().finish();
            }
        }
    }
}
