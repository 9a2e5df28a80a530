package unnamed;

import android.content.Context;

/**
 * Result of starting the task's game from the task detail dialog: success needs nothing, any
 * failure is shown.
 */
public class TaskDetailStartGameCallback extends ResponseCallback {
    public final GameTaskDetailDialogListener owner;

    public TaskDetailStartGameCallback(GameTaskDetailDialogListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        UiUtils.toastError(getContext(), code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
    }
}
