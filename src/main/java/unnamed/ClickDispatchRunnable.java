/*
 * Deferred click: when run, it passes the stored view to the click listener held by the host's
 * holder, and does nothing if no listener is set.
 */
package unnamed;

import android.view.View;

public class ClickDispatchRunnable implements Runnable {

    public final RefreshAnimationClickListener host;
    public final View view;

    public ClickDispatchRunnable(RefreshAnimationClickListener host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void run() {
        // The listener is read when the runnable runs, not when it is built, so setting or
        // clearing it in between takes effect.
        if (host.holder.clickListener != null) {
            host.holder.clickListener.onClick(view);
        }
    }
}
