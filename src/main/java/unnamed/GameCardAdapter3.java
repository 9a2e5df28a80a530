/*
 * Binds `GameInfo` items to game card views and keeps `viewHolders` as the holders currently
 * attached to the window. While the adapter is attached, it registers a follow listener with
 * `EventCenter` under `lock`. A follow event updates the booking flag of the matching visible game
 * and refreshes that row. Both clickable views carry the game id as a tag and share this adapter
 * as their click listener. Item clicks also log an analytics event chosen by `source`.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏卡片Adapter
 */

public class GameCardAdapter3 extends BaseRecyclerAdapter<GameInfo, GameCardAdapter3.GameViewHolder> implements View.OnClickListener {
    

    /**
     * Reacts to follow or unfollow events by game id, searching only holders that are currently
     * attached.
     */
    private class FollowListener implements IFollowEvent {

        @Override
        public void onFollow(int gameId, boolean isAttention) {

            // The loop stops at the first match, so if one game shows in two visible cards, only
            // the first card is updated.
            for (GameViewHolder viewHolder : viewHolders) {
                GameInfo gameInfo = viewHolder.getGameInfo();
                if (gameInfo != null && gameInfo.getGameId() == gameId) {
                    gameInfo.setUserBookingGame(isAttention);
                    getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());
                    return;
                }
            }
        }
    }

    /**
     * Added in `onViewAttachedToWindow` and removed in `onViewDetachedFromWindow`, so it reflects
     * only visible rows.
     */
    public List<GameViewHolder> viewHolders = new ArrayList<>();
    public Context context;
    /**
     * Null unless it is passed to the constructor. It selects the page name in `reportItemClick`
     * and is forwarded to detail navigation on item clicks.
     */
    public String source = null;
    /**
     * Serves only as the source key for `EventCenter`, so `removeSource` in `onDetachedFromWindow`
     * drops exactly this adapter's handler.
     */
    public Object lock = new Object();
    public IFollowEvent followListener = new FollowListener();

    public GameCardAdapter3(Context context) {
        this.context = context;
    }

    public GameCardAdapter3(Context context, String source) {
        this.source = source;
        this.context = context;
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GameViewHolder(inflater.inflate(R.layout.item_game_card_attention, parent, false));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with the removal in `onDetachedFromWindow`, so events are
        // received only while the adapter is attached.
        EventCenter.addHandlerWithSource(lock, followListener);
    }

    @Override
    public void onClick(View v) {
        // Relies on `onBindViewHolder` having tagged both clickable views with the game id under
        // `R.id.game_id`.
        int gameId = (Integer) v.getTag(R.id.game_id);
        switch (v.getId()) {
            case R.id.attention_game:
                NavigationUtil.getInstance().toNewGameDetail(context, gameId, true);

                break;
            case R.id.item:
                reportItemClick(gameId);
                NavigationUtil.getInstance().toNewGameDetail(context, gameId, false, source);
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(lock);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, @NonNull GameInfo gameInfo) {
        holder.setGameInfo(gameInfo);
        GameCardBinder.bindAttentionGame(context, holder, gameInfo);
        // Storing the id on each view lets the single shared `onClick` tell which game was tapped.
        holder.setTag(R.id.item, R.id.game_id, gameInfo.getGameId());
        holder.setTag(R.id.attention_game, R.id.game_id, gameInfo.getGameId());
        holder.setOnClickListener(R.id.item, GameCardAdapter3.this);
        holder.setOnClickListener(R.id.attention_game, GameCardAdapter3.this);
    }

    /**
     * Compares `source` against fixed page strings. At most one can match, and a null or unknown
     * source logs nothing. For example, `source` "排行榜" with gameId 42 logs `Game_Rank_Page`,
     * `Game_Item_Click`, "42".
     */
    public void reportItemClick(int gameId) {
        if ("充值礼包详情".equals(source)) {
            LogFacade.logEventDetailed("GameGift_Detail_Page", "Game_Item_Click", String.valueOf(gameId));
        }
        if ("分类更多".equals(source)) {
            LogFacade.logEventDetailed("Classify_List_Page", "Game_Item_Click", String.valueOf(gameId));
        }
        if ("排行榜".equals(source)) {
            LogFacade.logEventDetailed("Game_Rank_Page", "Game_Item_Click", String.valueOf(gameId));
        }
        if ("游戏推荐列表".equals(source)) {
            LogFacade.logEventDetailed("Game_Recommend_Page", "Game_Item_Click", String.valueOf(gameId));
        }
        if ("专题详情".equals(source)) {
            LogFacade.logEventDetailed("Seminar_Detail_Page", "Game_Item_Click", String.valueOf(gameId));
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull GameViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The `contains` check keeps a holder from being listed twice if attach fires again for
        // it.
        if (!viewHolders.contains(holder)) {
            viewHolders.add(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull GameViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(viewHolders.contains(holder)) {
            viewHolders.remove(holder);
        }
    }

    /**
     * Remembers the last bound `GameInfo`, so follow events can be matched to a row by game id.
     */
    class GameViewHolder extends BaseViewHolder {

        public GameInfo gameInfo;

        public GameViewHolder(View itemView) {
            super(itemView);
        }

        public GameInfo getGameInfo() {
            return gameInfo;
        }

        public void setGameInfo(GameInfo gameInfo) {
            this.gameInfo = gameInfo;
        }
    }
}
