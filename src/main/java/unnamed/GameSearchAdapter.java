/*
 * Shows game search results as rows, each holding a nested vertical list of game cards. Binding a
 * row builds a fresh GameSearchCardAdapter from that row's GameNameSearchInfo list and stores it
 * and a new holder list in shared fields. It then attaches the card adapter to the row's
 * TTRecyclerView and registers the download listener with EventCenter. The card adapter picks one
 * of three card layouts per game, and for normal cards it records each holder with its game id in
 * gameCards. refreshDownloadState uses that list to find the card for a game id and rebinds only
 * that position through the payload path.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameNameSearchInfo;
import com.fenrelor.syb.model.GameNameSearchListInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GameSearchAdapter extends BaseRecyclerAdapter<GameNameSearchListInfo, GameSearchAdapter.SearchListViewHolder> {
    /**
     * Card adapter created by the most recent outer bind; refreshDownloadState notifies through
     * this field, so it always points at the last bound row's list.
     */
    public GameSearchCardAdapter cardAdapter;
    public Context context;
    /**
     * Created once per outer adapter with a reference to it, and handed to EventCenter in
     * setupAdapter.
     */
    public IGameEvent.IGameDownloadEvent downloadEventListener = new GameDownloadListener3(this);
    /**
     * Normal-card holders bound since the last outer bind; replaced with an empty list at each
     * outer bind.
     */
    public List<GameSearchCardAdapter.NormalViewHolder> gameCards;
    public Object lock = new Object();

    @Override
    @NonNull
    public SearchListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new SearchListViewHolder(inflater.inflate(getLayoutId(), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchListViewHolder view, @NonNull GameNameSearchListInfo gameNameSearch) {
        // Both shared fields are replaced before setupAdapter runs, so holders recorded for an
        // earlier row are no longer searched by refreshDownloadState.
        this.cardAdapter = new GameSearchCardAdapter();
        this.gameCards = new ArrayList<>();
        this.cardAdapter.setData(gameNameSearch.getGameNameSearchInfos());
        setupAdapter(view, this.cardAdapter);
    }

    public int getLayoutId() {
        return R.layout.item_game_search_list;
    }

    static class SearchListViewHolder extends BaseViewHolder {
        public TTRecyclerView recyclerView;

        public SearchListViewHolder(View view) {
            super(view);
            this.recyclerView = (TTRecyclerView) view.findViewById(R.id.sort_list);
        }
    }

    public void setupRecyclerView(TTRecyclerView ttRecyclerView) {
        ttRecyclerView.addItemDecoration(new ZeroOffsetDecoration(this));
        // Uses the context given to the constructor; the list scrolls vertically and is not
        // reversed.
        ttRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
    }

    public void setupAdapter(@NonNull SearchListViewHolder view, GameSearchCardAdapter cardAdapter) {
        setupRecyclerView(view.recyclerView);
        view.recyclerView.setAdapter(cardAdapter);
        // The listener is registered with this.context as its source, and this happens on every
        // row bind.
        EventCenter.addHandlerWithSource(this.context, this.downloadEventListener);
    }

    /**
     * Inner adapter for one row's games; being non-static, it reaches the outer adapter's context,
     * gameCards and cardAdapter.
     */
    public class GameSearchCardAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        public final GameSearchAdapter outer = GameSearchAdapter.this;
        /**
         * View-type codes; the methods below compare against the literals 0, 1 and 2 rather than
         * these fields.
         */
        public final int attentionType = 1;
        public final int normalType = 0;
        /**
         * setData must run before the adapter is attached, since getItemCount and every bind read
         * this list.
         */
        public List<GameNameSearchInfo> searchInfos;
        public final int h5Type = 2;

        public GameSearchCardAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            // The attention check comes first, so a game that is both an attention game and an H5
            // game gets type 1. For example, attention false and H5 true gives 2, and both false
            // gives 0.
            if (this.searchInfos.get(position).getGameInfo().isAttentionGameType()) {
                return 1;
            }
            return this.searchInfos.get(position).getGameInfo().isH5Game() ? 2 : 0;
        }

        public void setData(@NonNull List<GameNameSearchInfo> list) {
            this.searchInfos = list;
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Any view type other than 0 or 1 falls through to the H5 layout.
            if (viewType == 1) {
                return new AttentionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_card_attention, viewGroup, false));
            }
            return viewType == 0 ? new NormalViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_search_card, viewGroup, false)) : new H5ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_search_h5, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
            GameNameSearchInfo info = this.searchInfos.get(position);
            // Each branch also checks the holder class, so a holder of the wrong class for the
            // position is left unbound.
            if (getItemViewType(position) == 0) {
                if (baseViewHolder instanceof NormalViewHolder) {
                    NormalViewHolder currentHolder = (NormalViewHolder) baseViewHolder;
                    // The game id is set again on every bind because recycled holders move between
                    // games; refreshDownloadState matches on it.
                    currentHolder.setGameId(info.getGameInfo().getGameId());
                    // Holders are added once and then kept, so the list grows with the number of
                    // distinct normal holders bound, not with the number of games.
                    if (!GameSearchAdapter.this.gameCards.contains(baseViewHolder)) {
                        GameSearchAdapter.this.gameCards.add(currentHolder);
                    }
                    bindNormalCard((NormalViewHolder) baseViewHolder, info);
                }
            } else if (getItemViewType(position) == 1) {
                if (baseViewHolder instanceof AttentionViewHolder) {
                    bindAttentionCard((AttentionViewHolder) baseViewHolder, info);
                }
            } else if (baseViewHolder instanceof H5ViewHolder) {
                bindH5Card((H5ViewHolder) baseViewHolder, info.getGameInfo());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position, @NonNull List<Object> payloads) {
            // A full bind runs when there are no payloads. A payload, such as the 0 sent by
            // refreshDownloadState, takes the path below, which binds the same way but also logs
            // the position.
            if (CollectionUtil.isEmpty(payloads)) {
                onBindViewHolder(baseViewHolder, position);
                return;
            }
            Logger2.debug("tester", "onBindViewHolder position = " + position);
            GameNameSearchInfo gameNameSearchInfo = this.searchInfos.get(position);
            if (getItemViewType(position) == 0) {
                if (baseViewHolder instanceof NormalViewHolder) {
                    NormalViewHolder currentHolder = (NormalViewHolder) baseViewHolder;
                    currentHolder.setGameId(gameNameSearchInfo.getGameInfo().getGameId());
                    if (!GameSearchAdapter.this.gameCards.contains(baseViewHolder)) {
                        GameSearchAdapter.this.gameCards.add(currentHolder);
                    }
                    Logger2.debug("tester", "updateNormalView position = " + position);
                    bindNormalCard((NormalViewHolder) baseViewHolder, gameNameSearchInfo);
                }
            } else if (getItemViewType(position) == 1) {
                if (baseViewHolder instanceof AttentionViewHolder) {
                    bindAttentionCard((AttentionViewHolder) baseViewHolder, gameNameSearchInfo);
                }
            } else if (baseViewHolder instanceof H5ViewHolder) {
                bindH5Card((H5ViewHolder) baseViewHolder, gameNameSearchInfo.getGameInfo());
            }
        }

        @Override
        public int getItemCount() {
            return this.searchInfos.size();
        }

        public final void bindNormalCard(@NonNull NormalViewHolder holder, GameNameSearchInfo gameNameSearchInfo) {
            GameInfo gameInfo = gameNameSearchInfo.getGameInfo();
            // Listeners are set again on each bind, since the holder may have shown another game
            // before.
            holder.itemView.setOnClickListener(new SearchGameClickListener(this, gameInfo));
            GameCardBinder.bindGameItemWithTags(GameSearchAdapter.this.context, holder, gameInfo);
            holder.downloadBtn.setOnProgressBtnClickListener(new DownloadButtonClickListener5(this, gameInfo));
            holder.yunGameIcon.setOnClickListener(new GameInfoClickListener(this, gameInfo));
            // Download state is looked up by game id, while the installed check below uses the
            // bundle id.
            GameDownloadInfo info = ServiceLocator.getManager(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
            if (info != null) {
                // STATE_YUN hides the button and shows the cloud-play icon. Any other state
                // shows the button with that state and its progress.
                if (info.state == GameDownloadInfo.STATE_YUN) {
                    holder.downloadBtn.setVisibility(View.GONE);
                    holder.yunGameIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.downloadBtn.setVisibility(View.VISIBLE);
                    holder.yunGameIcon.setVisibility(View.GONE);
                    holder.downloadBtn.setState(info.state);
                    holder.downloadBtn.setProgress((int) info.progress);
                }
            }else {
                // With no download info, the button is shown in STATE_WAIT_DOWNLOAD.
                holder.downloadBtn.setVisibility(View.VISIBLE);
                holder.yunGameIcon.setVisibility(View.GONE);
                holder.downloadBtn.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
            }
            // This check runs last, so an installed game always ends with the button visible in
            // STATE_OPEN, whatever the download info said.
            if (ServiceLocator.getManager(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
                holder.downloadBtn.setVisibility(View.VISIBLE);
                holder.yunGameIcon.setVisibility(View.GONE);
                holder.downloadBtn.setState(GameDownloadInfo.STATE_OPEN);
            }
        }

        public final void bindH5Card(@NonNull H5ViewHolder holder, GameInfo gameInfo) {
            // H5 cards have no download button; the start_game view and the whole card each get
            // their own listener built from the game.
            GameCardBinder.bindGameItemWithTags(GameSearchAdapter.this.context, holder, gameInfo);
            holder.getView(R.id.start_game).setOnClickListener(new GameEnterClickListener(this, gameInfo));
            holder.itemView.setOnClickListener(new H5CardClickListener(this, gameInfo));
        }

        public final void bindAttentionCard(@NonNull AttentionViewHolder holder, GameNameSearchInfo gameNameSearchInfo) {
            GameInfo gameInfo = gameNameSearchInfo.getGameInfo();
            // Attention cards use their own binder, and the attention_game view gets a listener
            // separate from the card click.
            holder.itemView.setOnClickListener(new SearchGameClickListener2(this, gameInfo));
            holder.getView(R.id.attention_game).setOnClickListener(new AttentionClickListener(this, gameInfo));
            GameCardBinder.bindAttentionGame(GameSearchAdapter.this.context, holder, gameInfo);
        }

        public void refreshDownloadState(int gameId) {
            // Stops at the first holder whose game id matches, and with no match nothing is
            // notified. Example: with holders for games 7 and 9, refreshDownloadState(9) notifies
            // only the second holder's current position with payload 0, which goes to the payload
            // bind and reruns bindNormalCard.
            for (NormalViewHolder holder : GameSearchAdapter.this.gameCards) {
                if (holder.getGameId() == gameId) {
                    GameSearchAdapter.this.cardAdapter.notifyItemChanged(holder.getAdapterPosition(), Integer.valueOf(0));
                    return;
                }
            }
        }

        /**
         * bindNormalCard toggles downloadBtn and yunGameIcon together, and gameId is the key that
         * refreshDownloadState searches on.
         */
        class NormalViewHolder extends BaseViewHolder {
            public final DownloadProgressBtn downloadBtn;
            public int gameId;
            public ImageView yunGameIcon;

            public NormalViewHolder(View view) {
                super(view);
                this.downloadBtn = (DownloadProgressBtn) view.findViewById(com.fenrelor.ttwj.R.id.download_game);
                this.yunGameIcon = (ImageView) view.findViewById(R.id.yun_game);
            }

            public int getGameId() {
                return this.gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }
        }

        class H5ViewHolder extends BaseViewHolder {
            public H5ViewHolder(View view) {
                super(view);
            }
        }

        class AttentionViewHolder extends BaseViewHolder {
            public AttentionViewHolder(View view) {
                super(view);
            }
        }
    }

    public GameSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static forwarders that take the adapter as an argument and return one of its fields or call
     * one of its methods.
     */
    public static List getGameCards(GameSearchAdapter adapter) {
        return adapter.gameCards;
    }

    public static GameSearchCardAdapter getCardAdapter(GameSearchAdapter adapter) {
        return adapter.cardAdapter;
    }

    public static Context getContext(GameSearchAdapter adapter) {
        return adapter.context;
    }

    public static void trackGameItemClick(GameSearchAdapter adapter, int gameId) {
        adapter.trackGameItemClick(gameId);
    }

    public static void trackDownloadClick(GameSearchAdapter adapter, int gameId) {
        adapter.trackDownloadClick(gameId);
    }

    public static void trackOnlinePlayClick(GameSearchAdapter adapter, int gameId) {
        adapter.trackOnlinePlayClick(gameId);
    }

    public final void trackDownloadClick(int gameId) {
        // The three track methods log under the same page name, with the game id as a string, and
        // differ only in the event name.
        LogFacade.logEventDetailed("Game_Search_Page", "Download_Button_Click", String.valueOf(gameId));
    }

    public final void trackGameItemClick(int gameId) {
        LogFacade.logEventDetailed("Game_Search_Page", "Game_Item_Click", String.valueOf(gameId));
    }

    public final void trackOnlinePlayClick(int gameId) {
        LogFacade.logEventDetailed("Game_Search_Page", "Online_Play_Click", String.valueOf(gameId));
    }
}
