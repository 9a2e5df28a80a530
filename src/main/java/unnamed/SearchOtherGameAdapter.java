/*
 * Shows the other-games block of a game search page: one item whose nested vertical list holds
 * game cards. Binding an item with a non-empty game list builds a fresh CardAdapter and an empty
 * card-holder list, registers the download event listener and sets up the nested RecyclerView
 * through bindOtherArea, which also stores otherType for the card click labels. CardAdapter picks
 * an attention, H5 or download-card layout for each game. It records each card holder with its
 * game id so refreshGameItem can rebind one card through the payload path. Static accessors let
 * other classes read and change count, the card holders, the adapter and otherType.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameSearchOtherType;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchOtherGameAdapter extends BaseRecyclerAdapter<GameSearchOtherType, BaseViewHolder> {
    /**
     * item布局的初始化的view，只需要设置数据即可。
     */
    public BaseViewHolder holder;
    public Context context;

    /**
     * cardAdapter
     */
    public CardAdapter adapter;

    /**
     * adapter绑定的cardViewHolder集合
     */
    public List<CardAdapter.CardViewHolder> cardHolders;
    /**
     * Starts at 0; the static helpers below read and change it.
     */
    public int count = 0;
    public int otherType;
    public ChangeOtherGameListener listener;
    public Object lock = new Object();
    /**
     * Created once with the adapter; onBindViewHolder registers this same instance with
     * EventCenter each time it binds a non-empty list.
     */
    public IGameEvent.IGameDownloadEvent downloadEventListener = new GameDownloadEventListener(this);
    public SearchOtherGameAdapter(Context context, ChangeOtherGameListener changeOtherGameListener) {
        this.context = context;
        this.listener = changeOtherGameListener;
        // Inflated with a null parent, so the root's layout params from a parent are not applied.
        holder = new BaseViewHolder(LayoutInflater.from(context)
                .inflate(getLayoutId(), null, false));
        // Registers a SearchOtherEventHandler with the context as its source once, at construction
        // rather than per bind.
        EventCenter.addHandlerWithSource(context, new SearchOtherEventHandler(this));
    }

    public static int getCount(SearchOtherGameAdapter owner) {
        return owner.count;
    }

    /**
     * Pre-increments, so a count of 2 becomes 3 and 3 is returned.
     */
    public static int incrementCount(SearchOtherGameAdapter owner) {
        return ++owner.count;
    }

    public static List<CardAdapter.CardViewHolder> getCardHolders(SearchOtherGameAdapter owner) {
        return owner.cardHolders;
    }

    public static CardAdapter getCardAdapter(SearchOtherGameAdapter owner) {
        return owner.adapter;
    }

    public static int getOtherType(SearchOtherGameAdapter owner) {
        return owner.otherType;
    }

    /**
     * Returns the value it stored, so setCount(a, 5) yields 5.
     */
    public static int setCount(SearchOtherGameAdapter owner, int count) {
        owner.count = count;
        return count;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Every call returns the one holder inflated in the constructor, so all bound items share
        // that view.
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameSearchOtherType searchOtherType) {

        // A new feedback listener is attached on each bind, replacing the earlier one on the same
        // view.
        holder.getView(R.id.search_feedback).setOnClickListener(new GameSearchFeedbackClickListener(this));


        // A null or empty list hides the promote area with INVISIBLE, which keeps its space, and
        // leaves adapter, cardHolders and otherType as they were.
        if (searchOtherType.getSearchOtherTypeList() != null && !searchOtherType.getSearchOtherTypeList().isEmpty()) {
            holder.getView(R.id.view_promote).setVisibility(View.VISIBLE);
            // The adapter and the holder list are replaced on each such bind, so refreshGameItem
            // only sees cards of the latest list.
            adapter = new CardAdapter();
            cardHolders = new ArrayList<>();
            // setData has to run before bindOtherArea attaches the adapter, because getItemCount
            // reads gameList and would throw on null.
            adapter.setData(searchOtherType.getSearchOtherTypeList());
            EventCenter.addHandlerWithSource(context, downloadEventListener);
            bindOtherArea(holder, adapter,searchOtherType);
        } else {
            holder.getView(R.id.view_promote).setVisibility(View.INVISIBLE);
        }
    }

    public int getLayoutId(){
        return R.layout.item_game_search_other;
    }
    public class CardAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        public final SearchOtherGameAdapter owner = SearchOtherGameAdapter.this;
        /**
         * View-type values returned by getItemViewType and tested when holders are created and
         * bound.
         */
        public final int TYPE_CARD = 0;
        public final int TYPE_ATTENTION = 1;
        public final int TYPE_H5 = 2;
        /**
         * Holds the list passed to setData; it is null until then.
         */
        public List<GameInfo> gameList;

        public void setData(@NonNull List<GameInfo> list) {
            this.gameList = list;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only ATTENTION and CARD are tested, so any other view type, TYPE_H5 included, gets
            // the H5 layout.
            if (viewType == TYPE_ATTENTION) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_card_attention, parent, false);
                return new AttentionViewHolder(view);
            }
            else if(viewType == TYPE_CARD) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_search_card, parent, false);
                return new CardViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_search_h5, parent, false);
                return new H5ViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // The game id is set on every bind because RecyclerView reuses a card holder for other
            // positions. The contains check keeps a reused holder from being added twice, and the
            // instanceof checks skip binding when the holder class does not match the type.
            GameInfo gameInfo = gameList.get(position);
            if(getItemViewType(position) == TYPE_CARD) {
                if(holder instanceof CardViewHolder) {
                    ((CardViewHolder) holder).setGameId(gameInfo.getGameId());
                    if(!getCardHolders(SearchOtherGameAdapter.this).contains(holder)) {
                        getCardHolders(SearchOtherGameAdapter.this).add((CardViewHolder)holder);
                    }
                    bindCardHolder((CardViewHolder) holder, gameInfo);
                }
            } else if(getItemViewType(position) == TYPE_ATTENTION) {
                if(holder instanceof AttentionViewHolder) {
                    bindAttentionHolder((AttentionViewHolder) holder, gameInfo);
                }
            } else {
                if(holder instanceof H5ViewHolder) {
                    bindH5Holder((H5ViewHolder) holder, gameInfo);
                }
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
            // No payload means a full bind. With a payload, such as the 0 that refreshGameItem
            // sends, the same per-type binding runs after a debug log, so both paths leave the
            // card alike.
            if(CollectionUtil.isEmpty(payloads)){
                onBindViewHolder(holder,position);
            } else {
                Logger2.debug("zhangsan","onBindViewHolder position = " +position);
                GameInfo gameInfo = gameList.get(position);
                if(getItemViewType(position) == TYPE_CARD) {
                    if(holder instanceof CardViewHolder) {
                        ((CardViewHolder) holder).setGameId(gameInfo.getGameId());
                        if(!getCardHolders(SearchOtherGameAdapter.this).contains(holder)) {
                            getCardHolders(SearchOtherGameAdapter.this).add((CardViewHolder)holder);
                        }
                        bindCardHolder((CardViewHolder) holder, gameInfo);
                    }
                } else if(getItemViewType(position) == TYPE_ATTENTION) {
                    if(holder instanceof AttentionViewHolder) {
                        bindAttentionHolder((AttentionViewHolder) holder, gameInfo);
                    }
                } else {
                    if(holder instanceof H5ViewHolder) {
                        bindH5Holder((H5ViewHolder) holder, gameInfo);
                    }
                }
            }
        }

        public final void bindCardHolder(CardViewHolder holder, GameInfo gameInfo) {
            String title = "";
            String name = "";
            // otherType comes from the last bindOtherArea call; 1 and 2 each choose a title and
            // tracking name, and any other value leaves both empty.
            switch (otherType) {
                case 1:
                    title = "搜索-同类游戏";
                    name = "search_select_game_other_click";
                    break;
                case 2:
                    title ="搜索-推荐游戏";
                    name = "search_game_promote_click";
                    break;
                default:
                    break;
            }
            holder.itemView.setOnClickListener(new GameSearchClickListener2(this, name, title, gameInfo));
            GameCardBinder.bindGameItemWithTags(context, holder, gameInfo);
            holder.downloadButton.setOnProgressBtnClickListener(new InstallHolder(this, gameInfo, title));
            holder.yunGameView.setOnClickListener(new GameItemClickListener(this, gameInfo));

            // Looked up by game id. Every branch below sets the visibility of both views, so a
            // reused holder is not left showing the other state's view.
            GameDownloadInfo gameDownloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
            if (gameDownloadInfo != null) {
                // STATE_YUN shows the cloud game button instead of the download button
                if (gameDownloadInfo.state == GameDownloadInfo.STATE_YUN) {
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.yunGameView.setVisibility(View.VISIBLE);
                } else {
                    holder.downloadButton.setVisibility(View.VISIBLE);
                    holder.yunGameView.setVisibility(View.GONE);
                    holder.downloadButton.setState(gameDownloadInfo.state);
                    // The cast to int drops any fractional part of the recorded progress.
                    holder.downloadButton.setProgress((int) gameDownloadInfo.progress);
                }
            } else {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.yunGameView.setVisibility(View.GONE);
                // No download info: the download button shows with STATE_WAIT_DOWNLOAD.
                holder.downloadButton.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
            }
            // An installed game always ends with the download button visible in STATE_OPEN, whatever
            // the download info said.
            if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.yunGameView.setVisibility(View.GONE);
                holder.downloadButton.setState(GameDownloadInfo.STATE_OPEN);
            }
        }

        public final void bindAttentionHolder(AttentionViewHolder holder, GameInfo gameInfo) {
            // The whole card and its attention button each get their own listener.
            holder.itemView.setOnClickListener(new GameDetailClickListener4(this, gameInfo));
            holder.getView(R.id.attention_game).setOnClickListener(new GameCardClickListener(this, gameInfo));
            GameCardBinder.bindAttentionGame(context, holder, gameInfo);
        }

        public final void bindH5Holder(H5ViewHolder holder, GameInfo gameInfo) {
            GameCardBinder.bindGameItemWithTags(context, holder, gameInfo);
            holder.getView(R.id.start_game).setOnClickListener(new SearchGamePromoteClickListener(this, gameInfo));
            // The whole-row listener here is built with the extra true flag, unlike the one on
            // attention cards.
            holder.itemView.setOnClickListener(new GameCardClickListener(this, gameInfo, true));
        }

        @Override
        public int getItemCount() {
            // Throws if setData has not run, since gameList is then null.
            return gameList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Attention is tested before H5, so a game that is both gets TYPE_ATTENTION.
            if(gameList.get(position).isAttentionGameType()) {
                return TYPE_ATTENTION;
            }
            if(gameList.get(position).isH5Game()) {
                return TYPE_H5;
            }
            return TYPE_CARD;
        }

        class AttentionViewHolder extends BaseViewHolder {

            public AttentionViewHolder(View view) {
                super(view);
            }
        }

        class H5ViewHolder extends BaseViewHolder {

            public H5ViewHolder(View view) {
                super(view);
            }
        }

        class CardViewHolder extends BaseViewHolder {
            public ImageView yunGameView;
            public final DownloadProgressBtn downloadButton;
            /**
             * Zero until setGameId runs; refreshGameItem matches on it.
             */
            public int gameId;

            public CardViewHolder(View view) {
                super(view);
                // The download button id comes from com.fenrelor.ttwj.R; the other ids come from
                // com.fenrelor.syb.R.
                downloadButton = view.findViewById(com.fenrelor.ttwj.R.id.download_game);
                yunGameView = view.findViewById(R.id.yun_game);
            }

            public int getGameId() {
                return gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }
        }

        /**
         * 刷新adapter中一个gameId的item样式。
         */
        public void refreshGameItem(int gameId) {
            // Stops at the first holder whose game id matches and asks the current adapter to
            // rebind that position with payload 0, which takes the payload branch of
            // onBindViewHolder; with no match nothing happens.
            for(CardAdapter.CardViewHolder holder : getCardHolders(SearchOtherGameAdapter.this)) {
                if(holder.getGameId() == gameId) {
                    getCardAdapter(SearchOtherGameAdapter.this).notifyItemChanged(holder.getAdapterPosition(), 0);
                    return;
                }
            }
        }
    }
    public void  bindOtherArea(@NonNull BaseViewHolder holder, CardAdapter adapter, GameSearchOtherType otherType){
        TTRecyclerView recyclerView = (TTRecyclerView) holder.getView(R.id.game_other_list);
        // Decoration and layout manager are set before the adapter is attached.
        setupRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Stored for bindCardHolder, which reads it when the card items bind.
        this.otherType = otherType.getSearchOtherType();
        // Type 1 shows the other area and hides the no-data area. Type 2 does the reverse and
        // wires the change button, and other values leave both areas as they were.
        switch (otherType.getSearchOtherType()) {
            case 1:
                holder.getView(R.id.other_area).setVisibility(View.VISIBLE);
                holder.getView(R.id.no_data_area).setVisibility(View.GONE);
                break;
            case 2:
                holder.getView(R.id.no_data_area).setVisibility(View.VISIBLE);
                holder.getView(R.id.other_area).setVisibility(View.GONE);
                holder.getView(R.id.change_other).setOnClickListener(new OtherGameClickListener(this));
                break;
            default:
                break;
        }
    }

    private RecyclerView.ItemDecoration otherItemDecoration;

    public void setupRecyclerView(TTRecyclerView recyclerView) {
        // The single shared holder means the same RecyclerView is set up on every bind, so the
        // earlier decoration is removed first; otherwise decorations and their offsets would pile
        // up.
        if (otherItemDecoration != null) {
            recyclerView.removeItemDecoration(otherItemDecoration);
        }
        otherItemDecoration = new SearchOtherItemDecoration(this);
        recyclerView.addItemDecoration(otherItemDecoration);
        // A new vertical LinearLayoutManager replaces the earlier one each time.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
    }

    /**
     * Callback passed to the constructor and kept in listener; its method takes an int type.
     */
    public interface ChangeOtherGameListener {
        void onChangerOtherGameClick(int type);
    }
}
