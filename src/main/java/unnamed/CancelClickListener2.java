package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

/**
 * Cancel button of the alert dialog: runs the negative listener and closes the dialog.
 */
public class CancelClickListener2 implements View.OnClickListener {
    public final TTAlertStyleDialogFragment fragment;

    public CancelClickListener2(TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.negativeListener != null) {
            fragment.negativeListener.onClick(fragment.getDialog(), DialogInterface.BUTTON_NEGATIVE);
        }
        fragment.dismiss();
    }
}
