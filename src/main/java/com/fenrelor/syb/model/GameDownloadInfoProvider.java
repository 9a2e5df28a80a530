/*
 * Binds download records into list rows and keeps those rows current as download events arrive.
 * The constructor registers downloadEvent with EventCenter under the given context, and each
 * download callback hands its game id to checkedUpdateDownload. That method searches mHolderList
 * for the row bound to that game and asks the adapter to rebind it. mHolderList is filled and
 * emptied by the attach and detach callbacks, and each bind stores the game id on its holder, so
 * only attached, already bound rows can be refreshed. Binding draws the texts through updateItem,
 * then sets the progress button from DownloadManager2's record and its install check.
 */
package com.fenrelor.syb.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.DownloadHelper;
import unnamed.DownloadManager2;
import unnamed.ImageLoader;
import unnamed.ResponseCallback;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.UiUtils;

public class GameDownloadInfoProvider extends BaseRecyclerAdapter<GameDownloadInfo, GameDownloadInfoProvider.ViewHolder> {

    /**
     * Used for toasts, navigation, image loading and the download callbacks; the pause and resume
     * path casts it to FragmentActivity, so it must be one.
     */
    public Context context;
    public OnItemLongClickListener itemLongClickListener;
    /**
     * Holds only the rows currently attached to the window, kept free of duplicates by the attach
     * and detach overrides; checkedUpdateDownload searches this list.
     */
    public List<ViewHolder> mHolderList = new ArrayList<>();
    /**
     * Passed unchanged to the game detail navigation when a row is clicked.
     */
    public String mWhere;

    public GameDownloadInfoProvider(Context mContext, String where) {
        context = mContext;
        mWhere = where;
        // downloadEvent is a field initializer, so it is already created when this runs, even
        // though it is declared below.
        EventCenter.addHandlerWithSource(mContext, downloadEvent);
    }

    /**
     * Every callback except restart only triggers a rebind of the matching row; the progress,
     * speed and time arguments are not used here.
     */
    public IGameEvent.IGameDownloadEvent downloadEvent = new IGameEvent.IGameDownloadEvent() {
        @Override
        public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
            //do noting
        }

        @Override
        public void onGameDownloadSuccess(int gameId) {
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadFailure(int gameId, int fileId, int error, String msg) {
            UiUtils.toastError(context, error, msg);
            checkedUpdateDownload(gameId);
        }

        @Override
        public void onGameDownloadProgress(int gameId, float progress, String speed, String remainTime) {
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

    };

    /**
     * Linear scan of the attached holders that stops at the first holder whose stored game id
     * matches, so if two attached rows show the same game only the first is rebound. A game with
     * no attached row causes no update.
     */
    private void checkedUpdateDownload(int gameId) {
        for (ViewHolder viewHolder : mHolderList) {
            if (viewHolder != null) {
                if (viewHolder.getGameId() == gameId) {
                    getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());
                    break;
                }
            }
        }
    }

    /**
     * Fills the icon, name, state, size and time views from the record. Size and time are cleared,
     * and the time area made visible, first because holders are reused, so those texts never carry
     * over from the game shown before. States without a case here (open and 5) leave the state
     * text as it was.
     */
    private void updateItem(Context context, final BaseViewHolder baseViewHolder, GameDownloadInfo item) {
        if (item == null || item.gameInfo == null) return;
        final SimpleDraweeView gameIcon = (SimpleDraweeView) baseViewHolder.getView(R.id.game_icon);
        TextView gameName = (TextView) baseViewHolder.getView(R.id.game_name);
        TextView downloadState = (TextView) baseViewHolder.getView(com.fenrelor.syb.R.id.game_state);
        TextView downloadSize = (TextView) baseViewHolder.getView(com.fenrelor.syb.R.id.download_size);
        TextView downloadTime = (TextView) baseViewHolder.getView(com.fenrelor.syb.R.id.remain_time);

        baseViewHolder.getView(com.fenrelor.syb.R.id.download_time).setVisibility(View.VISIBLE);
        downloadSize.setText("");
        downloadTime.setText("");

        ServiceLocator.get(ImageLoader.class).loadGameIcon(context, item.gameInfo.getIconUrl(), gameIcon);
        gameName.setText(item.gameInfo.getGameName());

        // Built only when currentSize is not blank; e.g. currentSize "12.5" and totalSize "100"
        // give "12.5/100MB". Otherwise it stays empty and the size text ends up cleared.
        StringBuilder downloadSizebuilder = new StringBuilder("");
        if (!StringUtils2.isBlank(item.currentSize)) {
            downloadSizebuilder.append(item.currentSize).append("/").append(item.totalSize).append("MB");
        }
        switch (item.state) {
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                downloadState.setText("已删除");
                break;
            // INVISIBLE rather than GONE keeps the hidden time area's space in the layout.
            case GameDownloadInfo.STATE_DOWNLOADED:
                // 下载成功，未安装
                baseViewHolder.getView(com.fenrelor.syb.R.id.download_time).setVisibility(View.INVISIBLE);
                downloadState.setText("未安装");
                break;
            case GameDownloadInfo.STATE_IN_PROGRESS:
                // 下载中
                downloadState.setText(item.downloadSpeed);
                downloadSize.setText(downloadSizebuilder.toString());
                downloadTime.setText(item.remainTime);

                // A blank speed replaces the speed just set with the waiting label, so a download
                // that has no speed yet reads as waiting.
                if (StringUtils2.isBlank(item.downloadSpeed)) {
                    downloadState.setText("等待下载中");
                }
                break;
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
                // 暂停

                downloadState.setText("已暂停");
                downloadSize.setText(downloadSizebuilder.toString());
                downloadTime.setText(item.remainTime);
                break;
        }
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final GameDownloadInfo gameDownloadInfo) {
        // Rows without a record or game info are left unbound and keep whatever the reused holder
        // showed before.
        if (gameDownloadInfo == null || gameDownloadInfo.gameInfo == null) return;
        try {
            // Stores the id that checkedUpdateDownload matches against, so event refreshes can
            // find this row.
            viewHolder.setGameId(gameDownloadInfo.gameInfo.getGameId());
            //点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.getInstance().toGameDetailInfo(context, gameDownloadInfo.gameInfo.getGameId(), gameDownloadInfo.gameInfo, mWhere);
                }
            });
            //长按事件
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        return itemLongClickListener.onLongClick(v, gameDownloadInfo.gameInfo);
                    }
                    return false;
                }
            });
            //点击事件
            viewHolder.clickMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onLongClick(v, gameDownloadInfo.gameInfo);
                    }
                }
            });

            updateItem(context, viewHolder, gameDownloadInfo);

            // Each action is chosen by the state the button reports; STATE_YUN has no case and
            // does nothing here.
            viewHolder.gameDownload.setOnProgressBtnClickListener(new DownloadProgressBtn.ProgressBtnClickListener() {
                @Override
                public void onClick(int state, View view) {
                    switch (state) {
                        case GameDownloadInfo.STATE_IN_PROGRESS: //下载中
                            ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(gameDownloadInfo.gameInfo.getGameId());
                            break;
                        case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT: //暂停和等待
                        case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                            GameInfo gameInfo = gameDownloadInfo.gameInfo;
                            // The context must be a FragmentActivity, or this cast throws
                            // ClassCastException at click time.
                            DownloadHelper.handleDownloadAction((FragmentActivity) context, gameInfo);
                            break;
                        case GameDownloadInfo.STATE_DOWNLOADED: //下载完毕，安装
                            ServiceLocator.get(DownloadManager2.class).installGame(gameDownloadInfo.gameInfo.getGameId(),
                                    new ResponseCallback(context) {
                                        @Override
                                        public void onSuccess(int status, String message, Object... params) {
                                            // params[0] is unboxed to boolean; false means the
                                            // package could not be installed, which is reported
                                            // with a toast.
                                            boolean installSuccess = (boolean) params[0];
                                            if (!installSuccess) {
                                                UiUtils.showToast(context, "安装包已被删除，请重新下载。");
                                            }
                                        }
                                    });
                            break;
                        case GameDownloadInfo.STATE_OPEN:
                            ServiceLocator.get(DownloadManager2.class).startGame(gameDownloadInfo.gameInfo.getGameId(), gameDownloadInfo.gameInfo.getGameBundleId(), new ResponseCallback(context) {

                                @Override
                                public void onSuccess(int status, String message, Object... params) {
                                }

                                @Override
                                public boolean hasSpecialCase(int status) {
                                    return true;
                                }

                                @Override
                                public void onSpecial(int status, String message, Object... params) {
                                    UiUtils.toastError(context, status, message);
                                }
                            });
                            break;
                    }
                }
            });

            // The button follows DownloadManager2's record for this game rather than the list
            // item; progress is truncated, e.g. 57.8 shows as 57.
            GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameDownloadInfo.gameInfo.getGameId());
            if (downloadInfo != null) {
                viewHolder.gameDownload.setState(downloadInfo.state);
                viewHolder.gameDownload.setProgress((int) downloadInfo.progress);
                viewHolder.clickMoreView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gameDownload.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
                viewHolder.clickMoreView.setVisibility(View.GONE);
            }

            // Checked last, so an installed package overrides any download state with STATE_OPEN,
            // even one just set from the record.
            if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameDownloadInfo.gameInfo.getGameBundleId())) {
                viewHolder.gameDownload.setState(GameDownloadInfo.STATE_OPEN);
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(com.fenrelor.syb.R.layout.item_game_download, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The contains check keeps each holder in the list only once, even if attach is reported
        // twice.
        if (!mHolderList.contains(holder)) {
            mHolderList.add(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // Detached holders leave the list, so events no longer rebind rows that are off screen.
        super.onViewDetachedFromWindow(holder);
        if (mHolderList.contains(holder)) {
            mHolderList.remove(holder);
        }
    }

    /**
     * Caches the progress button and the more view; the other row views are looked up by id in
     * updateItem.
     */
    class ViewHolder extends BaseViewHolder {
        public TextView gameName;
        public DownloadProgressBtn gameDownload;
        public RelativeLayout clickMoreView;

        public int gameId;

        public ViewHolder(View itemView) {
            super(itemView);
            gameDownload = itemView.findViewById(R.id.download_game);
            clickMoreView = itemView.findViewById(com.fenrelor.syb.R.id.click_more);
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }

    /**
     * Receives both long presses and more-button taps with the row's game info; the return value
     * matters only for long presses, where true consumes the event.
     */
    public interface OnItemLongClickListener {
        /**
         * 长按事件监听
         */
        boolean onLongClick(View view, GameInfo gameInfo);
    }

}
