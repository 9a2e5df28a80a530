/*
 * Dialog click handler whose onClick does nothing, so pressing its button takes no action through
 * this listener.
 */
package unnamed;

import android.content.DialogInterface;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    public final UpgradePromptListener owner;
    public EmptyDialogClickListener(UpgradePromptListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
