/*
 * Dismisses the dialog whichever button is pressed and takes no other action.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogClickListener2 implements DialogInterface.OnClickListener
{
    public final RegisterPhoneCallback owner;
    
    public DismissDialogClickListener2(RegisterPhoneCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
