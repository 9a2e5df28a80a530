package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CGGameList;
import com.fenrelor.syb.model.GameInfo;

/**
 * The games of the cloud-phone (DDY) list, one row each: icon, name and tags; a tap opens the
 * game's cloud-phone detail (queue and order) through AppService.
 */
public final class GameListItemProvider extends BaseHolderAdapter<CGGameList, BaseViewHolder> {
    public final Context context;

    public GameListItemProvider(Context context) {
        super(new AdapterLayoutConfig.Builder().setLayoutRes(R.layout.tcg_game_detail_recommand).build());
        this.context = context;
    }

    /** Called before a game's cloud-phone detail is opened from this list. */
    public static void onDetailOpened(GameListItemProvider provider) {
        Logger2.info("CGList", "open cloud game detail");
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
        ClickBinder.onClick(holder.itemView, () -> CoroutineHelpersKt.<Object>launchTask(0L,
                completion -> new CgGameOpenDetailContinuation(this, gameInfo, null).invoke(completion, completion)));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, CGGameList item) {
    }
}
