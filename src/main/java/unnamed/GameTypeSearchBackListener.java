/*
 * Sends a click on the search screen's back control to the activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.search.GameTypeSearchActivity;

public class GameTypeSearchBackListener implements View.OnClickListener {
    public final GameTypeSearchActivity activity;

    public GameTypeSearchBackListener(GameTypeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
