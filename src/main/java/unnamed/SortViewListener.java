package unnamed;

import android.view.View;

/**
 * Logs a tap on the sort label before the sort menu opens.
 */
public class SortViewListener implements View.OnClickListener {
    public final TradeGameAdapter adapter;

    public SortViewListener(TradeGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        TradeGameAdapter.trackOrderSelect(adapter);
    }
}
