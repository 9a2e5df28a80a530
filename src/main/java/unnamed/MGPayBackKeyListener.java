/*
 * Back-key handler for a dialog in the pay center. When the fragment's state is 0, the back key
 * gets the dialog's default handling. Otherwise it calls slideIn on the fragment and consumes the
 * key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public class MGPayBackKeyListener implements DialogInterface.OnKeyListener {
    public final MGPayCenterFragment fragment;

    public MGPayBackKeyListener(MGPayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Keys other than back return false and get default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (MGPayCenterFragment.getState(this.fragment) == 0) {
            return false;
        }
        MGPayCenterFragment.slideIn(this.fragment);
        return true;
    }
}
