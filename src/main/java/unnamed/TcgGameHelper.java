/*
 * Drives a cloud game from order to play. startGame sends an order request, the queue controller
 * follows the queue with a coroutine job and a floating queue view, and reportPlayingInfo sends
 * play stats. GameStatHolder keeps the current idle, queuing or playing stat, and posts event 104
 * with the new stat when it changes; startGame, startQueue and refreshQueue read this stat to
 * choose their path. TcgDialogs shows the game's dialogs and shows or removes the float ball along
 * with them. The float window is created lazily and binds the queue view to the controller, so the
 * view can only be updated once the window exists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.TrafficStats;
import android.support.annotation.WorkerThread;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.tcg.TCGQueueView;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.CGGameOrderRequest;
import com.fenrelor.syb.model.CGGamePalyingInfo;
import com.fenrelor.syb.model.CGGameQueueIntervalRequest;
import com.fenrelor.syb.model.CGStat;
import com.fenrelor.syb.model.CGStatus;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.Map;

public final class TcgGameHelper {

    /**
     * Set to gameName by startGame and passed as the title when opening the queue detail page.
     */
    public String gameTitle;
    public final Context context;
    public Integer gameId = 0;
    public String gameIconUrl;
    public String gameName;
    public String gameBundleId;
    public String tcgGameId;
    /**
     * Stored by startGame, then logged and handed to the game screen by GameLauncher.launchGame.
     */
    public String keyBoardJson;
    public final String logTag = "TCGHelper";
    /**
     * Null until the first getOrCreateFloatWindow call, which creates it once and reuses it
     * afterwards.
     */
    public FloatBallManager floatWindow;
    public FloatPermissionManager floatWindowHelper;
    /**
     * Stored from startGame's queueHints and passed on to the queue detail page.
     */
    public String queueHint;
    /**
     * Set by joinQueue to the queue id of the placed order; it may become null there.
     */
    public Integer queueId = 0;

    public final TcgDialogs dialogs;
    public final TcgQueueController queueController;
    public final GameLauncher launcher;
    public final GameStatHolder statHolder;


    /**
     * The four parts are built here, but the float window and queue view are built only on first
     * use through getOrCreateFloatWindow.
     */
    public TcgGameHelper(Context context) {

        this.context = context;
        this.dialogs = new TcgDialogs();
        this.queueController = new TcgQueueController();
        this.launcher = new GameLauncher();
        this.statHolder = new GameStatHolder();

    }


    public final Context getContext() {
        return this.context;
    }

    /**
     * Accessors for the listeners and callbacks that work on a helper's parts.
     */
    public static TcgQueueController getQueueController(TcgGameHelper helper) {
        return helper.queueController;
    }

    public static GameStatHolder getStatHolder(TcgGameHelper helper) {
        return helper.statHolder;
    }

    public static String getLogTag(TcgGameHelper helper) {
        return helper.logTag;
    }

    /**
     * Static bridge that listeners use to log the lack-obtain click event.
     */
    public static void trackLackObtain(TcgGameHelper helper) {
        helper.trackLackObtainClick();
    }

    /**
     * The game is playing: the queue is over, so its scheduled check stops.
     */
    public final void initUserGameQueue() {
        this.queueController.cancelQueueJob();
    }


    public final CGStat getCurrentStat() {
        return statHolder.getStat();
    }


    /**
     * Received KB per second since the previous sample.
     */
    public final double getNetworkSpeed() {
        // Uses this app's own uid, so only traffic received by this app is counted.
        long rxKb = this.getTrafficKb(this.context.getApplicationInfo().uid);
        long now = System.currentTimeMillis();
        // Integer arithmetic truncates before the value is widened to double. For example, going
        // from 1500 to 2000 KB over 2000 ms gives 250. Two samples in the same millisecond count as 1 ms
        // apart (they divided by zero).
        long speed = (rxKb - lastRxBytes) * 1000 / Math.max(1, now - lastSampleTime);

        // The baselines are updated only after the speed is computed, so the next call measures
        // from this sample.
        lastSampleTime = now;
        lastRxBytes = rxKb;

        return (double) speed;
    }

    /**
     * Received KB at the previous sample. It starts at 0, so the first call measures against a
     * zero baseline.
     */
    public long lastRxBytes;

    /**
     * Wall-clock time in ms of the previous sample. It starts at 0.
     */
    public long lastSampleTime;


    public final void hideFloatWindow() {
        // Both hide and show go through getOrCreateFloatWindow, so either call creates the window
        // and binds the queue view if nothing has done so yet.
        this.getOrCreateFloatWindow().hideFloatBall();
    }


    public final void showFloatWindow() {
        this.getOrCreateFloatWindow().showFloatBallIfAllowed();
    }

    /**
     * Replaced by startPolling. cancelJobs and reset cancel it but leave the reference in place.
     */
    public Job pollJob;

    public Job orderJob;


    public final void startPolling() {

        Job job = this.pollJob;
        // The old polling job is cancelled before a new one is launched, and the field then holds
        // only the new job.
        if (job != null) job.cancel((CancellationException) null);

        this.pollJob = new TcgStartPlayCoroutine(this).launch();
    }


    public final void cancelJobs() {

        // Cancelling a Job that is already cancelled or finished has no effect, so calling this
        // method repeatedly causes no harm.
        Job job = this.pollJob;
        if (job != null) job.cancel((CancellationException) null);

        job = this.orderJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }

    }


    public final void refreshQueue() {
        // Acts only while the stat is QUEUING. In any other state nothing is sent.
        if (this.statHolder.getStat().getStatus() == CGStatus.QUEUING) {
            // Sends the request that requestQueueStatus builds for the getTxyQueueExitUrl
            // endpoint, with no result callback.
            this.queueController.pollStatus(null);
        }
    }


    public final void startGame(String tcgGameId, int gameId, String gameIconUrl, String gameBundleId, String gameName, String keyBoardJson, String queueHints, ResultCallback5 callback, boolean force) {
        RequestParams request;
        // While queuing, no new order is sent. The method either opens the existing queue or asks
        // before changing queues.
        if (this.statHolder.getStat().getStatus() == CGStatus.QUEUING) {
            // The stat stores the game id as a string, so the int is converted before comparing.
            // For example, gameId 12 matches a stat id of "12" and opens the queue detail page
            // instead.
            if (Intrinsics.areEqual(this.statHolder.getStat().getGameId(), String.valueOf(gameId))) {
                NavigationUtil.getInstance().toTcgCloudGameQueueDetail(App.getAppContext().getCurActivity(), gameId, this.gameId.intValue(), this.queueId, gameIconUrl, this.queueHint, gameBundleId, this.gameTitle);

                return;
            }

            // A different game is requested while queuing. The listener carries every argument so
            // that the order can be placed again if the user agrees to change.
            this.dialogs.showRerankDialog(new OrderDialogClickListener(this, tcgGameId, gameId, gameIconUrl, gameBundleId, gameName, keyBoardJson, queueHints, callback), CGStatus.QUEUING);

            return;
        }

        // The game's fields are saved before the request so the callbacks, the launcher and the
        // queue pages read this game's values.
        this.gameIconUrl = gameIconUrl;
        this.gameName = gameName;
        this.tcgGameId = tcgGameId;
        this.gameBundleId = gameBundleId;
        this.keyBoardJson = keyBoardJson;
        this.queueHint = queueHints;
        this.gameTitle = gameName;
        Map params = new HashMap();
        params.put("game_id", String.valueOf(gameId));
        Object logon = ServiceLocator.getManager(AccountApi.class);
        AuthInfo authInfo = ((AccountApi) logon).getAuthInfo();
        String accessToken = authInfo.getAccessToken();
        params.put("token", accessToken);

        params.put("txy_game_id", tcgGameId);

        Activity curActivity = App.getAppContext().getCurActivity();
        // A loading indicator is shown on the current activity before the request is queued.
        UiUtils.showLoadingDefault(curActivity);

        String url = ServerUrls.getOrderTryLockUrl();
        GameOrderRequestCallback listener = new GameOrderRequestCallback(this, gameId, gameIconUrl, gameBundleId, callback, this);

        // Request code 905 expects a CGGameOrderRequest. GameOrderRequestCallback receives the id,
        // icon, bundle id and the caller's callback.
        request = new ApiRequest(905, url, CGGameOrderRequest.class, params, listener);
        request.setEnabled(false);
        RequestManager2.getInstance().requestCached(request);
    }

    public final void reset() {

        // The poll and order jobs are cancelled first, then the queue job and float window are
        // stopped, and last the stat returns to IDLE. Event 104 is posted only if the stat was not
        // already idle.
        this.cancelJobs();
        this.queueController.stopQueue();
        this.statHolder.resetStat();
    }


    public final void onRelease() {

    }


    public final void setFps(String fps) {

        // The stat setters store the strings as given. reportPlayingInfo reads them back when it
        // builds its request.
        this.statHolder.setFps(fps);
    }


    public final void setNetworkSpeed(String netSpeed) {

        this.statHolder.setNetworkSpeed(netSpeed);
    }


    public final void setPing(String ping) {

        this.statHolder.setPing(ping);
    }


    @WorkerThread
    public static void reportPlayingInfo$default(TcgGameHelper helper, ResultCallback5 callback, int mask, Object obj) {
        // Kotlin default-argument bridge: when bit 0 of mask is set, the callback was omitted and
        // null is passed. obj is ignored.
        helper.reportPlayingInfo((mask & 1) != 0 ? null : callback);
    }

    @WorkerThread
    public final void reportPlayingInfo(ResultCallback5 callback) {
        Object logon = ServiceLocator.getManager(AccountApi.class);
        AuthInfo authInfo = ((AccountApi) logon).getAuthInfo();
        // Logged out: the float window is hidden, the stat is reset and all jobs are cancelled.
        // Only after that are the toast shown and event 107 posted.
        if (authInfo == null) {
            this.hideFloatWindow();
            this.statHolder.resetStat();
            this.cancelJobs();
            Call.showToast("登录失效", new Object[0]);
            EventBus.getInstance().post(107);
        } else {
            Map params = new HashMap();
            String uid = authInfo.getUserID();
            params.put("uid", uid);

            // When ready, each missing stat is sent as "0.00" along with the foreground flag.
            if (this.statHolder.isReady()) {
                String fps = this.statHolder.getFps();
                String ping = this.statHolder.getPing();
                String netSpeed = this.statHolder.getNetworkSpeed();
                if (fps == null) {
                    fps = "0.00";
                }

                if (ping == null) {
                    ping = "0.00";
                }

                if (netSpeed == null) {
                    netSpeed = "0.00";
                }

                params.put("fps", fps);
                params.put("ping", ping);
                params.put("network_speed", netSpeed);
                params.put("isForeground", App.getAppContext().isInForeground() ? "1" : "2");
            }

            // These non-null values are written again whatever the ready state is. When not ready,
            // only the stats that are present are sent. When ready, present values are rewritten
            // unchanged and missing ones stay "0.00".
            String fpsValue = this.statHolder.getFps();
            if (fpsValue != null) {
                params.put("fps", fpsValue);
            }

            String pingValue = this.statHolder.getPing();
            if (pingValue != null) {
                params.put("ping", pingValue);
            }

            String netSpeedValue = this.statHolder.getNetworkSpeed();
            if (netSpeedValue != null) {
                params.put("network_speed", netSpeedValue);
            }

            App app = App.getAppContext();
            // The foreground flag is always sent: "1" in the foreground, "2" otherwise.
            params.put("isForeground", !app.isInForeground() ? "2" : "1");
            // Request code 908 expects a CGGamePalyingInfo. PlayingReportCallback2 receives the
            // caller's callback.
            RequestParams request = new ApiRequest(908, ServerUrls.getTxyOrderCheckUrl(), CGGamePalyingInfo.class, params, new PlayingReportCallback2(this, callback, this));
            request.setEnabled(false);
            RequestManager2.getInstance().requestCached(request);
        }
    }


    public final void startQueue(int gameId, String gameIconUrl) {
        // If this game is already queuing, the method returns at once. For example, a stat of
        // QUEUING with id "7" and a gameId of 7 leaves the running queue job alone.
        if (this.statHolder.getStat().getStatus() == CGStatus.QUEUING && Intrinsics.areEqual(this.statHolder.getStat().getGameId(), String.valueOf(gameId)))
            return;

        this.statHolder.setQueuing(gameId, gameIconUrl);
        // A count of 0 reschedules the queue check and sets the view's game data without showing a
        // hint.
        this.queueController.updateQueueDetail(0, gameId, gameIconUrl);
    }


    public final FloatBallManager getOrCreateFloatWindow() {

        // Built once; later calls return the same manager.
        if (this.floatWindow == null) {
            TCGQueueView queueView = new TCGQueueView(this.context, null, 0, 6, null);
            // The queue view is anchored at the right-bottom position with sizes of 74 and 82 dp,
            // converted to pixels.
            MenuAnchor anchor = new MenuAnchor(UiUtils.dipToPx(this.context, 74.0F), UiUtils.dipToPx(this.context, 82.0F), queueView, MenuAnchor.Position.RIGHT_BOTTOM);

            // The view is bound before the manager exists, which makes the controller the view's
            // IntValueCallback and lets refreshQueueView update it.
            this.queueController.bindQueueView(queueView);
            this.floatWindow = new FloatBallManager(this.context, anchor);
            this.floatWindowHelper = new FloatPermissionManager();
            FloatBallManager window = this.floatWindow;
            // The show guard wraps the permission manager created just above.
            if (window != null)
                window.setShowGuard(new GuardDismissListener(this.floatWindowHelper));
        }

        return this.floatWindow;
    }


    public final class GameLauncher {

        public final void launchGame(Activity curActivity, int gameId) {

            // Logs keyBoardJson, then opens the game screen with tcgGameId, the id as a string and
            // keyBoardJson.
            Logger2.log(TcgGameHelper.this.logTag, "http mGameCfg keyBoardJson =  " + TcgGameHelper.this.keyBoardJson);
            NavigationUtil.getInstance().toGameYunActivity(curActivity, TcgGameHelper.this.tcgGameId, String.valueOf(gameId), TcgGameHelper.this.keyBoardJson);
        }
    }

    public final class GameStatHolder {

        /**
         * Null until the first state change. Until then getStat builds a fresh IDLE stat on every
         * call without storing it.
         */
        public CGStat stat;
        public final String storageKey;

        public final CGStat getStat() {
            CGStat current = this.stat;

            // A missing stat reads as IDLE with every other field null.
            return current != null ? current : new CGStat(CGStatus.IDLE, null, null, null, null);
        }

        /**
         * Changed only through setReady. It decides whether reportPlayingInfo fills in "0.00"
         * defaults.
         */
        public boolean ready;

        public final boolean isReady() {
            return this.ready;
        }

        public final void setReady(boolean ready) {
           this.ready = ready;
        }

        public String fps;

        public String networkSpeed;

        public String ping;

        public String remark;

        /**
         * The last int game id given to setQueuing or setPlaying.
         */
        public int gameId;

        public final String getFps() {
            return this.fps;
        }

        public final String getNetworkSpeed() {
            return this.networkSpeed;
        }

        public final String getPing() {
            return this.ping;
        }

        public final void resetStat() {
            CGStat idle = new CGStat(CGStatus.IDLE, null, null, null, null);
            // The new stat is stored and posted only when it is not equal, by CGStat.equals, to
            // the current one, so repeated resets post no further events.
            if (!Intrinsics.areEqual(idle, this.stat)) {
                this.stat = idle;
                EventBus.getInstance().post(104, idle);
            }

        }

        public final void setFps(String fps) {

            this.fps = fps;
        }

        public final void setNetworkSpeed(String netSpeed) {

            this.networkSpeed = netSpeed;
        }

        public final void setPing(String ping) {

            this.ping = ping;
        }

        public final void setQueuing(int gameId, String gameIconUrl) {
            // The int id is stored even when the stat turns out unchanged and no event is posted.
            this.gameId = gameId;
            CGStat queuing = new CGStat(CGStatus.QUEUING, null, String.valueOf(gameId), gameIconUrl, null);
            if (!Intrinsics.areEqual(queuing, this.stat)) {
                this.stat = queuing;
                EventBus.getInstance().post(104, queuing);
            }

        }

        public final void setPlaying(Integer gameId, String gameIconUrl) {
            // A null id keeps the previous int id, while the new stat then carries a null game id.
            if (gameId != null) this.gameId = gameId;

            CGStat playing = new CGStat(CGStatus.PLAYING, "", gameId != null ? String.valueOf(gameId) : null, gameIconUrl, null);
            if (!Intrinsics.areEqual(playing, this.stat)) {
                this.stat = playing;
                EventBus.getInstance().post(104, playing);
            }

        }

        public GameStatHolder() {
            this.storageKey = "key_cg_stat";
            this.remark = "";
        }
    }

    public final class TcgDialogs implements DialogInterface.OnDismissListener {

        public final TcgGameHelper gameHelper = TcgGameHelper.this;

        /**
         * Set by setShowing, which also updates or removes the float ball.
         */
        public boolean showing;

        public final void showLowBalanceDialog(DialogInterface.OnClickListener listener) {

            // Event 101 is posted even when there is no current activity and no dialog appears.
            EventBus.getInstance().post(101);
            App app = App.getAppContext();
            FragmentActivity activity = (FragmentActivity) app.getCurActivity();
            // With no current activity, no dialog is shown and the showing state is left
            // unchanged.
            if (activity != null) {
                // This dialog uses NoOpDismissListener instead of this helper, so dismissing it
                // never calls setShowing(false).
                DialogBuilder3.createWithTitle(activity, ResourceUtil.getString(R.string.tcg_time_tip_title), ResourceUtil.getString(R.string.tcg_time_low_balance_tip)).setPositiveButton(ResourceUtil.getString(R.string.tcg_free_tip), new FreeTipClickListener(this, activity)).setNegativeButton(ResourceUtil.getString(R.string.tcg_continue_game_tip), listener).setOnDismissListener(NoOpDismissListener.INSTANCE).setCancelable(false).show();
                this.setShowing(true);
            }

        }

        public final void showQueueSuccessDialog(String orderId, long orderTime) {
            FragmentActivity activity = (FragmentActivity) App.getAppContext().getCurActivity();
            // The same dialogState is shared by the dialog's callback and the start-now button,
            // and it starts as not handled.
            DialogState dialogState = new DialogState();
            dialogState.handled = false;
            App app = App.getAppContext();
            // In the background, installApk is called with the helper's context, and the dialog is
            // still attempted afterwards.
            if (!app.isInForeground()) {
                ApkInstaller.installApk(TcgGameHelper.this.getContext());
            }

            if (activity != null) {
                // Registering this object as the dismiss listener means that closing the dialog
                // calls setShowing(false) and removes the float ball.
                DialogBuilder3.create(activity, TcgGameHelper.this.gameName + ResourceUtil.getString(R.string.tcg_queue_success_hint), (long) 10000, new QueueDialogCallback(this, dialogState)).setPositiveButton("马上开始", new StartNowClickListener(this, dialogState)).setNegativeButton("放弃游戏", new DialogConfirmClickListener(this)).setCancelable(false).setCanceledOnTouchOutside(false).setOnDismissListener(this).show();
                this.setShowing(true);
            }

        }

        public final void showTimeBalanceDialog() {
            App app = App.getAppContext();
            FragmentActivity activity = (FragmentActivity) app.getCurActivity();
            if (activity != null) {
                // The give-up button does nothing itself; dismissing the dialog still resets
                // showing through onDismiss.
                DialogBuilder3.create(activity, ResourceUtil.getString(R.string.tcg_time_balance_tip)).setPositiveButton(ResourceUtil.getString(R.string.tcg_free_tip), new AccountCgTimeClickListener(this, activity)).setNegativeButton(ResourceUtil.getString(R.string.tcg_give_up_play), NoOpDialogClickListener2.INSTANCE).setOnDismissListener(this).setCancelable(false).show();
                this.setShowing(true);
            }

        }


        /**
         * true updates the float ball and false removes it. Each dialog sets true once it is
         * shown, and onDismiss sets false.
         */
        public final void setShowing(boolean showing) {

            this.showing = showing;
            if (showing) {
                this.resumeGame();
            } else {
                this.pauseGame();
            }

        }

        @Override
        public void onDismiss(DialogInterface dialog) {

            this.setShowing(false);
        }


        public final void showRerankDialog(DialogInterface.OnClickListener listener, CGStatus cgStatus) {
            FragmentActivity activity = (FragmentActivity) App.getAppContext().getCurActivity();
            if (activity != null) {
                String msg;
                // Only QUEUING gets the queue rerank text. PLAYING and every other status use the
                // order rerank text.
                switch (cgStatus) {
                    case PLAYING:
                        msg = ResourceUtil.getString(R.string.cg_order_rerank_hint);
                        break;
                    case QUEUING:
                        msg = ResourceUtil.getString(R.string.cg_queue_rerank_hint);
                        break;
                    default:
                        msg = ResourceUtil.getString(R.string.cg_order_rerank_hint);
                }

                // The change button runs the caller's listener and the wait button does nothing.
                // Either one dismisses the dialog, and onDismiss then removes the float ball.
                DialogBuilder3.create(activity, msg).setPositiveButton(ResourceUtil.getString(R.string.tcg_action_change), listener).setNegativeButton(ResourceUtil.getString(R.string.tcg_action_wait), NoOpDialogClickListener.instance).setOnDismissListener(this).show();
                this.setShowing(true);
            }

        }


        public final void resumeGame() {
            getOrCreateFloatWindow().updateFloatBall();
        }


        public final void pauseGame() {
            getOrCreateFloatWindow().removeFloatBall();
        }

    }

    public final class TcgQueueController implements IntValueCallback {

        public final TcgGameHelper outer = TcgGameHelper.this;

        /**
         * Static accessor used by code outside the controller that needs the current queue job.
         */
        public static Job getQueueJob(TcgQueueController controller) {
            return controller.queueJob;
        }

        /**
         * Kotlin default-argument form of pollStatus: bit 0 of mask means no callback was given.
         */
        public static void pollQueue(TcgQueueController controller, ResultCallback5 callback, int mask, Object unused) {
            controller.pollStatus((mask & 1) != 0 ? null : callback);
        }

        public static void pollQueue$default(TcgQueueController controller, ResultCallback5 callback, int mask, Object unused) {
            // Only forwards to pollQueue with the same arguments.
            pollQueue(controller, callback, mask, unused);
        }

        /**
         * Leaves the current queue; the callback hears whether it was left.
         */
        public final void request(ResultCallback5 callback) {
            // Sends the same request as pollStatus and refreshQueue: the one built by
            // requestQueueStatus.
            requestQueueStatus(callback);
        }

        /**
         * Null until getOrCreateFloatWindow binds it. Every method here that updates the view
         * skips that step while it is null.
         */
        public TCGQueueView queueView;
        /**
         * Replaced by scheduleQueueCheck. cancelQueueJob and stopQueue cancel it but keep the
         * reference.
         */
        public Job queueJob;
        public final long pollIntervalMs;


        public final void hideWindow() {
           TcgGameHelper.this.hideFloatWindow();
        }


        /**
         * Game id shown in the queue view, else the one of the current stat.
         */
        public final Integer getCurrentGameId() {
            Integer gameIdx;
            TCGQueueView view = this.queueView;
            if (view != null) {
                gameIdx = view.getGameId();
                if (gameIdx != null) {
                    return gameIdx;
                }
            }

            String statGameId = TcgGameHelper.this.statHolder.getStat().getGameId();
            if (statGameId != null) {
                // Stat ids are written with String.valueOf(int), so "12" parses back to 12. A
                // non-numeric id would make parseInt throw NumberFormatException.
                gameIdx = Integer.parseInt(statGameId);
            } else {
                gameIdx = null;
            }

            return gameIdx;
        }

        public final void pollStatus(ResultCallback5 callback) {
            requestQueueStatus(callback);
        }

        /**
         * Joins the queue an order was put in: the queue id is kept for the queue page and the
         * queue is followed from now on.
         */
        public final void joinQueue(Integer queueId, int gameId) {
            TcgGameHelper.this.queueId = queueId;
            TcgGameHelper.this.statHolder.setQueuing(gameId, TcgGameHelper.this.gameIconUrl);
            // A count of 0 shows no hint. Only the game data and the scheduled check are updated.
            updateQueueDetail(0, gameId, TcgGameHelper.this.gameIconUrl);
        }

        public final void bindQueueView(TCGQueueView view) {
            // Makes this controller's onValue the view's callback before the view is kept for
            // later updates.
            view.setCallBack(this);
            this.queueView = view;
        }

        public final void stopQueue() {

            Job job = this.queueJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }

            // Unlike cancelQueueJob, this method also hides the float window.
            this.hideWindow();
        }

        public final void finishQueue(Integer gameId, String gameIconUrl) {

            TcgGameHelper.this.hideFloatWindow();
            // A count of 0 with itIsTime false only updates the game data and shows no hint.
            refreshQueueView(0, gameId, gameIconUrl, false);
            showQueueDialog(gameId, true);
        }

        public final void showQueueDialog(Integer gameId, boolean launch) {

            // Uses the helper's stored icon rather than a parameter, and the PLAYING stat is set
            // only when that icon is known.
            String gameIconUrl = TcgGameHelper.this.gameIconUrl;
            if (gameIconUrl != null) {
                TcgGameHelper.this.statHolder.setPlaying(gameId, gameIconUrl);
            }

            TCGQueueView queueView = this.queueView;
            // The game is launched only when a queue view is bound: with the given id if there is
            // one, otherwise with the view's id.
            if (queueView != null) {
                if (gameId != null) {
                    if (launch) {
                        GameLauncher launcher = TcgGameHelper.this.launcher;
                        Activity curActivity = App.getAppContext().getCurActivity();
                        launcher.launchGame(curActivity, gameId);
                    }
                } else {
                    Integer gid = queueView.getGameId();
                    if (gid != null) {
                        if (launch) {
                            GameLauncher launcher = TcgGameHelper.this.launcher;
                            Activity curActivity = App.getAppContext().getCurActivity();
                            launcher.launchGame(curActivity, gid);
                        }
                    }
                }
            }

        }

        public final void updateQueueDetail(int queueTimes, Integer queuingId, String gameIconUrl) {

            // The check is scheduled first, then the window is created so that the queue view is
            // bound. Without that step, refreshQueueView would skip the view on the first call.
            scheduleQueueCheck(queuingId, false);
            TcgGameHelper.this.getOrCreateFloatWindow();
            refreshQueueView(queueTimes, queuingId, gameIconUrl, false);
            // The view is updated while hidden; showFloatWindow displays it later.
            TcgGameHelper.this.hideFloatWindow();
        }

        @Override
        public void onValue(int gameId) {

            // Called back from the queue view with a game id. In the background it installs and
            // returns without navigating.
            TcgGameHelper.this.onRelease();
            App app = App.getAppContext();
            if (!app.isInForeground()) {
                ApkInstaller.installApk(TcgGameHelper.this.getContext());
                return;
            }

            // In the foreground, opens the queue detail page using the id passed in together with
            // the helper's stored fields.
            NavigationUtil.getInstance().toTcgCloudGameQueueDetail(App.getAppContext().getCurActivity(), gameId, TcgGameHelper.this.gameId.intValue(), TcgGameHelper.this.queueId, TcgGameHelper.this.gameIconUrl, TcgGameHelper.this.queueHint, TcgGameHelper.this.gameBundleId, TcgGameHelper.this.gameTitle);
        }

        public final void refreshQueueView(int queueTimes, Integer gameId, String gameIconUrl, boolean itIsTime) {

            TCGQueueView queueView = this.queueView;
            if (queueView != null) {
                // Game data changes only when both id and icon are present. For example,
                // finishQueue with a null id keeps the view's previous game.
                if (gameId != null && gameIconUrl != null) {
                    queueView.setGameData(gameId, gameIconUrl);
                }

                // itIsTime takes precedence over the count, so no hint is shown in that case.
                if (itIsTime) {
                    queueView.setQueuingItIsTime();
                } else {
                    // only a non-zero count is shown as hint
                    Integer hint = queueTimes;
                    Integer nonZeroHint = hint != 0 ? hint : null;
                    if (nonZeroHint != null) {
                        queueView.setQueuingHint(queueTimes);
                    }
                }
            }
        }

        public final void scheduleQueueCheck(Integer gameId, boolean itIsTime) {

            // The previous queue job is cancelled and queueJob is replaced with the new job.
            Job job = this.queueJob;
            if (job != null) job.cancel((CancellationException) null);
            // The new coroutine receives this controller, the itIsTime flag and the game id it
            // will check.
            this.queueJob = new ScheduleQueueCoroutine(this, itIsTime, gameId).launch();
        }

        @WorkerThread
        public final void requestQueueInterval(Integer gameId) {
            AuthInfo authInfo = ServiceLocator.getManager(AccountApi.class).getAuthInfo();
            // Logged out: the queue job stops and the stat resets. The exit request is then sent
            // with an empty token, because no auth info exists.
            if (authInfo == null) {
                Job job = this.queueJob;
                if (job != null) {
                    job.cancel((CancellationException) null);
                }

                TcgGameHelper.this.statHolder.resetStat();
                pollStatus(null);
                Call.showToast("登录失效，重新排队", new Object[0]);
            } else {
                Map params = new HashMap<>();
                App app = App.getAppContext();
                // Sends "1" in the foreground and "2" otherwise, the same encoding that
                // reportPlayingInfo uses.
                params.put("isForeground", app.isInForeground() ? "1" : "2");
                String uid = authInfo.getUserID();
                params.put("uid", uid);
                // Request code 907 expects a CGGameQueueIntervalRequest. TcgQueueIntervalCallback
                // receives the game id being checked.
                RequestParams request = new ApiRequest(907, ServerUrls.getTxyQueueCheckUrl(), CGGameQueueIntervalRequest.class, params, new TcgQueueIntervalCallback(this, gameId, TcgGameHelper.this));
                request.setEnabled(false);
                RequestManager2.getInstance().requestCached(request);
            }
        }

        public final void cancelQueueJob() {
            Job job = this.queueJob;
            // Leaves the float window as it is; only the scheduled check stops.
            if (job != null) job.cancel((CancellationException) null);
        }

        public final void requestQueueStatus(ResultCallback5 callback) {

            Map params = new HashMap();
            App app = App.getAppContext();
            // The loading indicator appears before the request, whatever the login state is.
            UiUtils.showLoadingDefault(app.getCurActivity());
            // The token comes from the account's auth info, or is the empty string when no one is
            // logged in.
            if (ServiceLocator.getManager(AccountApi.class).getAuthInfo() != null) {
                AuthInfo info = ServiceLocator.getManager(AccountApi.class).getAuthInfo();
                String accessToken = info.getAccessToken();
                params.put("token", accessToken);
            } else {
                params.put("token", "");
            }

            // Request code 904 reads the response as a String. QueueStopCallback receives the
            // caller's callback.
            RequestParams request = new ApiRequest(904, ServerUrls.getTxyQueueExitUrl(), String.class, params, new QueueStopCallback(this, callback, TcgGameHelper.this));
            request.setEnabled(false);
            RequestManager2.getInstance().requestCached(request);
        }

        public TcgQueueController() {

            this.pollIntervalMs = 10000L;
        }
    }


    public final void trackLackObtainClick() {
        // Logs a fixed page and event name for analytics. trackRemindObtainClick does the same
        // with its own event name.
        LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Lack_Obtain_Button_Click");
    }

    public final void trackRemindObtainClick() {
        LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Remind_Obtain_Button_Click");
    }


    /**
     * Received traffic in KB, or 0 when per-uid traffic stats are unsupported.
     */
    public final long getTrafficKb(int uid) {
        long uidRxBytes = TrafficStats.getUidRxBytes(uid);

        // The uid's received bytes divided by 1024, e.g. 3,145,728 bytes gives 3072.
        return uidRxBytes == (long) -1 ? 0 : uidRxBytes / (long) 1024;
    }

}
