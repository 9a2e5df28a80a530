/*
 * Handles the confirm button of the logout dialog. It reinitialises the main process through App,
 * sets the coupon time reset flag, opens the splash screen and then finishes the current activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class LogoutDialogClickListener implements DialogInterface.OnClickListener {

    public final BlankActivity activity;

    public LogoutDialogClickListener(BlankActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        App.initMainProcess();
        CouponTimeStore.setReset(true);
        NavigationUtil.getInstance().toSplashActivity(activity);
        // Finishing after navigation starts the splash screen from a live activity and then closes
        // it.
        activity.finish();
    }
}
