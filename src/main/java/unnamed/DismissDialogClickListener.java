/*
 * Closes the dialog whenever any of its buttons is pressed, whatever the button index.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final ProductActionListener owner;

    public DismissDialogClickListener(ProductActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
