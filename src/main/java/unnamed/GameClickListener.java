package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * A game of the home feed's topic block: the click is logged for the topic and the game's detail
 * opens.
 */
public class GameClickListener implements View.OnClickListener {
    public final HomeThemeAdapter adapter;
    public final GameInfo gameInfo;

    public GameClickListener(HomeThemeAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        HomeThemeAdapter.reportSeminarClick(adapter);
        PageTracker.trackEvent("home_theme_game_click", HomeThemeAdapter.getThemeName(adapter));
        NavigationUtil.getInstance().toGameDetailInfo(HomeThemeAdapter.getActivity(adapter), gameInfo.getGameId(), gameInfo, "首页专题");
    }
}
