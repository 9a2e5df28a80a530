package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * A tap into the input closes an open suggestion list.
 */
public class EditInputClickListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;

    public EditInputClickListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissDropdown();
    }
}
