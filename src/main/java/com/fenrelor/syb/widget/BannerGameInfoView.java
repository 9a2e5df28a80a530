/*
 * Shows one game's card in a banner. bind stores the game, host activity and source page, fills
 * the inflated card views, and registers a download-event listener with EventCenter. bindItemViews
 * chooses visible fields by source page, hands text and image filling to GameCardBinder, and shows
 * either the H5 start button or the download progress button. Each download event for the bound
 * game reruns bindItemViews, so button state is re-read from DownloadManager2 rather than taken
 * from the event's arguments.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.BannerClickListener2;
import unnamed.BannerDownloadClickListener;
import unnamed.BannerH5ClickListener;
import unnamed.DownloadManager2;
import unnamed.GameCardBinder;
import unnamed.ReportHelper;
import unnamed.ServiceLocator;
import unnamed.UiUtils;

public class BannerGameInfoView extends ConstraintLayout {
    public BaseActivity activity;
    public GameInfo gameInfo;
    public View itemView;
    public String sourcePage;
    /**
     * The same instance is passed to EventCenter on every bind call.
     */
    public DownloadEventListener downloadListener = new DownloadEventListener();

    public BannerGameInfoView(Context context) {
        this(context, null);
    }

    public BannerGameInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor reaches this one, so each constructor path inflates the
        // card. inflate with attachToRoot true returns the root, so itemView is this view itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.banner_game_info_layout, this, true);
    }

    public BannerGameInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemView = LayoutInflater.from(context).inflate(R.layout.banner_game_info_layout, this, true);
    }

    /**
     * Must run before download events can refresh the card, because the listener needs gameInfo
     * and activity. sourcePage is set before bindItemViews because that method calls equals on it,
     * so it must be non-null.
     */
    public void bind(GameInfo gameInfo, BaseActivity act, String sourcePage) {
        this.activity = act;
        this.gameInfo = gameInfo;
        this.sourcePage = sourcePage;
        bindItemViews(gameInfo, itemView, act);

        EventCenter.addHandlerWithSource(act, downloadListener);
    }

    public final void bindItemViews(final GameInfo gameInfo, View view, BaseActivity activity) {
        // A null game leaves every view as it was. Otherwise each call installs fresh click
        // listeners, which lets download callbacks call it repeatedly.
        if (gameInfo != null) {
            view.setOnClickListener(new BannerClickListener2(this, gameInfo,activity));

            SimpleDraweeView gameIcon = (SimpleDraweeView) view.findViewById(com.fenrelor.ttwj.R.id.game_icon);
            TextView gameName = (TextView) view.findViewById(com.fenrelor.ttwj.R.id.game_name);
            TextView gameDiscount = (TextView) view.findViewById(com.fenrelor.ttwj.R.id.game_discount);
            TextView gameDiscountOrigin = (TextView) view.findViewById(R.id.game_discount_origin);
            TextView gameDiscountOriginNail = (TextView) view.findViewById(R.id.game_discount_origin_nail);
            TextView gameSize = (TextView) view.findViewById(R.id.game_size);
            TextView gameType = (TextView) view.findViewById(R.id.game_type);
            TextView gameLabel = (TextView) view.findViewById(R.id.game_label);
            final TextView gameShortIntro = (TextView) view.findViewById(R.id.game_short_intro);

            // Only these two source pages change visibility; any other value keeps what the layout
            // or an earlier bind left. 首页视频 shows size, type, label and divider and hides the
            // short intro; 首页Banner does the reverse.
            if (sourcePage.equals("首页视频")) {
                gameSize.setVisibility(VISIBLE);
                gameType.setVisibility(VISIBLE);
                gameLabel.setVisibility(VISIBLE);
                gameShortIntro.setVisibility(GONE);
                view.findViewById(R.id.divider_line).setVisibility(VISIBLE);
            } else if (sourcePage.equals("首页Banner")) {
                view.findViewById(R.id.divider_line).setVisibility(GONE);
                gameSize.setVisibility(GONE);
                gameType.setVisibility(GONE);
                gameLabel.setVisibility(GONE);
                gameShortIntro.setVisibility(VISIBLE);
            }

            GameCardBinder.bindGameItem(activity, gameInfo, gameIcon, gameName, gameDiscount, gameDiscountOrigin, gameDiscountOriginNail, gameSize, gameType, gameLabel, null, gameShortIntro);

            // The two buttons share one slot: one of start_game_h5 and download_game is made
            // visible, and only that one gets its listener bound here.
            if (gameInfo.isH5Game()) {
                itemView.findViewById(R.id.start_game_h5).setVisibility(VISIBLE);
                itemView.findViewById(com.fenrelor.ttwj.R.id.download_game).setVisibility(GONE);
                bindH5Button(view, gameInfo, activity);
            } else {
                itemView.findViewById(R.id.start_game_h5).setVisibility(GONE);
                itemView.findViewById(com.fenrelor.ttwj.R.id.download_game).setVisibility(VISIBLE);
                bindDownloadButton(view, gameInfo, activity);
            }
        }
    }

    /**
     * H5游戏按钮
     */
    public final void bindH5Button(View view, final GameInfo gameInfo, final FragmentActivity activity) {
        TextView startGame = (TextView) view.findViewById(R.id.start_game_h5);
        startGame.setOnClickListener(new BannerH5ClickListener(this, gameInfo, activity));
    }

    /**
     * 单机下载按钮
     */
    public final void bindDownloadButton(View view, final GameInfo gameInfo, FragmentActivity activity) {
        DownloadProgressBtn dpbtn = (DownloadProgressBtn) view.findViewById(com.fenrelor.ttwj.R.id.download_game);
        dpbtn.setOnProgressBtnClickListener(new BannerDownloadClickListener(this, gameInfo, activity));

        // Button state comes from the manager's record for this game. No record means the game is
        // ready to download, and STATE_YUN hides the button. Any other state is shown with its
        // progress cast to int, so 57.9 becomes 57.
        GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
        if (downloadInfo != null) {
            if (downloadInfo.state == GameDownloadInfo.STATE_YUN) {
                dpbtn.setVisibility(View.GONE);
            } else {
                dpbtn.setVisibility(View.VISIBLE);
                dpbtn.setState(downloadInfo.state);
                dpbtn.setProgress((int) downloadInfo.progress);
            }
        } else {
            dpbtn.setVisibility(View.VISIBLE);
            dpbtn.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        }
        // This check comes last, so an installed game ends with a visible Open button even if a
        // STATE_YUN record hid it above.
        if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
            dpbtn.setVisibility(View.VISIBLE);
            dpbtn.setState(GameDownloadInfo.STATE_OPEN);
        }
    }
    /**
     * Logs under Game_Main_Page with the game id as text; the three report methods differ only in
     * the event name.
     */
    public final void reportItemClick(int gameId) {
        ReportHelper.logEventDetailed("Game_Main_Page", "Game_Item_Click", String.valueOf(gameId));
    }

    public final void reportOnlinePlayClick(int gameId) {
        ReportHelper.logEventDetailed("Game_Main_Page", "Online_Play_Click", String.valueOf(gameId));
    }

    public final void reportDownloadClick(int gameId) {
        ReportHelper.logEventDetailed("Game_Main_Page", "Download_Button_Click", String.valueOf(gameId));
    }

    /**
     * Every callback ignores other game ids and does nothing until bind has set gameInfo. The
     * progress, tips and sizes passed in are not used, because the rebind reads state back from
     * the manager.
     */
    private class DownloadEventListener implements IGameEvent.IGameDownloadEvent {
        @Override
        public void onGameDownloadProgress(int gameId, float progress, String tips, String totalSize) {
            if (gameInfo != null && gameInfo != null && gameInfo.getGameId() == gameId) {
                bindItemViews(gameInfo, itemView, activity);
            }
        }

        @Override
        public void onGameDownloadStateChange(int gameId) {
            if (gameInfo != null && gameInfo != null && gameInfo.getGameId() == gameId) {
                bindItemViews(gameInfo, itemView, activity);
            }
        }

        @Override
        public void onGameDownloadFailure(int gameId, int reason, int errorCode, String errorMsg) {
            // Shown only for the bound game's failure.
            if (gameInfo != null && gameInfo.getGameId() == gameId) {
                UiUtils.toastError(activity, errorCode, errorMsg);
            }
        }

        @Override
        public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
            // Matches on the id inside the info object, so gameDownloadInfo must be non-null.
            if (gameInfo != null && gameInfo != null && gameInfo.getGameId() == gameDownloadInfo.gameId) {
                bindItemViews(gameInfo, itemView, activity);
            }
        }

        @Override
        public void onGameDownloadPause(int gameId) {
            if (gameInfo != null && gameInfo != null && gameInfo.getGameId() == gameId) {
                bindItemViews(gameInfo, itemView, activity);
            }
        }

        @Override
        public void onGameDownloadSuccess(int gameId) {
            if (gameInfo != null && gameInfo != null && gameInfo.getGameId() == gameId) {
                bindItemViews(gameInfo, itemView, activity);
            }
        }
    }
}
