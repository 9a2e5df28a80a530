package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;

/**
 * Tap on an H5 game card in the search results: logs it and opens the game's H5 detail page.
 */
public class H5CardClickListener implements View.OnClickListener {
    public final GameSearchAdapter.GameSearchCardAdapter owner;
    public final GameInfo gameInfo;

    public H5CardClickListener(GameSearchAdapter.GameSearchCardAdapter owner, GameInfo gameInfo) {
        this.owner = owner;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        GameSearchAdapter.trackGameItemClick(owner.outer, gameInfo.getGameId());
        com.fenrelor.syb.util.NavigationUtil.getInstance().toH5Detail(GameSearchAdapter.getContext(owner.outer), gameInfo.getGameId(), "搜索");
    }
}
