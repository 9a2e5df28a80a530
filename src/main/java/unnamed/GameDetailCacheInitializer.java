/*
 * Runnable that calls initCacheData on the activity it holds when it runs.
 */
package unnamed;

import com.fenrelor.syb.client.game.NewGameDetailActivity;

public class GameDetailCacheInitializer implements Runnable {

    public final NewGameDetailActivity activity;

    public GameDetailCacheInitializer(NewGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.initCacheData();
    }
}
