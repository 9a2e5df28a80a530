/*
 * Handles taps on home page banner items. It records the tapped game's name, or the banner title
 * when no game is attached. It then opens a web page or a game detail page depending on the banner
 * type. Finally it logs a per-slot click event for the first five positions only.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BannerInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.stx.xhb.xbanner.XBanner;

public class BannerClickListener implements XBanner.OnItemClickListener {

    public final BannerAdapter3 owner;

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // The banner must be fed BannerInfo models, or this cast throws ClassCastException.
        final BannerInfo bannerInfo = (BannerInfo) model;
        String gameName;
        if (bannerInfo.getGameInfo() == null){
            gameName = bannerInfo.getTitle();
        } else {
            gameName = bannerInfo.getGameInfo().getGameName();
        }
        PageTracker.onEvent("user_click_banner", gameName);
        // Types 0 and 2 open the jump URL and type 1 opens the game by ID. Any other type
        // navigates nowhere but is still tracked.
        if (bannerInfo.getType() == 0 || bannerInfo.getType() == 2) {
            NavigationUtil.getInstance().toWebView(BannerAdapter3.getActivity(this.owner), bannerInfo.getJumpUrl());
        } else if (bannerInfo.getType() == 1) {
            // Only the game ID is passed; no GameInfo object goes along, and the last argument is
            // a fixed source label.
            NavigationUtil.getInstance().toGameDetailInfo(BannerAdapter3.getActivity(this.owner), bannerInfo.getGameID(), (GameInfo) null, "首页banner");
        }
        String eventId = null;
        if (position == 0) {
            eventId = "Game_Main_Banner01_Click";
        } else if (position == 1) {
            eventId = "Game_Main_Banner02_Click";
        } else if (position == 2) {
            eventId = "Game_Main_Banner03_Click";
        } else if (position == 3) {
            eventId = "Game_Main_Banner04_Click";
        } else if (position == 4) {
            eventId = "Game_Main_Banner05_Click";
        } else {
            // Positions 5 and above leave without the page event, though user_click_banner was
            // already sent.
            return;
        }
        LogFacade.logEvent("Game_Main_Page", eventId);
    }

    public BannerClickListener(BannerAdapter3 adapter) {
        this.owner = adapter;
    }
}
