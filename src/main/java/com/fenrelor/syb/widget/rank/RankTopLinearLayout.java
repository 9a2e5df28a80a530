/*
 * A LinearLayout card for one of the top three ranked games. After inflation it looks up its child
 * views and hides itself. setData then picks a medal image, and for positions 1 and 2 also a
 * white-bordered rounded icon. It stores the game's id, H5 flag and bundle id, binds text and
 * images, prepares either the download button or the H5 start button, and only then shows itself.
 * While attached to a window it registers gameDownloadEventListener with EventCenter under this
 * view as source, and removes it on detach. The child views are found in onFinishInflate, so
 * setData must not run before inflation completes.
 */
package com.fenrelor.syb.widget.rank;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.peffect.PressableTextView;

import unnamed.CallbackHost;
import unnamed.DownloadManager2;
import unnamed.GameCardBinder;
import unnamed.GameDownloadEventListener2;
import unnamed.OpenGameClickListener;
import unnamed.RankLayoutClickListener;
import unnamed.ResourceUtil;
import com.facebook.drawee.generic.RoundingParams;
import unnamed.ServiceLocator;
import unnamed.UiUtils;

/**
 * 排行榜前三
 */

public class RankTopLinearLayout extends LinearLayout {
    public ImageView rankIcon;
    public ImageView rankHintIcon;
    public SimpleDraweeView gameIcon;
    public TextView gameName;
    public TextView gameDiscount;
    public TextView gameDiscountOriginNail;
    public DownloadProgressBtn downloadBtn;
    public PressableTextView startGameH5Btn;
    public View startGameH5Container;
    /**
     * Set only by setData when it gets a non-null GameInfo; until then they keep their defaults of
     * 0, false and null.
     */
    public int gameId;
    public boolean h5Game;
    public String gameBundleId;

    public RankTopLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RankTopLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RankTopLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called by all three constructors; its body is empty, so construction adds nothing beyond the
     * LinearLayout itself.
     */
    public final void init(Context context, AttributeSet attrs) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler is keyed on this view, so the removeSource call on detach drops it and
        // registration lasts only while the view is attached.
        EventCenter.addHandlerWithSource(this, gameDownloadEventListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Each view is looked up once here; setData and setupDownloadBtn use them without null
        // checks, so the inflated layout must contain every one of these ids.
        rankIcon = (ImageView) findViewById(R.id.level);
        rankHintIcon = (ImageView) findViewById(R.id.rank_hint);
        // Moves the medal image to the last place among its parent's children, so it draws above
        // any sibling it overlaps.
        rankIcon.bringToFront();
        gameIcon = (SimpleDraweeView) findViewById(com.fenrelor.ttwj.R.id.game_icon);
        gameName = (TextView) findViewById(com.fenrelor.ttwj.R.id.game_name);
        gameDiscount = (TextView) findViewById(com.fenrelor.ttwj.R.id.game_discount);
        gameDiscountOriginNail = (TextView) findViewById(R.id.game_discount_origin_nail);
        downloadBtn = (DownloadProgressBtn) findViewById(com.fenrelor.ttwj.R.id.download_game);
        startGameH5Btn = (PressableTextView) findViewById(R.id.start_game_h5);
        startGameH5Container = findViewById(R.id.start_game_h5_container);
        ((TextView) findViewById(R.id.game_discount_origin_nail)).setTextColor(ResourceUtil.getColor(R.color.white));
        // INVISIBLE keeps the card's space in the layout while hiding it; only a setData call with
        // a non-null game makes it visible.
        this.setVisibility(INVISIBLE);
    }

    /**
     * Positions 0 to 2 choose the medal; any other position leaves the medal image and icon
     * rounding as they were. Position 0 keeps the icon's existing rounding, while positions 1 and
     * 2 get a 5 px corner radius with a 2 dp white border.
     */
    public void setData(int position, GameInfo gameInfo) {
        switch (position) {
            case 0:
                rankIcon.setImageResource(R.drawable.rank_first);
                break;
            case 1:
                rankIcon.setImageResource(R.drawable.rank_second);
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
                roundingParams.setBorder(ResourceUtil.getColor(R.color.white), UiUtils.dipToPx(getContext(), 2f));
                gameIcon.getHierarchy().setRoundingParams(roundingParams);
                break;
            case 2:
                rankIcon.setImageResource(R.drawable.rank_third);
                RoundingParams roundingParams2 = RoundingParams.fromCornersRadius(5f);
                roundingParams2.setBorder(ResourceUtil.getColor(R.color.white), UiUtils.dipToPx(getContext(), 2f));
                gameIcon.getHierarchy().setRoundingParams(roundingParams2);
                break;
            default:
                break;
        }
        // The medal is applied before this check, but a null game returns here, leaving the card
        // invisible and its game fields unchanged.
        if (gameInfo == null) {
            return;
        }
        gameId = gameInfo.getGameId();
        h5Game = gameInfo.isH5Game();
        gameBundleId = gameInfo.getGameBundleId();
        // One listener instance, built with this card, serves both the whole card and the icon.
        View.OnClickListener onClickListener = new RankLayoutClickListener(this);
        setOnClickListener(onClickListener);
        gameIcon.setOnClickListener(onClickListener);

        // Null is passed for the binder's slots that this card has no view for.
        GameCardBinder.bindGameItem(getContext(), gameInfo, gameIcon,
                gameName, gameDiscount, null, gameDiscountOriginNail,
                null, null, null, null, null);
        // Runs after bindGameItem on the same two discount views.
        GameCardBinder.bindRechargeDiscount(gameDiscount, gameDiscountOriginNail, gameInfo);
        setupDownloadBtn(downloadBtn, gameInfo);
        //h5与下载按钮显示
        startGameH5Container.setVisibility(h5Game ? View.VISIBLE : View.GONE);
        downloadBtn.setVisibility(h5Game ? View.GONE : View.VISIBLE);
        if (h5Game) {
            downloadBtn.setVisibility(View.GONE);
            // Only H5 games get a click listener on the start button.
            startGameH5Btn.setOnClickListener(new OpenGameClickListener(this));
        }
        this.setVisibility(VISIBLE);
    }

    /**
     * Sets the button's state in three steps: the download manager's recorded state and progress
     * if a record exists, otherwise the wait-download state, and finally the open state if the
     * bundle is installed. For example, a game recorded at 40% whose bundle is installed ends up
     * showing open.
     */
    public void setupDownloadBtn(DownloadProgressBtn downloadProgressBtn, GameInfo gameInfo) {
        downloadProgressBtn.setOnProgressBtnClickListener(
                new CallbackHost(this, gameInfo));

        GameDownloadInfo downloadInfo =
                ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
        if (downloadInfo != null) {
            downloadProgressBtn.setState(downloadInfo.state);
            // The cast drops any fractional part of the progress.
            downloadProgressBtn.setProgress((int) downloadInfo.progress);
        } else {
            downloadProgressBtn.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        }
        // 已安装时覆盖下载状态
        if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
            downloadProgressBtn.setState(GameDownloadInfo.STATE_OPEN);
        }
    }

    /**
     * Built in the field initializer with this card, so it already exists by the time
     * onAttachedToWindow registers it.
     */
    public IGameEvent.IGameDownloadEvent gameDownloadEventListener = new GameDownloadEventListener2(this);
}
