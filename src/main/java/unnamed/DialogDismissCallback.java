package unnamed;

import android.content.DialogInterface;

/**
 * An announcement dialog of H5AnnouncementLauncher was closed. Its show was already recorded when
 * the dialog was shown (H5AnnouncementDialog.show records dialog types 1, 2 and 3), so nothing is
 * recorded again here.
 */
public class DialogDismissCallback implements DialogInterface.OnDismissListener {
    public final H5AnnouncementLauncher launcher;

    public DialogDismissCallback(H5AnnouncementLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
