package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * Follows the input of the input dialog: the clear icon shows while there is text, confirm is
 * enabled once the minimum length is reached, and the length counter is updated.
 */
public class InputTextWatcher implements TextWatcher {
    public final TTEditAlertStyleDialogFragment fragment;

    public InputTextWatcher(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        if (fragment.clearIcon != null) {
            fragment.clearIcon.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (fragment.confirmButton != null) {
            fragment.confirmButton.setEnabled(length >= fragment.minLength);
        }
        fragment.updateLengthLimit();
    }
}
