/*
 * Finishes the given Activity when run, so closing it can be posted or scheduled as a Runnable.
 */
package unnamed;

import android.app.Activity;

public final class FinishActivityRunnable implements Runnable {
    public final Activity activity;

    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
