package unnamed;

import android.content.DialogInterface;

/**
 * Positive-button handler of the confirm-play dialog.
 */
public final class ConfirmPlayClickListener implements DialogInterface.OnClickListener {
    public final DialogState dialogState;
    public final CGHelper.DialogController owner;
    public final String gameId;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This is set before any check, so it stays true even when the launch is refused below.
        dialogState.confirmed = true;
        Integer taskId = CGHelper.getQueueController(owner.cgHelper).getTaskId();

        // A null or zero task id gives an error toast instead of a launch.
        if (taskId != null && taskId != 0) {
            String gameIconUrl = CGHelper.getStatManager(owner.cgHelper).getGameInfo().getGameIconUrl();
            if (gameIconUrl != null) {
                String bundleId = CGHelper.getStatManager(owner.cgHelper).getGameInfo().getGameBundleId();
                if (bundleId != null) {
                    // Launch info is saved only when both the icon URL and the bundle id are
                    // present; the queue step below runs either way.
                    CGHelper.getStatManager(owner.cgHelper).saveLaunchInfo(gameId, String.valueOf(taskId), gameIconUrl, bundleId);
                }
            }

            CGHelper.invokeShowQueueIfBusy(owner.cgHelper);

            ((CGHelper.QueueController) null).launchGame(CGHelper.getQueueController(owner.cgHelper), gameId, null, null, 6, null);
        } else {
            Logger2.e(CGHelper.getTag(owner.cgHelper), "showConfirmPlayDialog wrong, none gameId");
            UiUtils.showToast(owner.cgHelper.getContext(), "错误！无法进入游戏");
        }
    }

    public ConfirmPlayClickListener(CGHelper.DialogController owner, DialogState dialogState, String gameId) {
        this.owner = owner;
        this.dialogState = dialogState;
        this.gameId = gameId;
    }
}
