/*
 * Chooses the item adapter class for each game in the search results. H5 games are checked first,
 * so they win when both flags are true. Attention-type games come next, and all other games get
 * the plain list adapter.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.search.SearchMoreNameFragment;
import com.fenrelor.syb.model.GameInfo;

public class SearchResultTypeSelector implements ItemTypeRouter<GameInfo> {
    public final SearchMoreNameFragment fragment;

    public SearchResultTypeSelector(SearchMoreNameFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameInfo, ?>> route(@NonNull GameInfo item) {
        if (item.isH5Game()) return GameH5Adapter.class;
        else if (item.isAttentionGameType()) return GameCardAdapter3.class;
        else return GameListAdapter2.class;
    }
}
