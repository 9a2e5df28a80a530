/*
 * Dialog button handler that joins a queue through the helper's queue controller, passing the
 * helper's queueId together with the callback's own queue id.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
    public final GameOrderRequestCallback holder;

    public ConfirmDialogListener2(GameOrderRequestCallback gameOrderRequestCallback) {
        this.holder = gameOrderRequestCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so the same join runs for whichever button this
        // listener is attached to.
        holder.getHelper().queueController
                .joinQueue(holder.getHelper().queueId, holder.getQueueId());
    }
}
