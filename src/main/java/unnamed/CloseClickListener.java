/*
 * Any click dismisses the alert dialog fragment, and no positive or negative listener is called.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

/**
 * Close (x) button of the alert dialog.
 */
public class CloseClickListener implements View.OnClickListener {
    public final TTAlertStyleDialogFragment fragment;

    public CloseClickListener(TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
