/*
 * Back-key listener that dismisses the dialog fetched from its DialogHolder owner and consumes the
 * event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public class DialogBackKeyListener implements View.OnKeyListener {

    public final DialogHolder owner;

    public DialogBackKeyListener(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the back key is handled; returning false lets other keys propagate.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHolder.getDialog(owner).dismiss();
            return true;
        }
        return false;
    }
}
