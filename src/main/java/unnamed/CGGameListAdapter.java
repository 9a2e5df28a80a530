package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CGGameList;
import com.fenrelor.syb.model.GameInfo;

/**
 * The games of the cloud-game (TCG) list, one row each: icon, name and tags; a tap opens the
 * game's cloud-game detail page.
 */
public final class CGGameListAdapter extends BaseHolderAdapter<CGGameList, BaseViewHolder> {
    public final Context context;

    public CGGameListAdapter(Context context) {
        super(new AdapterLayoutConfig.Builder().setLayoutRes(R.layout.tcg_game_detail_recommand).build());
        this.context = context;
    }

    @Override
    public int getDataCount() {
        CGGameList list = getData();
        return list == null || list.getGameList() == null ? 0 : list.getGameList().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final GameInfo gameInfo = getData().getGameList().get(position);
        GameCardBinder.bindGameItemWithTags(context, holder, gameInfo);
        ClickBinder.onClick(holder.itemView, () -> new TcgGameOpenAction(this, gameInfo).invokeSuspend());
    }

    /** The hooks run on a row's tap (and its button's) before the detail opens; no event of their own is named. */
    public void handleItemClick() {
    }

    public void handleItemButtonClick() {
    }

    public void reportClick() {
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, CGGameList item) {
    }
}
