/*
 * Click handler that opens the new game-detail screen for the captured GameInfo's id, passing true
 * as the third argument.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GameDetailClickListener4 implements View.OnClickListener {
    public final SearchOtherGameAdapter.CardAdapter holder;

    public final GameInfo gameInfo;

    public GameDetailClickListener4(SearchOtherGameAdapter.CardAdapter holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        // The Context comes from the card adapter's owner, not from the clicked view v.
        NavigationUtil.getInstance().toNewGameDetail(
                holder.owner.context, gameInfo.getGameId(), true);
    }
}
