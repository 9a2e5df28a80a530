package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * A recommended cloud game was tapped: the tap is logged for the page the list is on (type 1 the
 * detail page, type 2 the queue page) and the game's cloud detail page opens.
 */
public class TcgRecommendClickListener implements View.OnClickListener {
    public final TcgRecommendAdapter adapter;
    public final GameInfo gameInfo;

    public TcgRecommendClickListener(TcgRecommendAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        Integer type = adapter.getType();
        if (type != null && type == 1) {
            adapter.reportDetailClick();
        } else if (type != null && type == 2) {
            adapter.reportTroopsClick();
        }
        NavigationUtil.getInstance().toTcgGameDetailActivity(adapter.getContext(), gameInfo.getGameId());
    }
}
