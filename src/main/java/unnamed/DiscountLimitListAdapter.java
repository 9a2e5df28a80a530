/*
 * Binds a limited-time discount list. A header shows the top discounted game with an HH:mm:ss
 * countdown from a shared CountDownManager, and each row has its own per-minute countdown text.
 * Header and rows are bound the same way: item view tags carry the GameInfo and H5 flag for
 * onClick, and a tag on the download button carries the game ID for progress updates. Holders are
 * collected in boundHolders so that download events, received through EventCenter while the
 * adapter is attached, can update every matching button. Row timers keep ticking until cancelled,
 * which releaseTimers does along with the header countdown.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.DiscountLimitInfo;
import com.fenrelor.syb.model.DiscountLimitListInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

/**
 * <p>
 * 类说明：限时折扣列表
 */
public class DiscountLimitListAdapter extends
        BaseHolderAdapter<DiscountLimitListInfo, BaseViewHolder> implements View.OnClickListener {
    /**
     * Used for icon loading, string-based toasts on download failure, and navigation from onClick.
     */
    public Context context;

    /**
     * Per-row countdown timers. A holder's timer is cancelled when that holder is rebound, and
     * all are cancelled and cleared by releaseTimers.
     */
    public List<TextCountdownTimer> countdowns = new ArrayList<>();
    /**
     * Maps each row's time-left TextView to the timer writing into it. When a recycled view is
     * rebound, bindItem can then cancel exactly that timer and no other.
     */
    private final HashMap<TextView, TextCountdownTimer> timerByView = new HashMap<>();

    /**
     * Serves only as the source key for EventCenter, so onDetachedFromWindow can remove this
     * adapter's download listener by that key.
     */
    public final Object lock = new Object();
    public DownloadEventListener downloadListener = new DownloadEventListener();
    /**
     * Header and row holders that were bound with a game. As a set, a recycled holder appears
     * once, and updateDownloadProgress matches buttons by tag rather than by position.
     */
    public HashSet<BaseViewHolder> boundHolders = new HashSet<>();

    /**
     * The shared CountDownManager instance, assigned by startTicker. It stays null until the
     * header has been bound with a game.
     */
    public CountDownManager countdown;
    /**
     * The header's hour, minute and second views. They are reassigned on each header bind, before
     * the game check.
     */
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    /**
     * Header tick period in milliseconds; updateCountdown sets it to 1000.
     */
    public long tickInterval = 0;
    /**
     * The header's starting text: the remaining time formatted as HH:mm:ss, for example 3,723,000
     * ms gives 01:02:03.
     */
    public String timeText;
    public SimpleDateFormat timeFormat;


    public DiscountLimitListAdapter(Context context) {
        // The layout config must exist before super runs, so it comes from a static factory rather
        // than an instance method.
        super(createConfig());
        this.context = context;
    }

    public static Context getContext(DiscountLimitListAdapter adapter) {
        return adapter.context;
    }

    /**
     * Declares the header layout and the full-width item layout used for every row.
     */
    private static AdapterLayoutConfig createConfig() {
        AdapterLayoutConfig.Builder builder = new AdapterLayoutConfig.Builder();
        builder.setHeaderLayout(R.layout.head_discount_limit_list);
        builder.setItemLayout(R.layout.item_discount_limit_list_width_full);
        return builder.build();
    }

    /**
     * Cancels and forgets every row timer. timerByView is cleared even when the list is empty, so
     * no view-to-timer mapping outlives the timers.
     */
    public final void cancelCountdowns() {
        if (!countdowns.isEmpty()) {
            for (TextCountdownTimer timer : countdowns) {
                timer.cancel();
            }
            countdowns.clear();
        }
        timerByView.clear();
    }

    /**
     * Stops the row timers and then the header countdown. The null check covers the case where the
     * header never bound a game.
     */
    public void releaseTimers() {
        cancelCountdowns();
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering under lock lets the detach step remove this listener without a reference to
        // it.
        EventCenter.addHandlerWithSource(lock, downloadListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(lock);

    }

    @Override
    public void bindHeader(BaseViewHolder headHolder) {
        DiscountLimitListInfo discountLimitListInfo = getData();
        // With no top entry, the header is left exactly as it was, including its visibility.
        if (discountLimitListInfo == null || discountLimitListInfo.getTopDiscountListInfo() == null) {
            return;
        }
        hourView = (TextView) headHolder.getView(R.id.time_hour);
        minuteView = (TextView) headHolder.getView(R.id.time_minuter);
        secondView = (TextView) headHolder.getView(R.id.time_mis);

        DiscountLimitInfo topDiscountInfo = discountLimitListInfo.getTopDiscountListInfo();
        GameInfo gameInfo = topDiscountInfo.getGameInfo();
        if (gameInfo == null) {
            // A top entry without a game hides the whole header and starts no countdown.
            headHolder.itemView.setVisibility(View.GONE);
            return;
        }
        headHolder.itemView.setVisibility(View.VISIBLE);

        // End and server times are in seconds, so each is scaled to milliseconds before
        // subtracting. For example, end 1,000,100 and server now 1,000,000 give 100,000 ms. The
        // server's time is used, not the device clock.
        long time = (topDiscountInfo.getEndTime() * 1000L) - (topDiscountInfo.getServerTimeBylong() * 1000L);
        updateCountdown(time);
        // updateCountdown only configures the shared manager. Cancelling before starting restarts
        // it, so a rebind does not leave an earlier run going.
        countdown.cancel();
        countdown.start();
        boundHolders.add(headHolder);


        //绑定游戏ID
        headHolder.setTag(com.fenrelor.ttwj.R.id.download_game, R.id.tag_container, gameInfo.getGameId());

        // Color 0 is fully transparent.
        headHolder.itemView.setBackgroundColor(0);
        headHolder.itemView.setTag(R.id.game_id, gameInfo);
        headHolder.itemView.setTag(R.id.is_h5, gameInfo.isH5Game());
        // onClick reads the two tags set just above.
        headHolder.itemView.setOnClickListener(DiscountLimitListAdapter.this);

        SimpleDraweeView iconView = (SimpleDraweeView) headHolder.getView(com.fenrelor.ttwj.R.id.game_icon);
        ServiceLocator.get(ImageLoader.class).loadGameIcon(context, gameInfo.getIconUrl(), iconView);
        ((TextView) headHolder.getView(com.fenrelor.ttwj.R.id.game_name)).setText(gameInfo.getGameName());
        ((TextView) headHolder.getView(R.id.game_type)).setText(gameInfo.getGameCategory());
        TextView discountView = (TextView) headHolder.getView(com.fenrelor.ttwj.R.id.game_discount);
        // The limited discount is shown next to the game's normal discount.
        discountView.setText(ResourceUtil.getString(R.string.game_discount, topDiscountInfo.getLimitDiscount()));
        discountView.setVisibility(View.VISIBLE);

        TextView gameDiscountNail = (TextView) headHolder.getView(R.id.game_discount_origin_nail);
        gameDiscountNail.setVisibility(View.VISIBLE);
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through.
        gameDiscountNail.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        gameDiscountNail.setText(ResourceUtil.getString(R.string.game_discount, gameInfo.getDiscount()));

        DownloadProgressBtn progressBtn = (DownloadProgressBtn) headHolder.getView(com.fenrelor.ttwj.R.id.download_game);
        progressBtn.setOnProgressBtnClickListener(new DownloadBtnClickListener(this, gameInfo));

        // Order decides the final state. Download info sets state, with STATE_YUN hiding the button
        // and no info giving STATE_WAIT_DOWNLOAD. Installed then forces STATE_OPEN, and the H5
        // check below wins over all.
        GameDownloadInfo info = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
        // Only the header button gets the white style; rows keep the default.
        progressBtn.setWhiteStyle();
        if (info != null) {
            if (info.state == GameDownloadInfo.STATE_YUN) {
                progressBtn.setVisibility(View.GONE);
            } else {
                progressBtn.setVisibility(View.VISIBLE);
                progressBtn.setState(info.state);
                // The float progress is truncated, so 42.9 shows as 42.
                progressBtn.setProgress((int) info.progress);
            }
        } else {
            progressBtn.setVisibility(View.VISIBLE);
            progressBtn.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        }
        if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
            progressBtn.setVisibility(View.VISIBLE);
            progressBtn.setState(GameDownloadInfo.STATE_OPEN);
        }
        if (gameInfo.isH5Game()) {
            progressBtn.setVisibility(View.GONE);
            headHolder.setVisible(R.id.mg_start_game, true);
            headHolder.setOnClickListener(R.id.mg_start_game, new GameOpenClickListener(this, gameInfo));
        } else {
            progressBtn.setVisibility(View.VISIBLE);
            headHolder.setVisible(R.id.mg_start_game, false);
        }
    }

    @Override
    public int getDataCount() {
        // Counts only the rows. It returns 0 when the data or its list is null, and the header is
        // not included.
        return getData() != null && getData().getDiscountLimitInfos() != null ? getData().getDiscountLimitInfos().size() : 0;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int position) {
        DiscountLimitListInfo discountLimitListInfo = getData();
        if (discountLimitListInfo == null || discountLimitListInfo.getDiscountLimitInfos() == null) {
            return;
        }

        // The list's elements are cast to DiscountLimitInfo.
        DiscountLimitInfo cellInfo = (DiscountLimitInfo) discountLimitListInfo.getDiscountLimitInfos().get(position);
        // Rebinding a holder cancels only the timer that was writing into its text view.
        TextView timeLeftView = (TextView) baseViewHolder.getView(R.id.time_left);
        // The old timer is removed before the game check, so a row that becomes hidden also stops
        // its old countdown.
        TextCountdownTimer oldTimer = timerByView.remove(timeLeftView);
        if (oldTimer != null) {
            oldTimer.cancel();
            // Keeps countdowns in step with timerByView, so releaseTimers does not cancel a timer
            // twice.
            countdowns.remove(oldTimer);
        }
        GameInfo gameInfo = cellInfo.getGameInfo();
        if (gameInfo == null) {
            // Hidden rows are not added to boundHolders.
            baseViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        baseViewHolder.itemView.setVisibility(View.VISIBLE);
        boundHolders.add(baseViewHolder);

        //绑定游戏ID
        baseViewHolder.setTag(com.fenrelor.ttwj.R.id.download_game, R.id.tag_container, gameInfo.getGameId());

        baseViewHolder.itemView.setBackgroundColor(0);
        baseViewHolder.itemView.setTag(R.id.game_id, gameInfo);
        baseViewHolder.itemView.setTag(R.id.is_h5, gameInfo.isH5Game());
        baseViewHolder.itemView.setOnClickListener(DiscountLimitListAdapter.this);

        SimpleDraweeView iconView = (SimpleDraweeView) baseViewHolder.getView(com.fenrelor.ttwj.R.id.game_icon);
        ServiceLocator.get(ImageLoader.class).loadGameIcon(context, gameInfo.getIconUrl(), iconView);
        ((TextView) baseViewHolder.getView(com.fenrelor.ttwj.R.id.game_name)).setText(gameInfo.getGameName());
        ((TextView) baseViewHolder.getView(R.id.game_type)).setText(gameInfo.getGameCategory());
        TextView discountView = (TextView) baseViewHolder.getView(com.fenrelor.ttwj.R.id.game_discount);
        discountView.setText(ResourceUtil.getString(R.string.game_discount, cellInfo.getLimitDiscount()));
        discountView.setVisibility(View.VISIBLE);
        TextView gameDiscountNail = (TextView) baseViewHolder.getView(R.id.game_discount_origin_nail);
        gameDiscountNail.setVisibility(View.VISIBLE);
        gameDiscountNail.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        gameDiscountNail.setText(ResourceUtil.getString(R.string.game_discount, gameInfo.getDiscount()));

        // Same seconds-to-milliseconds difference as the header. A value of exactly 0 is not
        // negative, so it starts a timer that finishes at once and shows the out-of-date text.
        long time = (cellInfo.getEndTime() * 1000L) - (cellInfo.getServerTimeBylong() * 1000L);
        // An expired row shows the out-of-date text. The download button setup below still runs.
        if (time < 0) {
            baseViewHolder.setText(R.id.time_left, ResourceUtil.getString(R.string.coupon_status_out_of_date));
        } else {
            // Ticks about once a minute, so the row text refreshes in minute steps rather than
            // every second.
            TextCountdownTimer mTimer = new TextCountdownTimer(time, 60000L);
            mTimer.bindTextView((TextView) baseViewHolder.getView(R.id.time_left));
            mTimer.start();
            countdowns.add(mTimer);
            // Recorded under the same view that bindItem looks up, so the next rebind of this
            // holder finds and cancels this timer.
            timerByView.put(timeLeftView, mTimer);
        }


        DownloadProgressBtn progressBtn = (DownloadProgressBtn) baseViewHolder.getView(com.fenrelor.ttwj.R.id.download_game);
        progressBtn.setOnProgressBtnClickListener(new DownloadBtnClickListener(this, gameInfo));

        // The state is chosen in the same order as the header. The last H5 check decides the final
        // visibility.
        GameDownloadInfo info = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
        if (info != null) {
            if (info.state == GameDownloadInfo.STATE_YUN) {
                progressBtn.setVisibility(View.GONE);
            } else {
                progressBtn.setVisibility(View.VISIBLE);
                progressBtn.setState(info.state);
                progressBtn.setProgress((int) info.progress);
            }
        } else {
            progressBtn.setVisibility(View.VISIBLE);
            progressBtn.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        }
        if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(gameInfo.getGameBundleId())) {
            progressBtn.setVisibility(View.VISIBLE);
            progressBtn.setState(GameDownloadInfo.STATE_OPEN);
        }
        if (gameInfo.isH5Game()) {
            progressBtn.setVisibility(View.GONE);
            baseViewHolder.setVisible(R.id.mg_start_game, true);
            baseViewHolder.setOnClickListener(R.id.mg_start_game, new GameOpenClickListener(this, gameInfo));
        } else {
            progressBtn.setVisibility(View.VISIBLE);
            baseViewHolder.setVisible(R.id.mg_start_game, false);
        }
    }

    public void reset() {
    }

    /**
     * Reports a game tap to two trackers: PageTracker gets the game name and LogFacade gets the
     * game ID.
     */
    public final void trackGameClick(int gameId, String name) {
        PageTracker.trackEvent("limit_discount_list_game_click", name);
        LogFacade.logEventDetailed("Special_Discount_List", "Game_Item_Click", String.valueOf(gameId));
    }

    /**
     * Reports a download button tap by game ID to both trackers.
     */
    public final void trackDownloadClick(int gameId) {
        PageTracker.trackEvent("special_discount_download_button_click", String.valueOf(gameId));
        LogFacade.logEventDetailed("Special_Discount_List", "Download_Button_Click", String.valueOf(gameId));
    }

    /**
     * Online-play taps go only to LogFacade.
     */
    public final void trackOnlinePlayClick(int gameId) {
        LogFacade.logEventDetailed("Special_Discount_List", "Online_Play_Click", String.valueOf(gameId));
    }

    /**
     * Only status 0 carries progress; other statuses just set the state. Every holder tagged with
     * the game is updated, so the header and a row showing the same game both update.
     */
    public final void updateDownloadProgress(int gameId, int status, float progress) {
        for (BaseViewHolder baseViewHolder : boundHolders) {
            DownloadProgressBtn progressBtn = (DownloadProgressBtn) baseViewHolder.getView(com.fenrelor.ttwj.R.id.download_game);
            // The game ID was stored on the button under tag_container during binding.
            Integer tag = (Integer) progressBtn.getTag(R.id.tag_container);
            // tag == gameId unboxes the Integer, so values are compared, not references.
            if (tag != null && tag == gameId) {
                // Progress is set before the state so that the progress value is in place when the
                // state is applied.
                if (status == 0) {
                    progressBtn.setProgress((int) progress);
                }
                progressBtn.setState(status);
            }
        }
    }

    @Override
    public void onClick(View v) {
        GameInfo tag = (GameInfo) v.getTag(R.id.game_id);
        // Only views bound by this adapter may use this listener, because both tags must be
        // present for the casts and the unboxing.
        boolean isH5 = (Boolean) v.getTag(R.id.is_h5);
        trackGameClick(tag.getGameId(), tag.getGameName());
        if (isH5) {
            // H5 games open the H5 detail page and other games open the regular game detail page;
            // both pass the same list label as the source.
            NavigationUtil.getInstance().toH5Detail(context, tag.getGameId(), "列表-限时折扣");
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(context, tag.getGameId(), null, "列表-限时折扣");
        }
    }

    /**
     * Turns each download event from EventCenter into an updateDownloadProgress call for the
     * buttons of that game.
     */
    private class DownloadEventListener implements IGameEvent.IGameDownloadEvent {

        @Override
        public void onGameDownloadProgress(int gameId, float progress, String message, String extra) {
            // Progress maps to status 0, success to 1 (安装) and pause to 2. Failure forwards the
            // reported state and also shows a toast.
            updateDownloadProgress(gameId, 0, progress);
        }

        @Override
        public void onGameDownloadSuccess(int gameId) {
            updateDownloadProgress(gameId, 1, 0);
        }

        @Override
        public void onGameDownloadFailure(int gameId, int state, int errorCode, String errorDesc) {
            // The error is shown before the button takes the reported state.
            UiUtils.toastError(context, errorCode, errorDesc);
            updateDownloadProgress(gameId, state, 0);
        }

        @Override
        public void onGameDownloadPause(int gameId) {
            updateDownloadProgress(gameId, 2, 0);
        }

        /**
         * Restart and plain state-change events leave the buttons unchanged.
         */
        @Override
        public void onGameDownloadRestart(GameDownloadInfo info) {
        }

        @Override
        public void onGameDownloadStateChange(int gameId) {
        }
    }

    /**
     * Formats the remaining milliseconds as a clock in GMT, so the epoch-based date prints the
     * duration itself. For example, 3,723,000 ms gives 01:02:03. Durations of 24 hours or more
     * wrap: 90,000,000 ms gives 01:00:00.
     */
    public void updateCountdown(long countdown) {
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        tickInterval = 1000L;
        String countdownText = timeFormat.format(countdown);
        timeText = countdownText;
        startTicker(countdown, tickInterval);
    }

    /**
     * Configures the shared CountDownManager without starting it; bindHeader starts it. Each call
     * replaces the tick listener and sets a new finish listener.
     */
    public final void startTicker(long millisInFuture, long countdownInterval) {
        CountDownManager countdown = CountDownManager.getInstance();
        countdown.setMillisInFuture(millisInFuture);
        countdown.setCountDownInterval(countdownInterval);
        countdown.setFinishListener(new DiscountCountDownFinishListener(DiscountLimitListAdapter.this));
        countdown.tickListener = new CountdownTextUpdater(DiscountLimitListAdapter.this);

        // The local variable shadows the field, so this. is needed to store the manager.
        this.countdown = countdown;
    }

    /**
     * A row timer that writes the remaining time into a weakly held TextView, so a running timer
     * does not keep a discarded view alive. Once the view is gone, ticks and the finish write
     * nothing.
     */
    private class TextCountdownTimer extends CountDownTimer {
        public WeakReference<TextView> textRef;

        public TextCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Must be called before start, or textRef stays null and the timer never writes.
         */
        public void bindTextView(TextView view) {
            textRef = new WeakReference<>(view);
        }

        @Override
        public void onFinish() {
            if (textRef != null && textRef.get() != null) {
                // When time runs out, the row shows the same out-of-date text used for rows that
                // had already expired at bind time.
                textRef.get().setText(ResourceUtil.getString(R.string.coupon_status_out_of_date));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (textRef != null && textRef.get() != null) {
                textRef.get().setText(ResourceUtil.getString(R.string.coupon_limit_time_left, TimeUtil.formatDuration(millisUntilFinished)));
            }
        }
    }
}
