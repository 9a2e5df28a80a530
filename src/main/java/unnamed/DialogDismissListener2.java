/*
 * Dialog button handler that dismisses the dialog whichever button was pressed; the stored host is
 * not used here.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final ProductActionListener host;

    public DialogDismissListener2(ProductActionListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
