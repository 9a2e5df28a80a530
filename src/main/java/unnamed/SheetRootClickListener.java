package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;

/**
 * A tap outside the sheet's list closes the sheet.
 */
public class SheetRootClickListener implements View.OnClickListener {
    public final SheetStyleDialogFragment dialog;

    public SheetRootClickListener(SheetStyleDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
