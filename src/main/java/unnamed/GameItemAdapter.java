/*
 * Binds a single game card whose download button follows the download manager's state for that
 * game. While the adapter is attached to a window it listens for download events under the lock
 * key. Each event carries a game id, and checkedUpdateDownload refreshes the card only when that
 * id matches the id tagged on the last bound holder; the refresh rebinds the button from the
 * current state.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public final class GameItemAdapter extends BaseHolderAdapter<GameInfo, BaseViewHolder> {
    /**
     * The holder from the latest bindItem call; it is null until the first bind, and until then
     * events refresh nothing.
     */
    public BaseViewHolder lastHolder;
    public final Context context;
    /**
     * Key object for EventCenter: the listener is added under it on attach and removed by the same
     * key on detach, so events stop reaching the card once it leaves the window.
     */
    public final Object lock;
    public final DownloadEventListener downloadListener;

    public GameItemAdapter(Context context) {
        super(buildItemViewConfig());
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.lock = new Object();
        this.downloadListener = new DownloadEventListener();
    }

    private static AdapterLayoutConfig buildItemViewConfig() {
        AdapterLayoutConfig.Builder builder = new AdapterLayoutConfig.Builder();
        builder.setLayoutId(R.layout.item_game_card_props);
        return builder.build();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Example: if the bound card was tagged with id 42, an event for 42 calls notifyItemChanged at
     * the holder's adapter position and bindItem runs again, while an event for 7 does nothing.
     * The tag is read from the game_name view, so bindItem must set it before any event can match.
     */
    public final void checkedUpdateDownload(int gameId) {
        BaseViewHolder holder = this.lastHolder;
        if (holder != null) {
            if (holder == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            View gameName = holder.getView(com.fenrelor.ttwj.R.id.game_name);
            Object tag = gameName != null ? gameName.getTag() : null;
            if (Intrinsics.areEqual(tag, Integer.valueOf(gameId))) {
                RecyclerView.Adapter adapter = this.getAdapter();
                RecyclerView.ViewHolder viewHolder = this.lastHolder;
                if (viewHolder == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                adapter.notifyItemChanged(viewHolder.getAdapterPosition());
            }
        }

    }

    public final void trackDownloadClick() {
        LogFacade.logEvent("InGameItem_List_Page", "Download_Button_Click");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows the window: the listener is added here and removed in
        // onDetachedFromWindow, so the adapter gets events only while it is attached.
        EventCenter.addHandlerWithSource(this.lock, this.downloadListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(this.lock);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (this.getData() != null) {
            GameInfo gameInfo = this.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameInfo");
            // checkedUpdateDownload compares against this game id tag, so it is set before the
            // holder is recorded and the card is drawn.
            holder.setTag(com.fenrelor.ttwj.R.id.game_name, Integer.valueOf(gameInfo.getGameId()));
            this.lastHolder = holder;
            GameCardBinder.bindGameItemWithTags(this.context, holder, gameInfo);
            DownloadProgressBtn gameDownload = (DownloadProgressBtn) holder.getView(com.fenrelor.ttwj.R.id.download_game);
            // A new click listener is made on every bind so that it carries the current gameInfo.
            gameDownload.setOnProgressBtnClickListener(new DownloadButtonClickListener3(this, gameInfo));
            GameDownloadInfo gameDownloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
            if (gameDownloadInfo != null) {
                // STATE_YUN hides the button. Any other recorded state is shown along with its
                // progress, truncated to an int.
                if (gameDownloadInfo.state == GameDownloadInfo.STATE_YUN) {
                    Intrinsics.checkExpressionValueIsNotNull(gameDownload, "gameDownload");
                    gameDownload.setVisibility(View.GONE);
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(gameDownload, "gameDownload");
                    gameDownload.setVisibility(View.VISIBLE);
                    gameDownload.setState(gameDownloadInfo.state);
                    gameDownload.setProgress((int) gameDownloadInfo.progress);
                }
            } else {
                // With no download info the button shows STATE_WAIT_DOWNLOAD.
                Intrinsics.checkExpressionValueIsNotNull(gameDownload, "gameDownload");
                gameDownload.setVisibility(View.VISIBLE);
                gameDownload.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
            }

            // This check runs last, so an installed game always shows STATE_OPEN, even over a hidden
            // STATE_YUN button.
            if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
                gameDownload.setVisibility(View.VISIBLE);
                gameDownload.setState(GameDownloadInfo.STATE_OPEN);
            }

        }
    }

    @Override
    public int getDataCount() {
        // Always exactly one item, taken from getData rather than from a list.
        return 1;
    }

    /**
     * Passes download events on to checkedUpdateDownload. A failure first shows an error toast
     * with its code and message, and a restart triggers no refresh.
     */
    private final class DownloadEventListener implements IGameDownloadEvent {
        @Override
        public void onGameDownloadFailure(int gameId, int extra, int code, String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            UiUtils.toastError(GameItemAdapter.this.getContext(), code, msg);
            GameItemAdapter.this.checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadSuccess(int gameId) {
            GameItemAdapter.this.checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String totalSize) {
            Intrinsics.checkParameterIsNotNull(downloadSpeed, "downloadSpeed");
            Intrinsics.checkParameterIsNotNull(totalSize, "totalSize");
            GameItemAdapter.this.checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadStateChange(int gameId) {
            GameItemAdapter.this.checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
            Intrinsics.checkParameterIsNotNull(downloadInfo, "downloadInfo");
        }

        @Override
        public void onGameDownloadPause(int gameId) {
            GameItemAdapter.this.checkedUpdateDownload(gameId);
        }
    }
}
