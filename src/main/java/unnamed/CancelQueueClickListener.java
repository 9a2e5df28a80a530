/*
 * Dismisses the confirm dialog first, then calls fetchQueueSetting with null on the helper's queue
 * controller, so no result handler is passed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Confirming "cancel the cloud-game order" leaves the queue.
 */
public class CancelQueueClickListener implements DialogInterface.OnClickListener {
    public final CGHelper.DialogController controller;

    public CancelQueueClickListener(CGHelper.DialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.getHelper().getQueueController().fetchQueueSetting(null);
    }
}
