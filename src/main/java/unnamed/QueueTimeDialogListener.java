package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenrelor.syb.R;

public final class QueueTimeDialogListener implements ConfirmDialogListener {

    public final CGHelper.DialogController owner;
    public final String tag;
    public final long startTime;
    public final long queueTime;
    public final QueueConfig state;

    public QueueTimeDialogListener(CGHelper.DialogController owner, String tag, long startTime, long queueTime, QueueConfig state) {
        this.owner = owner;
        this.tag = tag;
        this.startTime = startTime;
        this.queueTime = queueTime;
        this.state = state;
    }

    @Override public void onConfirm(boolean check) {
        if (check) {
            // When checked, the over-line dialog is shown with both times. When unchecked, the
            // queue controller is called only if state.a is false.
            CGHelper.DialogController.delegateShowOverLineDialog(this.owner, this.tag, this.startTime, this.queueTime);
        } else if (!this.state.a) {
            CGHelper.QueueController.a(CGHelper.getQueueController(this.owner.this$0), null, 1, null);
        }
    }

    @Override public void onTimeChanged(DialogInterface dialog, long timeSlice, TextView t) {
        // A null TextView is ignored; otherwise timeSlice is formatted into the limit hint.
        if (t != null) {
            t.setText(ResourceUtil.formatString(R.string.cg_queue_time_limit_hint, timeSlice));
        }
    }
}
