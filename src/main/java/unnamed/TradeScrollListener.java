/*
 * Hides the trade fragment's floating button when the list scrolls with a positive dy, and shows
 * it on every other scroll. Each change is a 200 ms alpha fade with an end action that receives
 * this listener.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.trade.TradeFragment;

/**
 * Fades the fragment's floating view out while scrolling down and back in otherwise.
 */
public class TradeScrollListener extends RecyclerView.OnScrollListener {
    public final TradeFragment tradeFragment;

    public TradeScrollListener(TradeFragment fragment) {
        this.tradeFragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of zero or less takes the show branch, so a scroll that does not move down also
        // brings the button back.
        if (dy > 0) {
            // A fade-out starts only while the button is not already INVISIBLE. The button is
            // faded to alpha 0 here, and its visibility is not changed on this line.
            if (tradeFragment.fabView.getVisibility() != View.INVISIBLE) {
                ViewCompat  .animate(tradeFragment.fabView)
                        .alpha(0f)
                        .setDuration(200L)
                        .withEndAction(new FabHideEndAction(TradeScrollListener.this))
                        .start();
            }
        } else {
            if (tradeFragment.fabView.getVisibility() != View.VISIBLE) {
                // The button is made VISIBLE before the fade-in so that the alpha animation up to
                // 1 can be seen.
                tradeFragment.fabView.setVisibility(View.VISIBLE);
                ViewCompat.animate(tradeFragment.fabView)
                        .alpha(1f)
                        .setDuration(200L)
                        .withEndAction(new ShowViewRunnable(TradeScrollListener.this))
                        .start();

            }
        }
    }
}
