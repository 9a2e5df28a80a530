/*
 * Click handler that clears the input field of the given edit-style dialog fragment; it holds no
 * other state.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

public class ClearTextClickListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;

    public ClearTextClickListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.editInput.setText("");
    }
}
