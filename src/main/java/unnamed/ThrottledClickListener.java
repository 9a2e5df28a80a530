/*
 * Passes on only clicks that come more than intervalMillis after the last click that was passed
 * on.
 */
package unnamed;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public int intervalMillis = 1000;
    public long lastClickTime = 0;

    public abstract void onThrottledClick(View view);

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime moves only on accepted clicks: with 1000 ms, clicks at 5000, 5800 and 6001
        // run the first and third, since 800 is not more than 1000.
        if (currentTimeMillis - this.lastClickTime > ((long) this.intervalMillis)) {
            this.lastClickTime = currentTimeMillis;
            onThrottledClick(view);
        }
    }
}
