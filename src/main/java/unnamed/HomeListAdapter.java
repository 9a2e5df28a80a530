/*
 * Binds home-page list rows, each an optional section header plus one game card, and keeps each
 * row's download button in step with download events. While the adapter is attached to its window,
 * it registers a download listener with EventCenter under eventSource. Each event looks up the
 * attached holders in boundHolders by game id and asks the RecyclerView to rebind the matching
 * row. onBindViewHolder sets a row's game id, click listeners and button state from the download
 * manager, and an installed game overrides that state to open. When hideInstalledGames is set,
 * rows of installed games are hidden.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends BaseRecyclerAdapter<HomeListInfo, HomeListAdapter.HomeListViewHolder> {

    public Context context;
    public String pageSource;
    /**
     * The key under which the listener is registered on attach, so one removeSource call on detach
     * undoes it.
     */
    public final Object eventSource = new Object();
    public DownloadEventListener downloadListener = new DownloadEventListener();
    public interface OnItemLongClickListener {
        boolean onLongClick(View v, GameInfo info);
    }

    public OnItemLongClickListener longClickListener;

    /**
     * Holders currently attached to the window; these are the only rows that download events can
     * refresh.
     */
    public List<HomeListViewHolder> boundHolders = new ArrayList<>();
    /**
     * Reused on every dividerPaint call, which resets its width and color each time.
     */
    public Paint strokePaint = new Paint();


    public HomeListAdapter(Context context, String pageSource) {
        super();
        this.context = context;
        this.pageSource = pageSource;
    }

    /**
     * Records two tracking events keyed by name and one detailed log event keyed by id for a tap
     * on a game row.
     */
    public void onItemClick(int gameId, String gameName) {
        PageTracker.trackEvent("main_page_gamelist_into_detail", gameName);
        PageTracker.trackEvent("home_list_item_click", gameName);
        LogFacade.logEventDetailed("Game_Main_Page", "Game_Item_Click", String.valueOf(gameId));
    }

    public void onDownloadButtonClick(int gameId, String gameName) {
        PageTracker.trackEvent("main_page_game_list_click", gameName);
        LogFacade.logEventDetailed("Game_Main_Page", "Download_Button_Click", String.valueOf(gameId));
    }

    /**
     * Every handled event, including a failure after its toast, refreshes rows by game id through
     * refreshDownload. Restart events are ignored.
     */
    private class DownloadEventListener implements IGameEvent.IGameDownloadEvent {

        @Override
        public void onGameDownloadFailure(int gameId, int failureCode, int httpCode, String error) {
            UiUtils.toastError(context, httpCode, error);
            refreshDownload(HomeListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadPause(int gameId) {
            refreshDownload(HomeListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadProgress(int gameId, float percent, String downloadSpeedStr, String downloadSize) {
            refreshDownload(HomeListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadStateChange(int gameId) {
            refreshDownload(HomeListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadSuccess(int gameId) {
            refreshDownload(HomeListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadRestart(GameDownloadInfo info) {
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with removeSource in onDetachedFromWindow, so events reach the adapter only
        // between attach and detach.
        EventCenter.addHandlerWithSource(eventSource, downloadListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(eventSource);
    }

    /**
     * Scans the attached holders and rebinds only the first one with the game id, because of the
     * break. A game with no attached row causes no update. For example, with rows for games 7 and
     * 12 on screen, an event for 12 calls notifyItemChanged at that holder's adapter position.
     */
    public final void checkedUpdateDownload(int gameId) {
        for (HomeListViewHolder holder : boundHolders) {
            if (holder.getGameId() == gameId) {
                getAdapter().notifyItemChanged(holder.getAdapterPosition());
                break;
            }
        }
    }

    /**
     * Static bridge the inner DownloadEventListener uses to reach checkedUpdateDownload.
     */
    public static void refreshDownload(HomeListAdapter host, int gameId) {
        host.checkedUpdateDownload(gameId);
    }

    @Override
    @NonNull
    public HomeListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_list_layout,parent,false);
        return new HomeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeListViewHolder holder, @NonNull HomeListInfo horizonalItem) {
        // A row with no item or no game returns here, keeping whatever it showed before.
        if (horizonalItem == null || horizonalItem.getGameItemInfo() == null)
            return;
        // The header is hidden first so that a recycled view that was a head row does not keep its
        // header.
        HomeListViewHolder.getHeadView(holder).setVisibility(View.GONE);

        if (horizonalItem.isHead()) {
            HomeListViewHolder.getHeadView(holder).setVisibility(View.VISIBLE);
            HomeListViewHolder.getTitleView(holder).setText(horizonalItem.getTitle());
            HomeListViewHolder.getHeadView(holder).setOnClickListener(new HomeListMoreClickListener(this, horizonalItem));
        }
        // Foot rows drop the bottom divider and store true in the tag that dividerPaint reads.
        holder.setVisible(com.fenrelor.ttwj.R.id.divider_bottom, !horizonalItem.isFoot());
        holder.itemView.setTag(R.id.tag_container, horizonalItem.isFoot());
        GameInfo gameInfo = horizonalItem.getGameItemInfo();

        if (hideIfInstalled(holder, gameInfo) || gameInfo == null) {
            // A hidden row holds no game id, so a download event of the game it showed before
            // goes on to that game's own row.
            holder.setGameId(0);
            return;
        }
        holder.setGameId(gameInfo.getGameId());
        holder.getView(R.id.game_item).setOnClickListener(new GameItemClickListener2(this, gameInfo));
        holder.getView(R.id.game_item).setOnLongClickListener(new GameLongClickListener2(this, gameInfo));
        // Card content and package count are filled in by the shared GameCardBinder.
        GameCardBinder.bindGameItemWithTags(context, holder, gameInfo);
        GameCardBinder.bindPackageCount(context, holder, gameInfo);
        holder.downloadButton.setOnProgressBtnClickListener(new DownloadButtonClickListener2(this, gameInfo));
        holder.cloudIcon.setOnClickListener(new GameDetailClickListener2(this, gameInfo));

        GameDownloadInfo gameDownloadInfo = ServiceLocator.getService(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
        if (gameDownloadInfo != null) {
            int state = gameDownloadInfo.state;
            // STATE_YUN swaps the download button for the cloud icon. Any other state shows the
            // button with its state and progress.
            if (state == GameDownloadInfo.STATE_YUN) {
                holder.downloadButton.setVisibility(View.GONE);
                holder.cloudIcon.setVisibility(View.VISIBLE);
            } else {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.cloudIcon.setVisibility(View.GONE);
                holder.downloadButton.setState(gameDownloadInfo.state);
                // Progress is truncated to an int, so 42.9 shows as 42.
                holder.downloadButton.setProgress((int) gameDownloadInfo.progress);
            }
        } else {
            // With no download record, the button is shown in STATE_WAIT_DOWNLOAD.
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.cloudIcon.setVisibility(View.GONE);
            holder.downloadButton.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        }

        //如果安装包已经安装
        if (ServiceLocator.getService(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
            // Checked last, so an installed game always ends in STATE_OPEN with the button shown,
            // even over a STATE_YUN record.
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.cloudIcon.setVisibility(View.GONE);
            holder.downloadButton.setState(GameDownloadInfo.STATE_OPEN);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HomeListViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Removing the holder on detach keeps events from rebinding rows that are off screen.
        if (boundHolders.contains(holder))
            boundHolders.remove(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull HomeListViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The contains check keeps a holder from being listed twice.
        if (!boundHolders.contains(holder)) {
            boundHolders.add(holder);
        }
    }

    /**
     * Checks ApkInstaller only when hideInstalledGames is set and a game is present. In that case
     * it sets the row visible if the game is not installed, hides it otherwise, and returns
     * whether it hid the row. In every other case it leaves visibility untouched and returns
     * false.
     */
    public final boolean hideIfInstalled(HomeListViewHolder holder, GameInfo listInfo) {
        if (hideInstalledGames && listInfo != null) {
            boolean hide = ApkInstaller.isInstalled(listInfo.getGameBundleId());
            holder.setVisibility(!hide);
            return hide;
        }
        return false;
    }

    /**
     * False unless set, so by default no rows are hidden.
     */
    public boolean hideInstalledGames;

    @Override
    public Paint dividerPaint(HomeListViewHolder holder, int position, RecyclerView parent) {
        Boolean isFoot = (Boolean) holder.itemView.getTag(R.id.tag_container);
        // Foot rows get an 8dp transparent stroke as spacing after the section, and other rows get
        // width 0. A missing tag counts as not a foot row.
        strokePaint.setStrokeWidth(isFoot != null && isFoot ? UiUtils.dipToPx(context, 8) : 0);
        strokePaint.setColor(0x00000000);
        return strokePaint;
    }

    /**
     * Holds the header, title, download button and cloud icon views, plus the game id the row last
     * bound, which checkedUpdateDownload matches against.
     */
    public static class HomeListViewHolder extends BaseViewHolder {
        public TextView titleView;
        public View headView;
        public DownloadProgressBtn downloadButton;
        public ImageView cloudIcon;

        /**
         * 0 when the row shows no game, as set for hidden rows.
         */
        public int gameId;

        public HomeListViewHolder(View itemView) {
            super(itemView);

            titleView =  itemView.findViewById(R.id.tv_title);
            headView = itemView.findViewById(R.id.list_head);
            downloadButton = itemView.findViewById(com.fenrelor.ttwj.R.id.download_game);
            cloudIcon = itemView.findViewById(R.id.yun_game);
        }

        public static View getHeadView(HomeListViewHolder host) {
            return host.headView;
        }

        public static TextView getTitleView(HomeListViewHolder host) {
            return host.titleView;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }

    public static OnItemLongClickListener getLongClickListener(HomeListAdapter adapter) {
        return adapter.longClickListener;
    }
    public static Context contextOf(HomeListAdapter adapter) {
        return adapter.context;
    }
}
