package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.rank.RankTopLinearLayout;

/**
 * A tap on a top-three rank card opens the game's page.
 */
public class RankLayoutClickListener implements View.OnClickListener {
    public final RankTopLinearLayout layout;

    public RankLayoutClickListener(RankTopLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        NavigationUtil.getInstance().toGameDetailInfo(view.getContext(), layout.gameId, null, "排行榜");
    }
}
