/*
 * Dialog button handler that ignores which button was pressed and runs three steps in order. It
 * records a lack-of-time tracking event on the game helper, then has the helper's queue controller
 * poll its queue, then opens the account CG time page in the stored activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.util.NavigationUtil;

public final class AccountCgTimeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TcgGameHelper.trackLackObtain(this.dialogs.gameHelper);
        TcgGameHelper.TcgQueueController queueController = TcgGameHelper.getQueueController(this.dialogs.gameHelper);
        // Polling happens before navigation, with pollQueue's first argument left at its default.
        TcgGameHelper.TcgQueueController.pollQueue$default(queueController, null, 1, null);
        NavigationUtil.getInstance().toAccountCGTime(this.activity);
    }

    public AccountCgTimeClickListener(TcgGameHelper.TcgDialogs dialogs, FragmentActivity fragmentActivity) {
        this.dialogs = dialogs;
        this.activity = fragmentActivity;
    }

    public final TcgGameHelper.TcgDialogs dialogs;
    public final FragmentActivity activity;
}
