package unnamed;

import android.content.DialogInterface;

/**
 * "马上开始" on the queue-success dialog: marks the dialog handled (so its dismissal does not leave
 * the queue) and finishes the queue, which starts the game.
 */
public final class StartNowClickListener implements DialogInterface.OnClickListener {
    public final TcgGameHelper.TcgDialogs owner;
    public final DialogState state;

    public StartNowClickListener(TcgGameHelper.TcgDialogs owner, DialogState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        state.handled = true;
        TcgGameHelper.TcgQueueController controller = TcgGameHelper.getQueueController(owner.gameHelper);
        controller.finishQueue(controller.getCurrentGameId(), owner.gameHelper.gameIconUrl);
    }
}
