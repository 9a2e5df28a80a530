/*
 * Dialog button listener that reaches the queue controller through its owner's helper and calls
 * fetchQueueSetting with null; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final CGHelper.DialogController owner;

    public DialogConfirmListener(CGHelper.DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        // "放弃": the queued place is given up.
        owner.getHelper().getQueueController().fetchQueueSetting(null);
    }
}
