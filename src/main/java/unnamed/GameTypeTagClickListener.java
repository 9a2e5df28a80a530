/*
 * Tag click handler for a game type's label list, where the gameType's search type picks the
 * action. Type 2 passes the clicked label's name to the adapter's listener, if one is set. Type 3
 * opens the game type search for the clicked label. Any other type does nothing.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameType;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.flowlayout.FlowLayout;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class GameTypeTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final GameTypeAdapter adapter;
    public final GameType gameType;
    /**
     * Raw list indexed by tag position; each element is cast to GameLabel on click.
     */
    public final List labels;

    public GameTypeTagClickListener(GameTypeAdapter adapter, GameType gameType, List list) {
        this.adapter = adapter;
        this.gameType = gameType;
        this.labels = list;
    }

    @Override
    public boolean onTagClick(View view, int pos, FlowLayout parent) {
        switch (this.gameType.getSearchType()) {
            case 2:
                if (this.adapter.listener != null) {
                    this.adapter.listener.onSearchClick(((GameLabel) this.labels.get(pos)).getLabelName());
                    break;
                }
                break;
            case 3:
                NavigationUtil.getInstance().toGameTypeSearch(GameTypeAdapter.getContext(this.adapter), (GameLabel) this.labels.get(pos));
                break;
        }
        // Returns true for every search type, including those that do nothing, so the click is
        // always reported as handled.
        return true;
    }
}
