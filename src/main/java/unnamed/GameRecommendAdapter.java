/*
 * Binds each GameInfoList as one recommendation card. The card holds a three-column child grid of
 * at most six games, plus a refresh control. While the adapter is attached, it listens for
 * download events and asks the child adapter to redraw the item whose game id matches.
 * bindDownloadButton sets a download button's state from the download manager and the installed
 * check.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.ArrayList;
import java.util.List;

public class GameRecommendAdapter extends BaseRecyclerAdapter<GameInfoList, BaseViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Replaced on every bind, so it holds the child adapter of the most recently bound card.
     * Download updates notify only that adapter.
     */
    public NailAdapterBase nailAdapter;
    public View.OnClickListener clickListener;
    public Animation loadingAnimation;
    /**
     * Searched by checkedUpdateDownload. Each holder's itemView must carry an int tag under
     * R.id.game_id, or the unboxing cast fails.
     */
    public List<RecyclerView.ViewHolder> holders = new ArrayList<>();

    public GameRecommendAdapter(Context context, View.OnClickListener clickListener) {
        super();
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Registered only between onAttachedToWindow and onDetachedFromWindow, so no download events
     * arrive while detached.
     */
    public DownloadEventListener downloadListener = new DownloadEventListener();

    /**
     * Every event except restart ends in checkedUpdateDownload. A failure also shows a toast with
     * the error code and description first.
     */
    private class DownloadEventListener implements IGameEvent.IGameDownloadEvent {

        @Override
        public void onGameDownloadPause(int gameId) {
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
        }

        @Override
        public void onGameDownloadFailure(int gameId, int failureType, int errorCode, String errorDesc) {
            UiUtils.toastError(context, errorCode, errorDesc);
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadProgress(int gameId, float progress, String speed, String remainingTime) {
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadSuccess(int gameId) {
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadStateChange(int gameId) {
            checkedUpdateDownload(gameId);
        }
    }

    /**
     * Stops at the first holder tagged with this game id and notifies that holder's adapter
     * position. When nailAdapter is null, matches are skipped and nothing is redrawn.
     */
    public final void checkedUpdateDownload(int gameId) {
        for (RecyclerView.ViewHolder holder : holders) {
            if ((int)holder.itemView.getTag(R.id.game_id) == gameId) {
                if (nailAdapter != null) {
                    int position = holder.getAdapterPosition();
                    nailAdapter.notifyItemChanged(position);
                    break;
                }
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered with this adapter as its source, so removeSource on detach drops exactly this
        // handler.
        EventCenter.addHandlerWithSource(this, downloadListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(this);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, @NonNull GameInfoList data) {
        // A null or empty list only hides the refresh control; the child grid keeps whatever
        // adapter it last had.
        if(data == null || data.getGameInfoList().isEmpty()){
            baseViewHolder.getView(R.id.refresh_container).setVisibility(View.GONE);
        } else {
            // Only the first card has its refresh-icon animation cleared when it is rebound.
            if(baseViewHolder.getAdapterPosition() == 0) {
                baseViewHolder.getView(R.id.refresh_view).clearAnimation();
            }

            baseViewHolder.getView(R.id.refresh_container).setOnClickListener(new RefreshAnimationClickListener(this, baseViewHolder));

            // The truncated list is written back into data. For example, 9 games leave the first 6
            // stored, and later binds see 6.
            if(data.getGameInfoList().size() > 6){
                data.setGameInfoList(data.getGameInfoList().subList(0,6));
            }
            // Because the list was just capped at 6, the refresh control shows only when exactly 6
            // games remain; 5 or fewer hide it.
            baseViewHolder.getView(R.id.refresh_container).setVisibility(data.getGameInfoList().size() >= 6 ? View.VISIBLE : View.GONE);

            RecyclerView childRecycler = (RecyclerView) baseViewHolder.getView(com.fenrelor.ttwj.R.id.recycler_view);
            // A new child adapter is made on every bind. It receives this adapter and the whole
            // data object, not just the game list.
            nailAdapter = new GameListAdapter3(this,context, R.layout.item_game_nail_width_full,data.getGameInfoList(), data);
            childRecycler.setAdapter(nailAdapter);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_game_recommend_grid, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(itemView);

        RecyclerView childRecycler = (RecyclerView) baseViewHolder.getView(com.fenrelor.ttwj.R.id.recycler_view);
        // Three columns with 29dp spacing lay out the six games as two rows of three.
        GridLayoutManager manager = new GridLayoutManager(context,3);
        childRecycler.setLayoutManager(manager);
        childRecycler.addItemDecoration(new GridSpacingDecoration(3, UiUtils.dipToPx(context, 29f), true));
        childRecycler.addItemDecoration(new SpacingItemDecoration(this));
        // Reloaded for every new holder, so the field always holds the animation from the most
        // recent holder creation.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_loading);

        return baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Only item_container clicks navigate; the view must carry the game id tag, which is read
        // as an int.
        if(v.getId() == R.id.item_container) {
            int gameId = (int)v.getTag(R.id.game_id);
            NavigationUtil.getInstance().toGameDetailInfo(context, gameId, null, "预约推荐","book_game_recommend");
        }
    }

    /**
     * The installed check runs last, so STATE_OPEN overrides any download state. Progress is
     * truncated to int, so 42.9 shows as 42.
     */
    public void bindDownloadButton(DownloadProgressBtn downloadProgressBtn, GameInfo gameInfo) {
        downloadProgressBtn.setOnProgressBtnClickListener(new DownloadClickListener2(this, gameInfo));

        // With no download info the button shows the wait-download state and its progress is left
        // as it was.
        GameDownloadInfo info = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
        if (info != null) {
            downloadProgressBtn.setState(info.state);
            downloadProgressBtn.setProgress((int) info.progress);
        } else {
            downloadProgressBtn.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        }

        if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
            downloadProgressBtn.setState(GameDownloadInfo.STATE_OPEN);
        }
    }
}
