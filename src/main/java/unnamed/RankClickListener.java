/*
 * Handles a tap on a rank entry. It reports the click, tracks home_rank_left_click with the left
 * game name shown in the holder, and opens the game rank page.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.RankAttachInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class RankClickListener implements View.OnClickListener {
    public final RankGameAdapter2.RankViewHolder item;
    public final RankAttachInfo rankInfo;
    public final RankGameAdapter2 owner;

    public RankClickListener(RankGameAdapter2 outer, RankGameAdapter2.RankViewHolder item, RankAttachInfo itemData) {
        this.owner= outer;
        this.item = item;
        this.rankInfo = itemData;
    }

    @Override
    public void onClick(View v) {
        this.owner.reportRank02Click();
        PageTracker.track("home_rank_left_click", item.leftGameName.getText().toString());
        // The rank type is shifted down by one, so a type of 3 opens index 2.
        NavigationUtil.getInstance().toGameRank(this.owner.activity, this.rankInfo.getGamerankType2() - 1);
    }
}
