/*
 * Turns the app bar's vertical offset into header updates for the game detail screen held by
 * owner.owner. An in-between offset becomes a collapse fraction from 0 to 1 for
 * GameStyleFl.callUpdateHeaderOffset. The style strategy is looked up on each call and may be
 * absent.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final ChargeListenerSetupAction owner;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when fully expanded and negative while collapsing.
        // Fully expanded shows the empty state, and fully collapsed forces progress 1.0 and shows
        // content.
        if (verticalOffset == 0) {
            GameDetailView styleStrategy = GameStyleFl.getStyleStrategy(owner.owner);
            if (styleStrategy != null) {
                styleStrategy.showEmpty();
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // The last argument is true whenever the bar has moved upward, which means the offset
            // is negative.
            GameStyleFl.callUpdateHeaderOffset(owner.owner, 1.0f, verticalOffset < 0);
            GameDetailView styleStrategy = GameStyleFl.getStyleStrategy(owner.owner);
            if (styleStrategy != null) {
                styleStrategy.showContent();
            }
        } else {
            // Example: offset -150 with a scroll range of 300 gives 150 / 300 = 0.5.
            float progress = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange());
            if (progress <= 1) {
                GameStyleFl.callUpdateHeaderOffset(owner.owner, progress, verticalOffset < 0);
            }
        }
    }

    public AppBarOffsetListener(ChargeListenerSetupAction action) {
        this.owner = action;
    }
}
