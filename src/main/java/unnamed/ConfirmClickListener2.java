package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

/**
 * Confirm button of the alert dialog: runs the positive listener, then closes the dialog unless
 * its arguments say to keep it open.
 */
public class ConfirmClickListener2 implements View.OnClickListener {
    public final TTAlertStyleDialogFragment fragment;

    public ConfirmClickListener2(TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.positiveListener != null) {
            fragment.positiveListener.onClick(fragment.getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
        Bundle args = fragment.getArguments();
        if (args == null || args.getBoolean("is_dismiss_on_confirm", true)) {
            fragment.dismiss();
        }
    }
}
