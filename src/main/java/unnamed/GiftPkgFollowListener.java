/*
 * A follow-event listener that copies the new follow status to the gift package activity, but only
 * when the event's game is the one whose package is shown.
 */
package unnamed;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.manager.event.IFollowEvent;

public class GiftPkgFollowListener implements IFollowEvent{
    public final GiftPkgDetailActivity activity;

    public GiftPkgFollowListener(GiftPkgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFollow(int gameId, boolean taskStatus) {
        // Events are ignored until packageInfo is loaded.
        if (activity.packageInfo != null && activity.packageInfo.getGameId() == gameId) {
            activity.isBookedGame = taskStatus;
        }
    }
}
