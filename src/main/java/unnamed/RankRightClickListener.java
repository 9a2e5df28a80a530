package unnamed;

import android.view.View;

import com.fenrelor.syb.model.RankAttachInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Right entry of the home feed's rank block: that rank list, as RankClickListener does for the
 * left one.
 */
public class RankRightClickListener implements View.OnClickListener {
    public final RankGameAdapter2.RankViewHolder item;
    public final RankAttachInfo rankInfo;
    public final RankGameAdapter2 owner;

    public RankRightClickListener(RankGameAdapter2 outer, RankGameAdapter2.RankViewHolder item, RankAttachInfo itemData) {
        this.owner = outer;
        this.item = item;
        this.rankInfo = itemData;
    }

    @Override
    public void onClick(View v) {
        this.owner.reportRank03Click();
        PageTracker.track("home_rank_right_click", item.rightGameName.getText().toString());
        // The rank type is shifted down by one, e.g. type 2 opens index 1.
        NavigationUtil.getInstance().toGameRank(this.owner.activity, this.rankInfo.getGamerankType3() - 1);
    }
}
