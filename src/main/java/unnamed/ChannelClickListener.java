/*
 * Click handler for one game in the channel dialog's picks: it logs a tracking event carrying the
 * game id, then opens that game's detail page from the owning fragment's activity, passing null
 * instead of the GameInfo.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class ChannelClickListener implements View.OnClickListener {
    public final ChannelView owner;
    public final GameInfo info;

    public ChannelClickListener(ChannelView owner, GameInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        PageTracker.logEvent("event_channel_coll_detail", "gameId=" + info.getGameId());
        NavigationUtil.getInstance().toGameDetailInfo(owner.fragment.getActivity(), info.getGameId(), null, "渠道弹窗-游戏精选");
    }
}
