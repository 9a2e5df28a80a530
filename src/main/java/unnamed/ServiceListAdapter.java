/*
 * Binds game server list rows and keeps each row's download button in step with download events.
 * The adapter is its own click listener: row and H5 start-button taps carry a game id, name or
 * bundle id in view tags set during binding, and onClick reads them back. While attached to the
 * window, it registers ServiceDownloadEventListener with EventCenter under eventSource, and each
 * event refreshes every attached holder showing that game. Button state comes from the download
 * manager, an installed game overrides it to open, and H5 games swap the button for a start
 * button.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends BaseRecyclerAdapter<GameServiceInfo, ServiceListAdapter.ServiceViewHolder> implements View.OnClickListener{

    /**
     * Gives the list title used to choose the tracking event, and runs the primary action when a
     * row is tapped.
     */
    public ServiceListProcessor handler;
    /**
     * Holders attached to the window; only these can be rebound by download events.
     */
    public List<ServiceViewHolder> holders = new ArrayList<>();
    public final Object eventSource = new Object();

    public ServiceDownloadEventListener downloadListener = new ServiceDownloadEventListener();

    public ServiceListAdapter(Activity context, ServiceListProcessor listProcessor) {
        super();
        activity = context;
        handler = listProcessor;
    }

    public Activity activity;

    /**
     * The second argument is the bundle id that onClick reads from the H5 button's tag.
     */
    public final void onOnlinePlayClick(int gameId, String name) {
        ServiceLocator.getService(AppService.class).openGame(activity, gameId, name);
        LogFacade.logEventDetailed("NewService_List_Page", "Online_Play_Click", String.valueOf(gameId));
    }

    /**
     * Hands the tap to the processor's primary action, then logs it by game id.
     */
    public final void onGameItemClick(int gameId, String name) {
        handler.onPrimaryAction(activity, gameId, name);
        LogFacade.logEventDetailed("NewService_List_Page", "Game_Item_Click", String.valueOf(gameId));
    }

    public final void onDownloadButtonClick(int gameId, String gameName) {
        // Titles "today" and "tomorrow" each record their own tracking event; any other title
        // records only the detailed log. getTitle must not return null, since equals is called on
        // it.
        if(handler.getTitle().equals("today")){
            PageTracker.trackEvent("game_rank_today_download", gameName);
        } else if (handler.getTitle().equals("tomorrow")){
            PageTracker.trackEvent("game_rank_tomorrow_download", gameName);
        }
        LogFacade.logEventDetailed("NewService_List_Page", "Download_Button_Click", String.valueOf(gameId));
    }

    /**
     * Holds the row's views and the game id it last bound, which checkedUpdateDownload matches
     * against.
     */
    static class ServiceViewHolder extends BaseViewHolder {
        public SimpleDraweeView icon;
        public TextView nameView;
        public TextView serviceNameView;
        public TextView discountView;
        public DownloadProgressBtn downloadButton;

        public int gameId;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(com.fenrelor.ttwj.R.id.game_icon);
            nameView = itemView.findViewById(com.fenrelor.ttwj.R.id.game_name);
            serviceNameView = itemView.findViewById(R.id.service_name);
            discountView = itemView.findViewById(com.fenrelor.ttwj.R.id.game_discount);
            downloadButton =  itemView.findViewById(com.fenrelor.ttwj.R.id.download_game);
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }

    /**
     * Every handled event, including a failure after a toast on the activity, refreshes rows by
     * game id. Restart events are ignored.
     */
    private class ServiceDownloadEventListener implements IGameEvent.IGameDownloadEvent {

        @Override
        public void onGameDownloadFailure(int gameId, int failureCode, int httpCode, String error) {
            UiUtils.toastError(activity, httpCode, error);
            refreshDownloadState(ServiceListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadPause(int gameId) {
            refreshDownloadState(ServiceListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadProgress(int gameId, float percent, String downloadSpeedStr, String downloadSize) {
            refreshDownloadState(ServiceListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadStateChange(int gameId) {
            refreshDownloadState(ServiceListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadSuccess(int gameId) {
            refreshDownloadState(ServiceListAdapter.this, gameId);
        }

        @Override
        public void onGameDownloadRestart(GameDownloadInfo info) {
        }
    }

    /**
     * Static bridge the inner listener uses to reach checkedUpdateDownload.
     */
    public static void refreshDownloadState(ServiceListAdapter adapter, int gameId) {
        adapter.checkedUpdateDownload(gameId);
    }

    public static void downloadButtonClick(ServiceListAdapter adapter, int gameId, String gameName) {
        adapter.onDownloadButtonClick(gameId, gameName);
    }

    public static Activity activityOf(ServiceListAdapter adapter) {
        return adapter.activity;
    }


    public final void checkedUpdateDownload(int gameId) {
        // There is no break, so every attached holder with the id is rebound; if two servers of
        // game 7 are on screen, both rows refresh.
        for (ServiceViewHolder holder : holders) {
            if (holder.getGameId() == gameId) {
                getAdapter().notifyItemChanged(holder.getAdapterPosition());
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with removeSource in onDetachedFromWindow, so the listener is registered only
        // while the adapter is attached.
        EventCenter.addHandlerWithSource(eventSource, downloadListener);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(eventSource);
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ServiceViewHolder(inflater.inflate(R.layout.item_service_info,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, @NonNull GameServiceInfo serviceInfo) {
        // Set first, so a later event for this game finds the holder.
        holder.setGameId(serviceInfo.getGameId());
        GameCardBinder.bindServiceItem(activity, holder, serviceInfo);
        holder.serviceNameView.setText(serviceInfo.getGameServiceName());
        // The row's taps go to this adapter's onClick, which reads the game id and name back from
        // these tag keys, so the keys must match there.
        holder.setOnClickListener(R.id.item, this);
        holder.setTag(R.id.item,R.id.game_id,serviceInfo.getGameId());
        holder.setTag(R.id.item,com.fenrelor.ttwj.R.id.game_name,serviceInfo.getGameName());
        holder.downloadButton.setOnProgressBtnClickListener(new DownloadButtonListener(this, serviceInfo));
        // The record's state and progress drive the button, with progress truncated to an int.
        GameDownloadInfo gameDownloadInfo = ServiceLocator.getService(DownloadManager2.class).getDownloadInfo(serviceInfo.getGameId());
        if (gameDownloadInfo != null){
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setState(gameDownloadInfo.state);
            holder.downloadButton.setProgress((int) gameDownloadInfo.progress);
        } else {
            holder.downloadButton.setVisibility(View.VISIBLE);
            // With no download record, the button starts in STATE_WAIT_DOWNLOAD.
            holder.downloadButton.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        }
        //如果安装包已经安装
        if (ServiceLocator.getService(DownloadManager2.class).isGameInstalled(serviceInfo.getGameBundleId())){
            // An installed game shows STATE_OPEN whatever the record says.
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setState(GameDownloadInfo.STATE_OPEN);
        }

        // Checked last, so an H5 game hides the button even when installed, and a non-H5 game
        // always shows it.
        if (serviceInfo.isH5()){
            holder.downloadButton.setVisibility(View.GONE);
            holder.setVisible(R.id.start_game_h5,true);
        }else {
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.start_game_h5,false);
        }
        // These tags give onClick the game id and bundle id that it passes on to
        // onOnlinePlayClick.
        holder.setTag(R.id.start_game_h5,R.id.game_id,serviceInfo.getGameId());
        holder.setTag(R.id.start_game_h5,R.id.bundle_id,serviceInfo.getGameBundleId());
        holder.setOnClickListener(R.id.start_game_h5,this);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ServiceViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holders.add(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ServiceViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detached rows are dropped so events do not rebind rows that are off screen.
        holders.remove(holder);
    }

    @Override
    public void onClick(View view) {
        // Tag keys match those set in onBindViewHolder: the row carries game id and name, and the
        // H5 button carries game id and bundle id. The game id tag must be set, since it is
        // unboxed to an int.
        switch (view.getId()){
            case R.id.item:
                onGameItemClick((Integer) view.getTag(R.id.game_id),(String)view.getTag(com.fenrelor.ttwj.R.id.game_name));
                break;
            case R.id.start_game_h5:
                onOnlinePlayClick((Integer) view.getTag(R.id.game_id),(String) view.getTag(R.id.bundle_id));
                break;
            default:
                break;
        }
    }
}
