/*
 * Handles the cancel button of a TTEditAlertStyleDialogFragment: the fragment's negative listener,
 * if one is set, gets the dialog and BUTTON_NEGATIVE, and then the dropdown and the dialog are
 * both closed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * Cancel button of the input dialog: runs the negative listener and closes the dialog.
 */
public class NegativeClickListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;

    public NegativeClickListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.negativeListener != null) {
            fragment.negativeListener.onClick(fragment.getDialog(), DialogInterface.BUTTON_NEGATIVE);
        }
        // Both close steps run whether or not a listener was set.
        fragment.dismissDropdown();
        fragment.dismiss();
    }
}
