package unnamed;

import android.content.DialogInterface;

/**
 * 点击监听
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    private final RunErrorDialogCoroutine dialogHost;

    public DialogClickListener2(RunErrorDialogCoroutine dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button forwards to the owner's confirm handler with the constant 3 and null
        // arguments. The which value is ignored.
        ErrorDialogOwner.onDialogConfirm(dialogHost.getController().getOwner(), null, null, 3, null);
    }
}
