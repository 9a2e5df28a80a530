package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

/**
 * Neutral button of the alert dialog: runs the neutral listener and closes the dialog.
 */
public class NeutralClickListener implements View.OnClickListener {
    public final TTAlertStyleDialogFragment fragment;

    public NeutralClickListener(TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.neutralListener != null) {
            fragment.neutralListener.onClick(fragment.getDialog(), DialogInterface.BUTTON_NEUTRAL);
        }
        fragment.dismiss();
    }
}
