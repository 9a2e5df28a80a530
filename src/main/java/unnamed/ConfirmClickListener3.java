/*
 * Dialog button listener that reports true to the stored permission callback whichever button or
 * dialog fired it; the FloatPermissionManager owner is only stored.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    private final FloatPermissionManager.PermissionCallback callback;
    final FloatPermissionManager owner;

    public ConfirmClickListener3(FloatPermissionManager owner, FloatPermissionManager.PermissionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.onResult(true);
    }
}
