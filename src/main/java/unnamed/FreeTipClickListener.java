package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * "免费领时长" on the low-balance dialog: opens the cloud-game time page, where free time is earned.
 */
public final class FreeTipClickListener implements DialogInterface.OnClickListener {
    public final TcgGameHelper.TcgDialogs owner;
    public final FragmentActivity activity;

    public FreeTipClickListener(TcgGameHelper.TcgDialogs owner, FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NavigationUtil.getInstance().toAccountCGTime(activity);
    }
}
