/*
 * Drives the splash screen countdown. Each run lowers the activity's counter by one and shows the
 * new value; at zero it calls loadAnnouncementFor, otherwise it posts itself again on the
 * activity's handler one second later. For example, starting at 3 the runs show 2, 1 and 0, and
 * the third run loads the announcement.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import com.fenrelor.syb.client.home.SplashActivity;

// ==========================================================
// 倒计时，每秒执行一次
public final class SplashCountdownTask implements java.lang.Runnable {

    public final SplashActivity activity;

    public SplashCountdownTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void run() {
        SplashActivity splashActivity = this.activity;
        SplashActivity.setCountdownFor(splashActivity, SplashActivity.countdownOf(splashActivity) - 1);
        SplashActivity.updateCountdownFor(splashActivity, SplashActivity.countdownOf(splashActivity));
        // The check is for exactly zero, so the counter must start above zero for the countdown to
        // end.
        if (SplashActivity.countdownOf(this.activity) == 0) {
            SplashActivity.loadAnnouncementFor(this.activity);
        } else {
            Handler handlerSplash = SplashActivity.handlerOf(this.activity);
            // A null handler raises a NullPointerException through Intrinsics.throwNpe.
            if (handlerSplash != null) {
                handlerSplash.postDelayed(this, 1000);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
