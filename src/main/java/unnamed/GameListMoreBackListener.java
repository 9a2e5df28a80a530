/*
 * Click listener that passes every click to the more-games activity's onBackPressed, so the
 * clicked view acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.HomeGameListMoreActivity;

public class GameListMoreBackListener implements View.OnClickListener {
    public final HomeGameListMoreActivity activity;

    public GameListMoreBackListener(HomeGameListMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
