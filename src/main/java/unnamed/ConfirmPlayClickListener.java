/*
 * Dialog button listener for a CGHelper. When pressed, it opens a game through the helper's queue
 * controller, or logs an error and shows a toast when no game id was given.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmPlayClickListener implements DialogInterface.OnClickListener {
    public final DialogState dialogState;
    public final CGHelper.DialogController owner;
    public final String gameId;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The state is marked handled before the id is checked, so even the error path counts as
        // handled.
        dialogState.handled = true;
        CGHelper helper = owner.getHelper();
        // gameId holds the queued order's id, which the game is opened with.
        if (gameId != null && !gameId.isEmpty()) {
            // showQueueIfBusy runs before onOrderReady, which gets only the id; its other two
            // arguments are null.
            helper.showQueueIfBusy();
            helper.getQueueController().onOrderReady(gameId, null, null);
        } else {
            Logger2.e(helper.getTag(), "showConfirmPlayDialog wrong, none gameId");
            UiUtils.showToast(helper.getContext(), "错误！无法进入游戏");
        }
    }

    public ConfirmPlayClickListener(CGHelper.DialogController owner, DialogState dialogState, String gameId) {
        this.owner = owner;
        this.dialogState = dialogState;
        this.gameId = gameId;
    }
}
