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
        // Declining the restart leaves the cloud game: its exit is reported with the error. The
        // which value is ignored.
        dialogHost.getController().getHelper().reportErrorExit(null, null);
    }
}
