package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.cate.CateMoreLabelBaseFragment;
import com.fenrelor.syb.client.cate.page.BTH5CateMoreFragment;
import com.fenrelor.syb.model.GameInfo;

/**
 * Picks the binder for a game of a category list: an H5 game gets the H5 card, an attention
 * (not yet released) game the newest-game item, any other game the download card. The BT/H5 list
 * registers its own subclasses of the three binders, so its classes are returned for it.
 */
public class GameItemLinker implements ItemTypeRouter<GameInfo> {
    public final CateMoreLabelBaseFragment fragment;

    public GameItemLinker(CateMoreLabelBaseFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameInfo, ?>> route(@NonNull GameInfo gameInfo) {
        boolean btH5 = fragment instanceof BTH5CateMoreFragment;
        if (gameInfo.isH5Game()) {
            return btH5 ? BTH5CateMoreFragment.H5GameItemBinder.class : GameH5ViewHolderFactory.class;
        }
        if (gameInfo.isAttentionGameType()) {
            return btH5 ? BTH5CateMoreFragment.GameItemBinder.class : NewestGameItemProvider.class;
        }
        return btH5 ? BTH5CateMoreFragment.BtGameItemBinder.class : GameCardAdapter2.class;
    }
}
