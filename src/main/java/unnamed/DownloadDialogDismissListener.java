/*
 * When the download dialog is dismissed, asks the activity held by the prompt handler to send its
 * delayed download hint.
 */
package unnamed;

import android.content.DialogInterface;

public final class DownloadDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CGDownloadPromptHandler host;

    public DownloadDialogDismissListener(CGDownloadPromptHandler host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        host.activity.sendDownloadDialogHintDelay();
    }
}
