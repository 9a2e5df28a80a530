/*
 * Binds one game card per row and keeps the presenter's holders list in step with the rows
 * currently on screen. convert reads gameInfoList by position and ignores the item argument, so
 * that list must cover every position the adapter shows. Each row carries its game id as a tag and
 * sends clicks to the presenter; H5 games show a start button that opens the game through
 * GameOpenClickListener2, while other games show the download button.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.List;

public class GameListAdapter3 extends NailAdapterBase{
    public final GameRecommendAdapter presenter;
    public final GameInfoList gameInfoList;

    public GameListAdapter3(GameRecommendAdapter presenter, Context context, int normal, List items, GameInfoList gameInfoList) {
        super(context, normal, items);
        this.presenter = presenter;
        this.gameInfoList = gameInfoList;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, Object item) {
        GameInfo gameInfo = gameInfoList.getGameInfoList().get(position);
        // One presenter listener serves every row, so the row's game id travels with the view as a
        // tag.
        holder.itemView.setTag(R.id.game_id,gameInfo.getGameId());
        holder.itemView.setOnClickListener(presenter);
        GameCardBinder.bindIconNameDiscount(presenter.context,holder,gameInfo);

        // The download button is bound for every game, including H5 games, where it is hidden just
        // below.
        presenter.bindDownloadButton((DownloadProgressBtn) holder.getView(com.fenrelor.ttwj.R.id.download_game),gameInfo);

        // Each branch sets both visibilities because a recycled holder may still show the button
        // of the game it held before.
        if (gameInfo.isH5Game()) {
            holder.getView(R.id.start_game_h5).setVisibility(View.VISIBLE);
            holder.getView(com.fenrelor.ttwj.R.id.download_game).setVisibility(View.GONE);
            holder.getView(R.id.start_game_h5).setOnClickListener(new GameOpenClickListener2(this, gameInfo));
        } else {
            holder.getView(com.fenrelor.ttwj.R.id.download_game).setVisibility(View.VISIBLE);
            holder.getView(R.id.start_game_h5).setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The contains check keeps a holder in the list only once across repeated attaches.
        if(!presenter.holders.contains(holder)){
            presenter.holders.add(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detached rows leave the list, so it holds only holders that are currently attached.
        if(presenter.holders.contains(holder)){
            presenter.holders.remove(holder);
        }
    }
}
