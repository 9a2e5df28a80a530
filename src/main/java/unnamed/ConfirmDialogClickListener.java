/*
 * Dialog button handler that calls the exit helper with the owner's context and then posts message
 * code 105 on the shared message bus, in that order.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    private final ExitDialogOwner owner;

    public ConfirmDialogClickListener(ExitDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ExitHelper.Companion.exit(owner.context, null, 1, null);
        MessageBus.getInstance().post(105);
    }
}
