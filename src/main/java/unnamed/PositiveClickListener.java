package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * Confirm button of the input dialog: hands the entered text to the text listener, runs the
 * positive listener and closes the dialog.
 */
public class PositiveClickListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;

    public PositiveClickListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String text = fragment.getInputText();
        if (fragment.textListener != null) {
            fragment.textListener.onEditCompleted(fragment.getTag(), text);
        }
        if (fragment.positiveListener != null) {
            fragment.positiveListener.onClick(fragment.getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
        fragment.dismissDropdown();
        fragment.dismiss();
    }
}
