/*
 * On a click, records the online-play click for the game id on the banner view first, then asks
 * AppService to open the game by id and bundle id in the activity the listener was built with.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.BannerGameInfoView;

/**
 * "Play" of an H5 game under the home banner: reported, then the game opens.
 */
public class BannerH5ClickListener implements View.OnClickListener {
    public final BannerGameInfoView view;
    public final GameInfo gameInfo;
    public final FragmentActivity activity;

    public BannerH5ClickListener(BannerGameInfoView view, GameInfo gameInfo, FragmentActivity activity) {
        this.view = view;
        this.gameInfo = gameInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        view.reportOnlinePlayClick(gameInfo.getGameId());
        ServiceLocator.get(AppService.class).openGame(activity, gameInfo.getGameId(), gameInfo.getGameBundleId());
    }
}
