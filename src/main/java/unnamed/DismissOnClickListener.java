/*
 * Dialog button listener that dismisses the dialog for any button pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
