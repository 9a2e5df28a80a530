/*
 * Tap handler on a game detail header that opens the game's material URL in the app web view and
 * logs the announcement-click event.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The announcement bar of a game's detail header opens the announcement page.
 */
public class AnnounceClickListener implements View.OnClickListener {
    public final GameStyleFl host;
    public final GameDetailNewInfo detailInfo;

    public AnnounceClickListener(GameStyleFl host, GameDetailNewInfo detailInfo) {
        this.host = host;
        this.detailInfo = detailInfo;
    }

    @Override
    public void onClick(View v) {
        // getMeterialInfo() is dereferenced without a check, so detailInfo must carry material
        // info when the bar is clicked.
        NavigationUtil.getInstance().toWebView(v.getContext(), detailInfo.getMeterialInfo().getMeterialUrl());
        LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Announcement_Click");
    }
}
