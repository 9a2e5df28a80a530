/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the shown
 * one.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static Toast toast;

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context context, String msg) {
        if (toast == null) {
            // The first caller's context stays bound to the shared toast for all later calls.
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setText(msg);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
