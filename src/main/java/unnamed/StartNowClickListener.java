package unnamed;

import android.content.DialogInterface;

/**
 * "马上开始" on the queue-success dialog: marks the dialog handled (so its countdown does not act
 * again) and asks the queue for the session at once.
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
        TcgGameHelper.TcgQueueController.pollQueue(TcgGameHelper.getQueueController(owner.gameHelper), null, 1, null);
    }
}
