package unnamed;

import android.view.View;

public class FabHideEndAction implements Runnable {
    public final TradeScrollListener owner;

    public FabHideEndAction(TradeScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Once faded out, the trade fragment's floating view stops taking taps.
        owner.tradeFragment.fabView.setVisibility(View.INVISIBLE);
    }
}
