package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;

/**
 * Keeps the guest float (csdImageView) stacked right above the gift-pack float while that one is
 * shown, and back in its own place when it is gone.
 */
public class GiftPkgLayoutChangeListener implements View.OnLayoutChangeListener {

    public final GameListFragment fragment;

    public GiftPkgLayoutChangeListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (fragment.csdImageView == null) {
            return;
        }
        fragment.csdImageView.setTranslationY(v.getVisibility() == View.VISIBLE ? -(bottom - top) : 0);
    }
}
