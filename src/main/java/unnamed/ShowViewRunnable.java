/*
 * Runnable that sets the trade fragment's fabView, reached through the owning scroll listener, to
 * VISIBLE.
 */
package unnamed;

import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final TradeScrollListener owner;

    public ShowViewRunnable(TradeScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.tradeFragment.fabView.setVisibility(View.VISIBLE);
    }
}
