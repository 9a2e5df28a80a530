/*
 * Click handler that asks the AppService from ServiceLocator to open the layout's game by its game
 * id and bundle id. It passes the layout's context cast to Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.widget.rank.RankTopLinearLayout;

public class OpenGameClickListener implements View.OnClickListener {
    public final RankTopLinearLayout layout;

    public OpenGameClickListener(RankTopLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        ServiceLocator.get(AppService.class).openGame(((Activity) layout.getContext()), layout.gameId, layout.gameBundleId);
    }
}
