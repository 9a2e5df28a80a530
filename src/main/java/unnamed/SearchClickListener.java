/*
 * Forwards a click on its view to the game list fragment's search handler, the same one
 * SearchEditClickListener calls.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;

public class SearchClickListener implements View.OnClickListener {

    public final GameListFragment fragment;

    public SearchClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClickGameSearch();
    }
}
