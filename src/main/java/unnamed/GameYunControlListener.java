/*
 * Control-view listener for GameYunActivity whose shown and hidden callbacks both do nothing,
 * whether or not the change is animated.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.ControlView;
import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

public class GameYunControlListener implements ControlView.Listener {
    public final GameYunActivity activity;

    public GameYunControlListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlShown(boolean animated) {
    }

    @Override
    public void onControlHidden(boolean animated) {
    }
}
