/*
 * Sends a click on its view to GameListFragment.onClickGameSearch, the handler SearchClickListener
 * also uses, so both views behave alike.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;

public class SearchEditClickListener implements View.OnClickListener {

    public final GameListFragment fragment;

    public SearchEditClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClickGameSearch();
    }
}
