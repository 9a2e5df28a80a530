/*
 * Row actions of the tomorrow server-opening list: both log a tracking event with the game's name
 * and open that game's detail page, differing only in the event name and the source label passed
 * to the detail page.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public class TomorrowServiceListProcessor extends ServiceListProcessor {
    @Override
    public void onPrimaryAction(Context context, int gameId, String gameName) {
        PageTracker.onEvent("game_rank_tomorrow_item", gameName);
        NavigationUtil.getInstance().toGameDetailInfo(context, gameId, null, "明日开服-列表");
    }

    @Override
    public void onSecondaryAction(Context context, int gameId, String gameName) {
        PageTracker.onEvent("game_rank_tomorrow_recomm", gameName);
        NavigationUtil.getInstance().toGameDetailInfo(context, gameId, null, "明日开服-推荐");
    }

    @Override
    public String getTitle() {
        return "tomorrow";
    }
}
