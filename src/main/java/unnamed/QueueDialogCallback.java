/*
 * Drives a countdown dialog. Each tick writes the remaining milliseconds into the hint text, and
 * dismissal records tracking event 105 and then may poll the queue controller of the owner's game
 * helper.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenrelor.syb.R;

/**
 * 进入排队
 */
public final class QueueDialogCallback implements CountDownCallback {

    public final TcgGameHelper.TcgDialogs owner;
    public final DialogState config;

    public QueueDialogCallback(TcgGameHelper.TcgDialogs owner, DialogState dialogState) {
        this.owner = owner;
        this.config = dialogState;
    }

    @Override
    public void onDismiss(boolean timeEnd) {
        EventBus.getInstance().track(105);
        // The queue is polled when the countdown ran out, or when it was dismissed early with the
        // dialog state not marked handled; an early dismissal of a handled dialog polls nothing.
        if (timeEnd) {
            TcgGameHelper.TcgQueueController.pollQueue(TcgGameHelper.getQueueController(owner.gameHelper), null, 1, null);
        } else {
            if (!config.handled) {
                TcgGameHelper.TcgQueueController.pollQueue(TcgGameHelper.getQueueController(owner.gameHelper), null, 1, null);
            }
        }
    }

    @Override
    public void onCountDown(DialogInterface dialog, long millisUntilFinished, TextView textView) {
        if (textView != null) {
            textView.setText(ResourceUtil.getString(R.string.cg_queue_time_limit_hint, millisUntilFinished));
        }
    }

}
