/*
 * Recycler adapter that shows game cards with either a download button or a cloud-game button.
 * Binding wires per-item click listeners and derives the button from the download manager's record
 * and the installed state. While the adapter is attached to a window it registers a download-event
 * handler under its own source object. Each event refreshes the one attached holder showing that
 * game, found through a list kept by the view attach and detach callbacks. Click tracking turns
 * the page name into analytics events.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter2 extends BaseRecyclerAdapter<GameInfo, GameListAdapter2.ViewHolder> {
    public Context context;
    /**
     * Read by item listeners through longClickListenerOf; no constructor sets it, so it stays null
     * until assigned.
     */
    public ItemLongClickListener longClickListener;
    /**
     * When true, checkHidden hides cards whose app is installed; the two-argument constructor
     * leaves it false.
     */
    public boolean hideInstalled;
    /**
     * Chooses which tracking events fire; it is compared with fixed page names and must not be
     * null when tracking runs.
     */
    public String pageName;
    /**
     * Holders now on screen, without duplicates; checkedUpdateDownload searches it to turn a game
     * id into an adapter position.
     */
    public List<ViewHolder> attachedHolders = new ArrayList<>();
    public boolean showPackageCount;
    /**
     * Key for the download handler's registration, so onDetachedFromWindow can remove it by the
     * same object.
     */
    public final Object eventSource = new Object();
    public DownloadEventListener downloadEventListener = new DownloadEventListener();

    public static class ViewHolder extends BaseViewHolder {
        public DownloadProgressBtn downloadButton;
        public ImageView yunGameButton;
        /**
         * Game id of the last item bound to this holder, 0 before any bind; download events are
         * matched against it.
         */
        public int gameId;

        public ViewHolder(View view) {
            super(view);
            this.downloadButton = (DownloadProgressBtn) view.findViewById(com.fenrelor.ttwj.R.id.download_game);
            this.yunGameButton = (ImageView) view.findViewById(R.id.yun_game);
        }

        public int getGameId() {
            return this.gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }

    public interface ItemLongClickListener {
        boolean onLongClick(View view, GameInfo gameInfo);
    }

    public GameListAdapter2(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
    }

    public GameListAdapter2(Context context, String pageName, boolean hideInstalled, boolean showPackageCount) {
        this.context = context;
        this.pageName = pageName;
        this.hideInstalled = hideInstalled;
        this.showPackageCount = showPackageCount;
    }

    /**
     * These static accessors let the listener classes reach the context and long-click listener
     * and refresh a card.
     */
    public static Context contextOf(GameListAdapter2 adapter) {
        return adapter.context;
    }

    public static ItemLongClickListener longClickListenerOf(GameListAdapter2 adapter) {
        return adapter.longClickListener;
    }

    public static void updateDownload(GameListAdapter2 adapter, int gameId) {
        adapter.checkedUpdateDownload(gameId);
    }

    /**
     * Refreshes only the first attached holder with a matching id; if none matches nothing
     * happens, and an off-screen item picks up the new state when it is next bound.
     */
    public final void checkedUpdateDownload(int gameId) {
        for (ViewHolder holder : this.attachedHolders) {
            if (holder.getGameId() == gameId) {
                getAdapter().notifyItemChanged(holder.getAdapterPosition());
                return;
            }
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_game_card_v2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfo gameInfo) {
        // Hidden items and null games skip all binding, so a hidden holder keeps the listeners
        // from its previous bind.
        if (!checkHidden(holder, gameInfo) && gameInfo != null) {
            // Stored before anything else so later download events for this game find this holder.
            holder.setGameId(gameInfo.getGameId());
            holder.itemView.setOnClickListener(new GameSearchClickListener(this, gameInfo));
            holder.itemView.setOnLongClickListener(new GameLongClickListener(this, gameInfo));
            GameCardBinder.bindGameItemWithTags(this.context, holder, gameInfo);
            if (this.showPackageCount) {
                GameCardBinder.bindPackageCount(this.context, holder, gameInfo);
            }
            holder.downloadButton.setOnProgressBtnClickListener(new GameCardDownloadClickListener(this, gameInfo));
            holder.yunGameButton.setOnClickListener(new YunGameClickListener(this, gameInfo));
            // A null record means the manager has no download for this game.
            GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
            // STATE_YUN swaps the download button for the cloud-game button. Any other known state
            // shows the button with that state and its progress, truncated to int. An unknown
            // download shows STATE_WAIT_DOWNLOAD.
            if (downloadInfo != null) {
                if (downloadInfo.state == GameDownloadInfo.STATE_YUN) {
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.yunGameButton.setVisibility(View.VISIBLE);
                } else {
                    holder.downloadButton.setVisibility(View.VISIBLE);
                    holder.yunGameButton.setVisibility(View.GONE);
                    holder.downloadButton.setState(downloadInfo.state);
                    holder.downloadButton.setProgress((int) downloadInfo.progress);
                }
            } else {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.yunGameButton.setVisibility(View.GONE);
                holder.downloadButton.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
            }
            // Runs last, so an installed game always shows STATE_OPEN on the download button,
            // overriding the branches above, including STATE_YUN.
            if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.yunGameButton.setVisibility(View.GONE);
                holder.downloadButton.setState(GameDownloadInfo.STATE_OPEN);
            }
        }
    }

    /**
     * Calls the onGameClick hook first, then fires at most one PageTracker event, chosen by exact
     * page name or by a four-character prefix, then each detailed log whose page name matches
     * exactly. Example: "专题详情-abc" is longer than four characters with that prefix, so it gets the
     * theme-detail tracker event but not the Seminar_Detail_Page log, which needs the exact name;
     * "专题详情" alone has length 4 and gets only the log.
     */
    public void trackItemClick(int gameId, String gameName) {
        onGameClick(gameId, gameName);
        if (this.pageName.equals("首页-游戏列表")) {
            PageTracker.trackEvent("homelist_page_game_detail", gameName);
        } else if (this.pageName.equals("今日推荐")) {
            PageTracker.trackEvent("today_recomm_list_into_detail", gameName);
        } else if (this.pageName.length() > 4 && this.pageName.substring(0, 4).equals("专题详情")) {
            PageTracker.trackEvent("theme_detail_list_into_detail", gameName);
        }
        if ("分类更多".equals(this.pageName)) {
            LogFacade.logEventDetailed("Classify_List_Page", "Game_Item_Click", String.valueOf(gameId));
        }
        if ("充值礼包详情".equals(this.pageName)) {
            LogFacade.logEventDetailed("GameGift_Detail_Page", "Game_Item_Click", String.valueOf(gameId));
        }
        if ("排行榜".equals(this.pageName)) {
            LogFacade.logEventDetailed("Game_Rank_Page", "Game_Item_Click", String.valueOf(gameId));
        }
        if ("游戏推荐列表".equals(this.pageName)) {
            LogFacade.logEventDetailed("Game_Recommend_Page", "Game_Item_Click", String.valueOf(gameId));
        }
        if ("专题详情".equals(this.pageName)) {
            LogFacade.logEventDetailed("Seminar_Detail_Page", "Game_Item_Click", String.valueOf(gameId));
        }
    }

    // Hides the item when installed games are to be hidden; returns whether it was hidden.
    public final boolean checkHidden(ViewHolder holder, GameInfo gameInfo) {
        // With hiding on, visibility is set on every bind, so a recycled holder hidden for an
        // installed game shows again when bound to a game that is not installed.
        if (!this.hideInstalled || gameInfo == null) {
            return false;
        }
        boolean installed = ApkInstaller.isAppInstalled(gameInfo.getGameBundleId());
        holder.setVisibility(!installed);
        return installed;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow so download events stop reaching this
        // adapter once it leaves the window.
        EventCenter.addHandlerWithSource(this.eventSource, this.downloadEventListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(this.eventSource);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The contains check keeps a holder from being listed twice if attach is reported again.
        if (!this.attachedHolders.contains(holder)) {
            this.attachedHolders.add(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (this.attachedHolders.contains(holder)) {
            this.attachedHolders.remove(holder);
        }
    }

    /**
     * Hooks for subclasses with their own tracking, told of every tracked item or download click
     * with the same values the tracking gets.
     */
    public void onGameClick(int gameId, String gameName) {
    }

    public void onDownloadClick(int gameId, String gameName) {
    }

    /**
     * Same page-name selection as trackItemClick, including the prefix rule, but with
     * download-click event names; the onDownloadClick hook runs first.
     */
    public void trackDownloadClick(int gameId, String gameName) {
        onDownloadClick(gameId, gameName);
        if (this.pageName.equals("首页-游戏列表")) {
            PageTracker.trackEvent("homelist_page_game_click", gameName);
        } else if (this.pageName.equals("今日推荐")) {
            PageTracker.trackEvent("today_recomm_list_download_click", gameName);
        } else if (this.pageName.length() > 4 && this.pageName.substring(0, 4).equals("专题详情")) {
            PageTracker.trackEvent("theme_detail_list_download_click", gameName);
        }
        if ("充值礼包详情".equals(this.pageName)) {
            LogFacade.logEventDetailed("GameGift_Detail_Page", "Download_Button_Click", String.valueOf(gameId));
        }
        if ("分类更多".equals(this.pageName)) {
            LogFacade.logEventDetailed("Classify_List_Page", "Download_Button_Click", String.valueOf(gameId));
        }
        if ("排行榜".equals(this.pageName)) {
            LogFacade.logEventDetailed("Game_Rank_Page", "Download_Button_Click", String.valueOf(gameId));
        }
        if ("游戏推荐列表".equals(this.pageName)) {
            LogFacade.logEventDetailed("Game_Recommend_Page", "Download_Button_Click", String.valueOf(gameId));
        }
        if ("专题详情".equals(this.pageName)) {
            LogFacade.logEventDetailed("Seminar_Detail_Page", "Download_Button_Click", String.valueOf(gameId));
        }
    }

    /**
     * Each event that carries a game id refreshes that game's visible card; a failure also toasts
     * the error from its status code and message.
     */
    private class DownloadEventListener implements IGameEvent.IGameDownloadEvent {
        public DownloadEventListener() {
        }

        @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
        public void onGameDownloadFailure(int gameId, int errorCode, int statusCode, String message) {
            UiUtils.toastError(GameListAdapter2.contextOf(GameListAdapter2.this), statusCode, message);
            GameListAdapter2.updateDownload(GameListAdapter2.this, gameId);
        }

        @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
        public void onGameDownloadPause(int gameId) {
            GameListAdapter2.updateDownload(GameListAdapter2.this, gameId);
        }

        @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
        public void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String progressDesc) {
            GameListAdapter2.updateDownload(GameListAdapter2.this, gameId);
        }

        /**
         * Restart events leave the cards unchanged.
         */
        @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
        public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
        }

        @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
        public void onGameDownloadStateChange(int gameId) {
            GameListAdapter2.updateDownload(GameListAdapter2.this, gameId);
        }

        @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
        public void onGameDownloadSuccess(int gameId) {
            GameListAdapter2.updateDownload(GameListAdapter2.this, gameId);
        }
    }
}
