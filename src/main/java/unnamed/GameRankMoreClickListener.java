/*
 * Handles a tap on a rank row's more button: it reports the click through the owner, tracks an
 * event labelled with the row's rank name, then opens the game rank screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public class GameRankMoreClickListener implements View.OnClickListener {

    public final RankGameAdapter2 owner;
    public final RankGameAdapter2.RankViewHolder viewHolder;
    public final int position;

    public GameRankMoreClickListener(RankGameAdapter2 owner, RankGameAdapter2.RankViewHolder viewHolder, int position) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.reportRank01Click();
        PageTracker.onEvent("event_rank_more_click", viewHolder.rankNameView.getText().toString());
        // The position is shifted down by one before navigating, so row 1 opens rank index 0.
        NavigationUtil.getInstance().toGameRank(owner.activity, position - 1);
    }
}
