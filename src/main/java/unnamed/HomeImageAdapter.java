/*
 * Binds home-page image cards, each a promo image with a game row below it, and keeps each row's
 * action button in step with download events. It records which holders are on screen and registers
 * a download listener with the event center while attached to the window. Each event for a game id
 * refreshes the matching visible row. Clicks on the image, the game area, the icon and the H5
 * start button all come to this adapter, which routes them by view id using tags set at bind time.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.ArrayList;
import java.util.List;

public class HomeImageAdapter extends BaseRecyclerAdapter<HomeImageInfo, HomeImageAdapter.HomeImageViewHolder>
        implements View.OnClickListener {

    /**
     * Private key for the download listener's registration, so detaching can remove the handlers
     * added under it.
     */
    private final Object eventSource = new Object();

    private Activity activity;
    private DownloadEventListener downloadListener = new DownloadEventListener();
    /**
     * Holders currently on screen; only these are searched when a download event arrives.
     */
    private List<HomeImageViewHolder> attachedHolders = new ArrayList<>();
    private HomeImageInfo currentImageInfo;

    public HomeImageAdapter(Activity context) {
        this.activity = context;
    }

    public static Activity getActivity(HomeImageAdapter adapter) {
        return adapter.activity;
    }

    static class HomeImageViewHolder extends BaseViewHolder {

        /**
         * Game shown by this holder; it is set on every bind and compared with download event ids.
         */
        int gameId;

        public DownloadProgressBtn downloadBtn;

        public HomeImageViewHolder(View itemView) {
            super(itemView);
            downloadBtn = (DownloadProgressBtn) itemView.findViewById(com.fenrelor.ttwj.R.id.download_game);
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull HomeImageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The contains check keeps a holder from being listed twice if attach is reported again.
        if (!attachedHolders.contains(holder)) {
            attachedHolders.add(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HomeImageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (attachedHolders.contains(holder)) {
            attachedHolders.remove(holder);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes only while attached, and the detach method removes the subscription again, so
        // these two must stay paired.
        EventCenter.addHandlerWithSource(eventSource, downloadListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(eventSource);
    }

    /**
     * Refreshes the row for a game only if it is on screen. E.g. an event for game 42 with holders
     * for 17 and 42 attached causes one notifyItemChanged at the 42 row's position, and that
     * rebind reads the latest download state. Off-screen rows pick up the state when they are next
     * bound.
     */
    private void checkedUpdateDownload(int gameId) {
        for (HomeImageViewHolder holder : attachedHolders) {
            if (holder.getGameId() == gameId) {
                getAdapter().notifyItemChanged(holder.getAdapterPosition());
                // Stops at the first match, so if two visible rows show the same game only one of
                // them is refreshed.
                break;
            }
        }
    }

    private class DownloadEventListener implements IGameEvent.IGameDownloadEvent {

        @Override
        public void onGameDownloadRestart(GameDownloadInfo info) {

        }

        @Override
        public void onGameDownloadProgress(int gameId, float percent, String speed, String size) {
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadSuccess(int gameId) {
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadFailure(int gameId, int curTry, int errorCode, String errorMsg) {
            // Shows the error toast first, then refreshes the row like the other events.
            UiUtils.toastError(activity, errorCode, errorMsg);
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadStateChange(int gameId) {
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadPause(int gameId) {
            checkedUpdateDownload(gameId);
        }

    }

    @Override
    @NonNull
    public HomeImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeImageViewHolder(inflater.inflate(R.layout.item_home_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeImageViewHolder viewHolder, @NonNull final HomeImageInfo homeImageInfo) {
        currentImageInfo = homeImageInfo;
        final GameInfo gameInfo = homeImageInfo.getGameItemInfo().getGameInfo();

        // Tags hold what each click needs: the jump URL on the image, and the game info on the
        // icon and the game container. onClick reads them back.
        viewHolder.setTag(skin.support.R.id.image, homeImageInfo.getGameItemInfo().getJumpUrl());
        viewHolder.setTag(com.fenrelor.ttwj.R.id.game_icon, gameInfo);
        viewHolder.setTag(R.id.game_container, gameInfo);
        viewHolder.setOnClickListener(R.id.game_container, this);
        viewHolder.setOnClickListener(skin.support.R.id.image, this);
        viewHolder.setOnClickListener(com.fenrelor.ttwj.R.id.game_icon, this);

        // Builds a thumbnail URL from the promo image URL and loads it with no placeholder image.
        String thumbnailImageUrl = ImageUrlBuilder.buildThumbnailUrl(720, 70, homeImageInfo.getGameItemInfo().getImageUrl());
        ServiceLocator.getService(ImageLoader.class).loadIconWithoutPlaceHolder(activity, thumbnailImageUrl, (SimpleDraweeView) viewHolder.getView(skin.support.R.id.image));
        GameCardBinder.bindGameItemWithTags(
                activity,
                viewHolder,
                gameInfo
        );

        viewHolder.setGameId(gameInfo.getGameId());

        // All three action views are hidden first and then exactly one is shown by game type, so a
        // recycled row never shows two.
        viewHolder.downloadBtn.setVisibility(View.GONE);
        viewHolder.getView(R.id.attention_game).setVisibility(View.GONE);
        viewHolder.getView(R.id.start_game_h5).setVisibility(View.GONE);
        // H5 games get a start button tagged with game id and bundle id. Attention-type games show
        // the follow view, and all other games get the download button.
        if (gameInfo.isH5Game()){
            viewHolder.getView(R.id.start_game_h5).setVisibility(View.VISIBLE);
            viewHolder.setTag(R.id.start_game_h5, R.id.game_id, gameInfo.getGameId());
            viewHolder.setTag(R.id.start_game_h5, R.id.bundle_id, gameInfo.getGameBundleId());
            viewHolder.setOnClickListener(R.id.start_game_h5, this);
        } else if (gameInfo.isAttentionGameType()){
            viewHolder.getView(R.id.attention_game).setVisibility(View.VISIBLE);
        } else {
            viewHolder.downloadBtn.setVisibility(View.VISIBLE);
            viewHolder.downloadBtn.setOnProgressBtnClickListener(new HomeImageDownloadClickListener(this, gameInfo));
            // A saved download record sets the button's state and progress; with no record the
            // button starts in the waiting-to-download state.
            GameDownloadInfo gameDownloadInfo = ServiceLocator.getService(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
            if (gameDownloadInfo != null) {
                Log.d("HomeImageProvider", "gameDownload: progress"+gameDownloadInfo.progress);
                viewHolder.downloadBtn.setState(gameDownloadInfo.state);
                viewHolder.downloadBtn.setProgress((int) gameDownloadInfo.progress);
            } else {
                viewHolder.downloadBtn.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
            }

            // An installed package overrides any state set above and shows the open state.
            if (ServiceLocator.getService(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
                viewHolder.downloadBtn.setState(GameDownloadInfo.STATE_OPEN);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Container and icon clicks open game details. Image clicks log a promo click and then
        // open the jump URL in a web view, and the H5 button opens the game. Each case checks the
        // tag's type first, so a missing or wrong tag opens nothing.
        switch (view.getId()) {
            case R.id.game_container:
            case com.fenrelor.ttwj.R.id.game_icon:
                if (view.getTag() instanceof GameInfo) {
                    GameInfo gameInfo = (GameInfo) view.getTag();
                    NavigationUtil.getInstance().toGameDetailInfo(activity, gameInfo.getGameId(), gameInfo, "首页-列表-图片类型");
                }
                break;
            case skin.support.R.id.image:
                reportGeneralizationClick();
                if (view.getTag() instanceof String) {
                    NavigationUtil.getInstance().toWebView(activity, (String) view.getTag());
                }
                break;
            case R.id.start_game_h5:
                // Both tags must be present with the right types, or the click is ignored.
                if (!(view.getTag(R.id.game_id) instanceof Integer) || !(view.getTag(R.id.bundle_id) instanceof String)) {
                    return;
                }
                Integer gameId  = (Integer) view.getTag(R.id.game_id);
                String bundleId = (String) view.getTag(R.id.bundle_id);
                ServiceLocator.getService(AppService.class).openGame(activity, gameId, bundleId);
                break;
            default:
                break;
        }
    }

    /**
     * 上报推广图点击事件
     */
    private void reportGeneralizationClick() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Generalization_Diagram_Click");
    }
}
