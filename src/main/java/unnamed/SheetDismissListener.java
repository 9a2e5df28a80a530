/*
 * A click listener that dismisses the fragment's dialog. Any exception from that call is
 * swallowed, including a NullPointerException when getDialog gives null.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;

public class SheetDismissListener implements View.OnClickListener {
    public final SheetStyleDialogFragment fragment;

    public SheetDismissListener(SheetStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        DialogInterface dialog = fragment.getDialog();
        try {
            dialog.dismiss();
        } catch (Exception ignore) {
        }
    }
}
