/*
 * Back-key handler for the pay-center dialog. It moves to the previous page inside the dialog
 * instead of closing it, unless the dialog is already on its first page.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public class PayCenterKeyListener implements DialogInterface.OnKeyListener {
    public final PayCenterFragment fragment;

    public PayCenterKeyListener(PayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On page 0 the key is not consumed, so the default back behavior applies, such as
            // dismissing the dialog.
            if (PayCenterFragment.getPageIndex(fragment) == 0) {
                return false;
            } else {
                // On any later page the slide transition is run and true consumes the key.
                PayCenterFragment.doSlideIn(fragment);
                return true;
            }
        }
        return false;
    }
}
