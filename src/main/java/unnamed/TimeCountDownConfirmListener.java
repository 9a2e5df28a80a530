package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

/**
 * Confirm button of TTTimeCountDownFragment: marks the dialog confirmed, runs the positive
 * listener and closes the dialog.
 */
public class TimeCountDownConfirmListener implements View.OnClickListener {
    public final TTTimeCountDownFragment fragment;

    public TimeCountDownConfirmListener(TTTimeCountDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmed = true;
        DialogInterface dialog = fragment.getDialog();
        if (fragment.positiveListener != null) {
            fragment.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        fragment.dismiss();
    }
}
