/*
 * Runs a cloud game session for one order, full screen. beforeOnCreate checks the order id, game
 * id and bundle id from the intent, and finishLogic closes the page when one is bad. onCreate then
 * builds a DdyGameController on the container and status views, starts playback, loads the game's
 * name and icon, and arms two delayed jobs on the shared handler. The jobs are a 5-minute kick-out
 * runnable that dispatchTouchEvent re-arms and a 15-minute download prompt. The session follows
 * onStart, onStop and onDestroy, and EventBus codes 101 and 102 arrive in call() to finish the
 * page or reset session stats.
 */
package com.fenrelor.syb.client.cg.control;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.CGErrorType;
import com.fenrelor.syb.model.CGViewInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.HashMap;

import unnamed.AppService;
import unnamed.Call;
import unnamed.CGDetailExitActionKt;
import unnamed.CGDownloadPromptHandler;
import unnamed.CloudGameKickOutRunnable;
import unnamed.CloudGameResultCallback;
import unnamed.ClickBinder;
import unnamed.DdyGameController;
import unnamed.ImageLoader;
import unnamed.KickoutListener;
import unnamed.Logger2;
import unnamed.MessageCallback;
import unnamed.EventBus;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.UiUtils;

/**
 * 云游戏详情页
 */
public final class CGDetailActivity extends BaseActivity implements MessageCallback {
    public final String TAG = CGDetailActivity.class.getSimpleName();
    public HashMap viewCache;
    public String orderId = "";
    public int gameId;
    public String gameBundleId = "";
    public DdyGameController session;
    /**
     * Starts at 0, so the first touch after launch almost always re-arms the kick-out timer.
     */
    public long lastTouchTime; // 更新挤掉倒计时触发时间
    /**
     * Set when the activity object is created, so the first fps check can run only after 60 s have
     * passed.
     */
    public long lastNetworkCheckTime = SystemClock.elapsedRealtime(); // 更新帧数检查倒计时触发时间

    /**
     * Lets code outside the class set the bundle id that handleGameData passes to the session.
     */
    public static final void access$setMGameBundleId$p(CGDetailActivity activity, String gameBundleId) {
        activity.gameBundleId = gameBundleId;
    }

    public static final void access$setMGameId$p(CGDetailActivity activity, int gameId) {
        activity.gameId = gameId;
    }

    @Override
    public void beforeOnCreate(Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);
        Intent args = getIntent();
        // Each failed check shows a toast, reports through finishLogic and returns, so the
        // kick-out listener is added only when all four values are valid.
        if (args == null) {
            UiUtils.showToast(this, "参数异常");
            finishLogic("参数异常");
            return;
        }

        orderId = args.getStringExtra("extra_could_game_order_id");
        // onCreate parses orderId with Long.parseLong, so it must be digits.
        if (orderId == null || StringUtils2.isBlank(orderId) || !StringUtils2.isNumeric(orderId)) {
            UiUtils.showToast(this, "参数异常");
            finishLogic("参数异常");
            return;
        }
        gameId = args.getIntExtra("extra_game_id", 0);
        // 0 is also the default for a missing extra, so a missing game id and an explicit 0 are
        // both rejected.
        if (gameId == 0) {
            UiUtils.showToast(this, "参数异常");
            finishLogic("参数异常");
            return;
        }
        gameBundleId = args.getStringExtra("extra_game_bundle_id");
        if (StringUtils2.isBlank(gameBundleId)) {
            UiUtils.showToast(this, "参数异常");
            finishLogic("参数异常");
            return;
        }
        addOnKickOut();
    }

    @Override public int getLayoutId() {
        return R.layout.view_cd_detail;
    }

    @Override
    public boolean getDefaultFitsSystemWindows() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the container's constraints from scratch on each rotation; clear() drops the
        // old ones so portrait and landscape rules don't mix.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ConstraintSet set = new ConstraintSet();
            set.clone((ConstraintLayout) _$_findCachedViewById(R.id.root_coordinator_layout));
            set.clear(com.fenrelor.ttwj.R.id.cg_container);
            set.constrainWidth(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.MATCH_CONSTRAINT);
            set.constrainHeight(com.fenrelor.ttwj.R.id.cg_container, ConstraintLayout.LayoutParams.MATCH_PARENT);

            set.connect(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.TOP, com.fenrelor.ttwj.R.id.root_coordinator_layout,
                    ConstraintSet.TOP);
            set.connect(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.LEFT, com.fenrelor.ttwj.R.id.root_coordinator_layout,
                    ConstraintSet.LEFT);
            set.connect(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.RIGHT, com.fenrelor.ttwj.R.id.root_coordinator_layout,
                    ConstraintSet.RIGHT);
            set.connect(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.BOTTOM, com.fenrelor.ttwj.R.id.root_coordinator_layout,
                    ConstraintSet.BOTTOM);
            // Ratios are width:height, and the prefix names the side worked out from the other.
            // Here the height fills the parent and the width follows at 16:9, so a 1080-pixel
            // height gives a 1920-pixel width.
            set.setDimensionRatio(com.fenrelor.ttwj.R.id.cg_container, "W,16:9");
            set.applyTo((ConstraintLayout) _$_findCachedViewById(R.id.root_coordinator_layout));
        } else {
            ConstraintSet set = new ConstraintSet();
            set.clone((ConstraintLayout) _$_findCachedViewById(R.id.root_coordinator_layout));
            set.clear(com.fenrelor.ttwj.R.id.cg_container);
            set.constrainWidth(com.fenrelor.ttwj.R.id.cg_container, ConstraintLayout.LayoutParams.MATCH_PARENT);
            set.constrainHeight(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.MATCH_CONSTRAINT);

            set.connect(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.TOP, com.fenrelor.ttwj.R.id.root_coordinator_layout,
                    ConstraintSet.TOP);
            set.connect(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.LEFT, com.fenrelor.ttwj.R.id.root_coordinator_layout,
                    ConstraintSet.LEFT);
            set.connect(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.RIGHT, com.fenrelor.ttwj.R.id.root_coordinator_layout,
                    ConstraintSet.RIGHT);
            set.connect(com.fenrelor.ttwj.R.id.cg_container, ConstraintSet.BOTTOM, com.fenrelor.ttwj.R.id.root_coordinator_layout,
                    ConstraintSet.BOTTOM);
            // Here the width fills the parent and the height follows at width:height 9:16, so a
            // 1080-pixel width gives a 1920-pixel height.
            set.setDimensionRatio(com.fenrelor.ttwj.R.id.cg_container, "h,9:16");
            set.applyTo((ConstraintLayout) _$_findCachedViewById(R.id.root_coordinator_layout));
        }
    }

    @Override
    public void onBackPressed() {
        // When couldGameExitWithDialog returns true, the back press is consumed and the activity
        // stays open.
        if (ServiceLocator.get(AppService.class).couldGameExitWithDialog()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        long now = SystemClock.elapsedRealtime();
        // Re-arms the 5-minute kick-out timer at most once per 10 s of touching. With touches at 0
        // s, 4 s and 12 s, only the ones at 0 s and 12 s restart it, so the page is kicked out
        // about 5 minutes after the last restart.
        if (now - lastTouchTime > 10 * 1000) {
            lastTouchTime = now;
            restartKickOutCounter();
        }
        // At most once a minute, and only on a touch, shows the unstable-network toast when the
        // session's getFps() returns more than 120.
        if (now - lastNetworkCheckTime > 60 * 1000) {
            lastNetworkCheckTime = now;
            DdyGameController mSession = session;
            if (mSession != null && mSession.getFps() > 120) {
                Call.show("当前网络不稳定", new Object[0]);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 添加挤下线的监听方法
     */
    private void addOnKickOut() {
        // The listener is tied to this activity as its source. The kick-out path seen here is
        // EventBus code 101, handled in call().
        EventCenter.addHandlerWithSource(this, new KickoutListener(this));
    }

    private void clearData() {
        DdyGameController mSession = session;
        if (mSession != null) {
            // Run for EventBus code 102.
            mSession.resetStats();
        }
    }

    private void wasKickOut() {
        finish();
    }

    public final void finishLogic(String desc) {
        // Reports the reason before finishing. beforeOnCreate calls it for bad arguments, so
        // onCreate must check isFinishing.
        ServiceLocator.get(AppService.class).couldGamePlayExitUrgency(desc);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // beforeOnCreate finished the page on a bad argument: no session is started
        if (isFinishing()) {
            return;
        }

        initView();

        Logger2.log(TAG, "orderId = " + orderId + ", gameId = " + this.gameId);

        int gameIdParam = gameId;
        // Safe to parse only because beforeOnCreate already rejected blank or non-numeric ids.
        long orderIdParam = Long.parseLong(orderId);
        LinearLayout container = (LinearLayout) _$_findCachedViewById(R.id.cg_container);
        TextView pingTv = (TextView) _$_findCachedViewById(R.id.ping_tv);
        TextView fpsTv = (TextView) _$_findCachedViewById(R.id.fps_tv);

        // The session must exist before handleGameData, which passes it the bundle id, order info
        // and invited flag. The CloudGameResultCallback gets this activity twice.
        session = new DdyGameController(this, gameIdParam, orderIdParam, container, pingTv, fpsTv,
                new CloudGameResultCallback(this, this));
        DdyGameController session = this.session;
        if (session != null) {
            session.startPlayback();
        }

        handleGameData();
        restartKickOutCounter();
        sendDownloadDialogHintDelay();

        // Both codes go to call(); onDestroy unregisters this activity.
        EventBus.getInstance().register(101, this, EventBus.MODE_QUEUED);
        EventBus.getInstance().register(102, this, EventBus.MODE_QUEUED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DdyGameController session = this.session;
        if (session != null) {
            session.stopPlayback();
        }
        this.session = null;
        // Drops the pending kick-out runnable and download prompt, so neither runs after the page
        // is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        DdyGameController session = this.session;
        if (session != null) {
            // onCreate sets the session before the first onStart. After onDestroy it is null, so
            // these calls are skipped.
            session.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        DdyGameController session = this.session;
        if (session != null) {
            session.stop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies immersive full screen each time focus returns, because dialogs or system bars
        // can clear the flags.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void initView() {
        ImageView backIv = (ImageView) _$_findCachedViewById(R.id.empty_back);
        // The back icon runs the shared exit action rather than finish, so leaving goes through
        // the same path as elsewhere.
        ClickBinder.onClick(backIv, () -> CGDetailExitActionKt.exitAction(this));
        // the back button's word taps as the button
        findViewById(R.id.empty_back_word).setOnClickListener(v -> backIv.performClick());
    }

    private void handleGameData() {
        // CGViewInfo is unpacked in order: game name, icon URL, order info and invited flag. A
        // null name or URL leaves that view unchanged.
        CGViewInfo info = ServiceLocator.get(AppService.class).couldGameGetInfo(orderId);
        String gameName = info.component1();
        String gameIconUrl = info.component2();
        DdyOrderInfo orderInfo = info.component3();
        boolean isInvited = info.component4();
        if (gameName != null) {
            TextView gameNameView = (TextView) _$_findCachedViewById(R.id.game_name);
            gameNameView.setText(gameName);
        }
        if (gameIconUrl != null) {
            ServiceLocator.get(ImageLoader.class).loadGameIcon(this, gameIconUrl,
                    (SimpleDraweeView) _$_findCachedViewById(R.id.game_icon));
        }

        DdyGameController session = this.session;
        if (session != null) {
            session.start(gameBundleId, orderInfo, isInvited);
        }
    }


    public final void openErrorHandle(CGErrorType type) {
        ServiceLocator.get(AppService.class).cloudGameReportErrorAndRestart(this.gameId, gameBundleId, type);
    }

    // ***************start*************重启下线倒计时
    private void restartKickOutCounter() {
        // Removing before posting keeps at most one kick-out runnable pending, so each restart
        // gives a fresh 5-minute (300000 ms) window.
        handler.removeCallbacks(kickOutRunnable);
        handler.postDelayed(kickOutRunnable, 300000L);
    }

    public final Runnable kickOutRunnable = CloudGameKickOutRunnable.instance;


    public final int downloadHintWhat = 11;

    /**
     * Messages from sendDownloadDialogHintDelay are handled by CGDownloadPromptHandler; the
     * kick-out runnable is posted on this same handler.
     */
    public final Handler handler = new Handler(new CGDownloadPromptHandler(this));

    // 延时发送下载提示弹窗消息
    public final void sendDownloadDialogHintDelay() {
        Message message = Message.obtain();
        message.what = downloadHintWhat;
        // Removing earlier messages with the same what keeps a single prompt pending, due 15
        // minutes (900000 ms) after the latest call.
        handler.removeMessages(this.downloadHintWhat);
        handler.sendMessageDelayed(message, 900000L);
    }
    // ***************end*************重启下线倒计时

    @Override
    public void call(Message msg) {
        switch (msg.what) {
            case 101:
                wasKickOut();
                break;
            case 102:
                clearData();
                break;
        }
    }

    /**
     * Caches views by id. A lookup that finds nothing stores null, so the next call for that id
     * searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
