/*
 * Runnable that posts itself on a View at most once at a time. The scheduled flag ignores repeat
 * posts until the runnable has run or been cancelled.
 */
package unnamed;

import android.view.View;

public abstract class DelayedRunnable implements Runnable {
    public boolean scheduled;

    @Override
    public final void run() {
        execute();
        // The flag is cleared only after execute returns, so a postDelayed call made inside
        // execute is ignored.
        scheduled = false;
    }
    public abstract void execute();

    public void postDelayed(View view, int delayMillis) {
        if (!scheduled) {
            view.postDelayed(this, delayMillis);
            scheduled = true;
        }
    }

    public void cancel(View v) {
        scheduled = false;
        v.removeCallbacks(this);
    }
}
