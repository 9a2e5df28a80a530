package unnamed;

import android.content.DialogInterface;

/** "Not now" on the floating-window permission dialog: the request is answered as refused. */
public class PermissionDenyClickListener implements DialogInterface.OnClickListener {
    public final FloatPermissionManager owner;
    public final FloatPermissionManager.PermissionCallback callback;

    public PermissionDenyClickListener(FloatPermissionManager owner, FloatPermissionManager.PermissionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onResult(false);
    }
}
