/*
 * When run, sets the home activity's back-press flag to true and logs a message under the
 * activity's log tag.
 */
package unnamed;

import com.fenrelor.syb.client.home.HomeActivity;

public class ExitToastRunnable implements Runnable {

    public final HomeActivity activity;

    public ExitToastRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isBackPressed = true;
        Logger2.info(activity.logTag, "resume showExitToast");
    }
}
