/*
 * Picks the row adapter class for each game in a mixed list: H5 games use GameH5Adapter and all
 * others use GameListAdapter2. The choice depends only on the game's H5 flag.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;
import com.fenrelor.syb.model.GameInfo;

public class H5GameItemTypeResolver implements ItemTypeRouter<GameInfo> {
    public final TopUpPkgDetailFragment fragment;

    public H5GameItemTypeResolver(TopUpPkgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameInfo, ?>> route(@NonNull GameInfo gameInfo) {
        if (gameInfo.isH5Game()) {
            return GameH5Adapter.class;
        } else {
            return GameListAdapter2.class;
        }
    }
}
