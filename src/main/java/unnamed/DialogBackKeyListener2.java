/*
 * Consumes the back key for both down and up events, so it does not reach the dialog's own
 * handling, and returns false for all other keys.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener2 implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
