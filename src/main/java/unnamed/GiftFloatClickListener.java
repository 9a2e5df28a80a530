/*
 * Sends a tap on the floating button to the fragment's onClickGiftPkg, which decides what the tap
 * does; the tapped view itself is not passed on.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;

/**
 * The home page's floating gift-pack button.
 */
public class GiftFloatClickListener implements View.OnClickListener {

    public final GameListFragment fragment;

    public GiftFloatClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClickGiftPkg();
    }
}
