/*
 * Dialog button handler for PkgDialog that dismisses the dialog for every button index.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final PkgDialog owner;

    public DismissDialogListener(PkgDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
