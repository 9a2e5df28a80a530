package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenrelor.syb.R;

public final class QueueTimeDialogListener implements CountDownCallback {

    public final CGHelper.DialogController owner;
    public final String tag;
    public final long startTime;
    public final long queueTime;
    public final DialogState state;

    public QueueTimeDialogListener(CGHelper.DialogController owner, String tag, long startTime, long queueTime, DialogState state) {
        this.owner = owner;
        this.tag = tag;
        this.startTime = startTime;
        this.queueTime = queueTime;
        this.state = state;
    }

    @Override public void onDismiss(boolean check) {
        if (check) {
            // When checked, the over-line dialog is shown with both times. When unchecked, the
            // queue is left only if state.handled is false (立即进入 was not pressed).
            this.owner.showOverLineDialog(this.tag, this.startTime, this.queueTime);
        } else if (!this.state.handled) {
            this.owner.getHelper().getQueueController().fetchQueueSetting(null);
        }
    }

    @Override public void onCountDown(DialogInterface dialog, long timeSlice, TextView t) {
        // A null TextView is ignored; otherwise timeSlice is formatted into the limit hint.
        if (t != null) {
            t.setText(ResourceUtil.formatString(R.string.cg_queue_time_limit_hint, timeSlice));
        }
    }
}
