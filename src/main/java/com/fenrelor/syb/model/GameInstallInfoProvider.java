/*
 * Binds an installed-games entry into one row of an outer list, where the row hosts a nested
 * vertical RecyclerView of games built from the entry's download records. Each bind creates a
 * fresh inner GameInstallAdapter, fills it with the GameInfo of every non-null download record,
 * and attaches it. Inner rows show the icon, the name and a fixed installed label. A tap opens the
 * game detail page, a long press goes through showDeleteDialog, and the progress button, forced
 * into STATE_OPEN, launches the game through DownloadManager2. The row's delete button only
 * forwards to the registered OnDeleteClickListener.
 */
package com.fenrelor.syb.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.CollectionUtil;
import unnamed.DownloadManager2;
import unnamed.ImageLoader;
import unnamed.ResponseCallback;
import unnamed.ServiceLocator;
import unnamed.UiUtils;

/**
 * 已安装游戏
 */
public class GameInstallInfoProvider extends BaseRecyclerAdapter<InstalledGameInfo, GameInstallInfoProvider.ViewHolder> {
    public Activity mContext;
    /**
     * mViewHolder and mAdapter hold only the most recently created holder and inner adapter,
     * replaced on each create or bind.
     */
    public ViewHolder mViewHolder;
    public GameInstallAdapter mAdapter;
    public String mWhere;
    /**
     * Optional; while null, taps on the delete button do nothing.
     */
    public OnDeleteClickListener mDeleteClickListener;

    public GameInstallInfoProvider(Activity context) {
        mContext = context;
    }

    /**
     * Asks PackageManager for the package with flags 0; a NameNotFoundException is swallowed,
     * leaving pi null, so a missing package yields false.
     */
    private boolean isApkInstalled(String packageId) {
        PackageInfo pi = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            pi = pm.getPackageInfo(packageId, 0);

        } catch (PackageManager.NameNotFoundException e) {

        }
        return (pi != null);
    }

    /**
     * Works on the stored download record looked up by game id, not on the passed GameInfo alone;
     * with no record it returns without showing any UI.
     */
    private void showDeleteDialog(final GameInfo gameInfo) {
        GameDownloadInfo gameDownloadInfo = ServiceLocator.get(DownloadManager2.class)
                .getDownloadInfo(gameInfo.getGameId());

        if (gameDownloadInfo == null) {
            return;
        }

        // the package is gone: reset the stored download state instead of offering to uninstall
        if (gameDownloadInfo.gameInfo != null && !isApkInstalled(gameDownloadInfo.gameInfo.getGameBundleId())) {
            gameDownloadInfo.state = GameDownloadInfo.STATE_WAIT_DOWNLOAD;
            gameDownloadInfo.progress = 0;
            ServiceLocator.get(DownloadManager2.class).updateDownloadGame(gameDownloadInfo);
            UiUtils.showToast(mContext, "该游戏未被安装");
            return;
        }
        // Reached when the package is installed or when the record has no gameInfo to check.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Index 0 (delete) uninstalls; index 1 (cancel) falls to default, so only the dismiss
        // applies.
        String[] items = {"删除", "取消"};

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                switch (which) {
                    case 0:
                        // Uninstalls by the id of the GameInfo passed in; the success callback
                        // does nothing here.
                        ServiceLocator.get(DownloadManager2.class).unInstallGame(gameInfo.getGameId(),
                                new ResponseCallback(mContext) {
                                    @Override
                                    public void onSuccess(int requestId, String msg, Object... extras) {
                                    }
                                });
                        break;
                    default:
                }
            }
        });
        builder.show();
    }

    public void setDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InstalledGameInfo bean) {
        // Attached before the null check so the delete button works even for a null bean.
        holder.getView(R.id.delete_game_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick();
                }
            }
        });

        if (bean == null) {
            return;
        }

        // The data area is hidden when the list is empty, but the inner adapter below is still
        // built.
        if (CollectionUtil.isNotEmpty(bean.getGameList())) {
            holder.getView(R.id.installed_data_layout).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.installed_data_layout).setVisibility(View.GONE);
        }
        // A new inner adapter on every bind; mAdapter points to the latest one.
        mAdapter = new GameInstallAdapter();
        List<GameInfo> infos = new ArrayList<>();
        for (GameDownloadInfo downloadInfo : bean.getGameList()) {
            // Null records are skipped, but a record whose gameInfo is null still adds a null
            // entry, for which updateView returns early.
            if (downloadInfo != null) {
                infos.add(downloadInfo.gameInfo);
            }
        }
        mAdapter.setData(infos);
        TTRecyclerView recyclerView = (TTRecyclerView) holder.getView(R.id.install_game_list);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        // setData runs before setAdapter, so the adapter has its list at first layout without a
        // notify call.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
    }

    public int getLayoutId() {
        return R.layout.install_game_item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates through mContext rather than the supplied inflater, without attaching to
        // parent, and keeps the holder in mViewHolder.
        View rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false);
        mViewHolder = new ViewHolder(rootView);
        return mViewHolder;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner class, so it reaches mContext and showDeleteDialog of the enclosing provider.
     */
    public class GameInstallAdapter extends RecyclerView.Adapter<GameInstallAdapter.NormalViewHolder> {

        public List<GameInfo> mGameInfos;

        public List<GameInfo> getGameInfos() {
            return mGameInfos;
        }

        @Override
        public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_game_download, parent, false);
            return new NormalViewHolder(view);

        }

        @Override
        public void onBindViewHolder(NormalViewHolder holder, int position) {
            updateView(holder, mGameInfos.get(position));
        }

        @Override
        public int getItemCount() {
            // Requires setData first; mGameInfos has no default list.
            return mGameInfos.size();
        }

        /**
         * Keeps the given list reference rather than a copy and does not notify observers.
         */
        public void setData(@NonNull List<GameInfo> gameInfos) {
            mGameInfos = gameInfos;
        }

        public void updateView(final NormalViewHolder normalViewHolder, final GameInfo gameInfo) {
            // Null entries get no binding at all.
            if (gameInfo == null) {
                return;
            }

            normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes both the id and the GameInfo, with the source label "我的游戏-已安装" (my
                    // games, installed).
                    NavigationUtil.getInstance().toGameDetailInfo(mContext, gameInfo.getGameId(), gameInfo, "我的游戏-已安装");
                }
            });

            normalViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDeleteDialog(gameInfo);
                    // Returning true consumes the long press after the dialog logic runs.
                    return true;
                }
            });
            // game_icon and game_name come from com.fenrelor.ttwj.R while game_state comes from
            // com.fenrelor.syb.R; both must exist in item_game_download.
            final SimpleDraweeView gameIcon = (SimpleDraweeView) normalViewHolder.getView(com.fenrelor.ttwj.R.id.game_icon);
            final TextView gameName = (TextView) normalViewHolder.getView(com.fenrelor.ttwj.R.id.game_name);
            final TextView gameState = (TextView) normalViewHolder.getView(R.id.game_state);

            // Loads from getIconUrl, the ImageUrlBuilder form of the icon URL.
            ServiceLocator.get(ImageLoader.class).loadGameIcon(mContext, gameInfo.getIconUrl(), gameIcon);
            gameName.setText(gameInfo.getGameName());
            gameState.setText("已安装");
            // The more button is hidden for every installed row.
            normalViewHolder.getView(R.id.click_more).setVisibility(View.GONE);
            // Only STATE_OPEN starts the game; clicks in any other state are ignored.
            normalViewHolder.gameDownload.setOnProgressBtnClickListener(new DownloadProgressBtn.ProgressBtnClickListener() {
                @Override
                public void onClick(int state, View view) {
                    switch (state) {
                        case GameDownloadInfo.STATE_OPEN:
                            // Starts by id and bundle id; hasSpecialCase returns true for every
                            // status code, and onSpecial shows an error toast with that code and
                            // message.
                            ServiceLocator.get(DownloadManager2.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new ResponseCallback(mContext) {
                                @Override
                                public boolean hasSpecialCase(int statusCode) {
                                    return true;
                                }

                                @Override
                                public void onSpecial(int statusCode, String msg, Object... extras) {
                                    UiUtils.toastError(mContext, statusCode, msg);
                                }

                                @Override
                                public void onSuccess(int requestId, String msg, Object... extras) {
                                }
                            });
                            break;
                    }
                }

            });

            // The button is forced to STATE_OPEN after the listener is set, matching the fixed "已安装"
            // text above. This is what makes the listener's STATE_OPEN branch reachable.
            normalViewHolder.gameDownload.setState(GameDownloadInfo.STATE_OPEN);
        }

        /**
         * Looks up the progress button once at creation, so each bind reuses it.
         */
        class NormalViewHolder extends BaseViewHolder {
            public DownloadProgressBtn gameDownload;
            public TextView gameName;

            public NormalViewHolder(View itemView) {
                super(itemView);
                // download_game is also looked up from com.fenrelor.ttwj.R.
                gameDownload = (DownloadProgressBtn) itemView.findViewById(com.fenrelor.ttwj.R.id.download_game);
            }
        }
    }
}
