/*
 * Dialog button handler that confirms leaving. It cancels the owner's countdown, clears the active
 * flag, replaces ReleaseState.current with a fresh state, then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmExitListener implements DialogInterface.OnClickListener {
    public final ExitState owner;

    public ConfirmExitListener(ExitState exitState) {
        owner = exitState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.countDown.cancel();
        ReleaseHelper.setActive(owner.activity, false);
        ReleaseState.current = ReleaseState.create();
        ReleaseHelper.getActivity(owner.activity).finish();
    }
}
