/*
 * Drives a cloud game session for one order. The constructor builds the user info and media
 * helper. start() initialises media and begins playback, while start(gameBundleId, ...) first
 * obtains order info, by request or as passed in, then either starts playback or runs the app on
 * the device. Order info and the fps, ping and bitrate stats are shared with SDK callback classes
 * through static accessors. An ExCommandSession is created lazily once order info exists and is
 * released by stopPlayback, which also clears pending handler messages.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.ddy.media.bean.DdyUserInfo;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.device.extendcommand.DdyDeviceExCommandHelper;
import com.zalrezo.ddysdk.device.media.DdyDeviceMediaHelper;
import com.zalrezo.ddysdk.order.DdyOrderHelper;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;

/**
 * 云游戏设备控制器.
 *
 */
public final class DdyGameController {

    public final String logTag = "CG" + "DDY" + "Controller";
    /**
     * Guards start() and stop() so media is initialised and released at most once per cycle.
     */
    public boolean initialized;

    public final DdyUserInfo userInfo;

    public final TextView pingHintView, fpsHintView;
    public final DdyDeviceMediaHelper mediaHelper;
    public final long orderId;
    public final LinearLayout viewContainer;
    public final ResultCallback5 callback;
    public final int deviceIndex;
    public final Context context;
    public DdyOrderInfo orderInfo;
    /**
     * Stream stats written by the SDK callbacks through the setters; resetStats sets all three
     * back to zero.
     */
    public double fps, ping, bitrate;
    public final Handler handler;
    public final RunAppCallback statusCallback;
    /**
     * Null until ensureSession finds order info; cleared again by stopPlayback.
     */
    public ExCommandSession session;

    // Accessors used by the SDK callback classes.

    public static final ExCommandSession sessionFor(DdyGameController controller, String gameBundleId) {
        // Goes through ensureSession, so it may create the session, and it returns null while no
        // order info is set.
        return controller.ensureSession(gameBundleId);
    }

    public static final double pingOf(DdyGameController controller) {
        return controller.ping;
    }

    public static final TextView fpsHintViewOf(DdyGameController controller) {
        return controller.fpsHintView;
    }

    public static final Handler handlerOf(DdyGameController controller) {
        return controller.handler;
    }

    public static final double bitrateOf(DdyGameController controller) {
        return controller.bitrate;
    }

    public static final DdyOrderInfo orderInfoOf(DdyGameController controller) {
        return controller.orderInfo;
    }

    public static final double fpsOf(DdyGameController controller) {
        return controller.fps;
    }

    public static final TextView pingHintViewOf(DdyGameController controller) {
        return controller.pingHintView;
    }

    public static final RunAppCallback statusCallbackOf(DdyGameController controller) {
        return controller.statusCallback;
    }

    public static final String logTagOf(DdyGameController controller) {
        return controller.logTag;
    }

    public static final ResultCallback5 callbackOf(DdyGameController controller) {
        return controller.callback;
    }

    public static final void setBitrate(DdyGameController controller, double bitrate) {
        controller.bitrate = bitrate;
    }

    public static final void setFps(DdyGameController controller, double fps) {
        controller.fps = fps;
    }

    public static final void setPing(DdyGameController controller, double ping) {
        controller.ping = ping;
    }

    public static final void setOrderInfo(DdyGameController controller, DdyOrderInfo orderInfo) {
        controller.orderInfo = orderInfo;
    }

    public int getDeviceIndex() {
        return deviceIndex;
    }

    public void startPlayback() {
        ServiceLocator.get(AppService.class).couldGamePlayStart();
    }

    public void stopPlayback() {
        ServiceLocator.get(AppService.class).couldGamePlayStop();

        // Passing null removes every pending callback and message, so no delayed work posted on
        // this handler runs after playback stops.
        handler.removeCallbacksAndMessages(null);
        // Releasing the helper and nulling the field lets a later ensureSession build a fresh
        // session.
        if (null != session) {
            session.release();
            session = null;
        }
    }


    public final void initMedia(DdyUserInfo userInfo, LinearLayout viewContainer) {
        boolean success = mediaHelper.init(userInfo, new SpeedMonitorListener(this), viewContainer, false);
        // On failure only a message is shown; start() still goes on to call playMedia.
        if (!success) {
            Call.show("初始化失败，详见logcat", new Object[0]);
        }
    }

    public void start() {
        // Returns early when already initialized, so repeated calls neither re-init media nor
        // start a second playback.
        if (initialized) {
            return;
        }

        // The flag is set before init, so it stays true even if media init fails, and stop() will
        // still uninit.
        initialized = true;
        Logger2.debug(logTag, "hwyManager init");
        initMedia(userInfo, viewContainer);
        mediaHelper.playMedia(orderId, ApiKeyHolder.getApiKey(), null, new PlayMediaCallback(this));
    }

    public void stop() {
        if (!initialized) {
            return;
        }

        Logger2.debug(logTag, "hwyManager uninit");
        mediaHelper.uninit();
        initialized = false;

    }

    public DdyGameController(Context context,
                             int deviceIndex,
                             long orderId,
                             LinearLayout viewContainer,
                             TextView pingHintTv,
                             TextView fpsHintTv,
                             ResultCallback5 callback) {

        // A no-argument Handler binds to the constructing thread's Looper, so the controller must
        // be built on a thread that has one.
        this.handler = new Handler();
        // One callback instance, bound to this controller, is reused for every runApp call.
        this.statusCallback = new RunAppCallback(this);
        this.context = context;
        this.deviceIndex = deviceIndex;
        this.orderId = orderId;
        this.viewContainer = viewContainer;
        this.pingHintView = pingHintTv;
        this.fpsHintView = fpsHintTv;
        this.callback = callback;

        // The user info pairs the order id with the API key and is what start() passes to
        // initMedia.
        userInfo = new DdyUserInfo();
        userInfo.OrderId = orderId;
        userInfo.UCID = ApiKeyHolder.getApiKey();

        mediaHelper = new DdyDeviceMediaHelper(context);
    }

    public double getFps() {
        return fps;
    }

    public double getPing() {
        return ping;
    }

    public double getBitrate() {
        return bitrate;
    }

    public void setFps(double fps) {
        this.fps = fps;
    }

    public void setPing(double ping) {
        this.ping = ping;
    }

    public void setBitrate(double bitrate) {
        this.bitrate = bitrate;
    }

    public String getLogTag() {
        return logTag;
    }

    public TextView getPingHintView() {
        return pingHintView;
    }

    public TextView getFpsHintView() {
        return fpsHintView;
    }

    public static String getLogTag(DdyGameController controller) {
        return controller.logTag;
    }

    public static Handler getHandler(DdyGameController controller) {
        return controller.handler;
    }

    public static DdyOrderInfo getOrderInfo(DdyGameController controller) {
        return controller.orderInfo;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * 开始订单流程.
     *
     * @param gameBundleId 包名
     */
    public void start(String gameBundleId,
                           DdyOrderInfo orderInfo,
                           boolean isMediaInited) {

        // Set before the branch, so the stream rate applies on both the request path and the
        // passed-in order path.
        mediaHelper.setPullStreamRate("2000", "2000");
        if (orderInfo == null) {
            // The detail is fetched asynchronously with the bundle id handed to the callback; this
            // branch does not call ensureSession.
            DdyOrderHelper.getInstance().requestOrderDetail(orderId,
                    ApiKeyHolder.getApiKey(),
                    new DdyOrderDetailCallback(this, gameBundleId));
        } else {
            this.orderInfo = orderInfo;
            Logger2.info(logTag, "use trans order info, " + this.orderInfo);
            // Either playback starts at once, or the device is asked first to run the app, with
            // statusCallback receiving the result.
            if (isMediaInited) {

                start();


                // The result callback is notified right after start(), with an empty message and a
                // one-element array holding null.
                callback.onResult(80001, "", new Object[]{null});
            } else {

              DdyDeviceCommandHelper.getInstance().runApp(this.orderInfo, gameBundleId, "", statusCallback);
            }

            // Because orderInfo was just set, this yields a session; an existing one is kept even
            // if gameBundleId differs.
            ensureSession(gameBundleId);
        }
    }

    public final ExCommandSession ensureSession(String pkg) {
        // Creates only when none exists and order info is present, so the package name of the
        // first successful call sticks.
        if (null == session && null != orderInfo) {
            session = new ExCommandSession(pkg);
        }

        return session;
    }

    public final void resetStats() {
        // The chained assignment sets all three stats to 0.0.
        fps = ping = bitrate = 0;
    }


    public final class ExCommandSession extends ExCommandBase {

        public final DdyDeviceExCommandHelper helper;
        public final DdyGameController outer = DdyGameController.this;
        public final DdyGameController controller = DdyGameController.this;

        public ExCommandSession(String pkg) {
            super();

            this.helper = new DdyDeviceExCommandHelper();
            // The helper is initialised with the controller's current orderInfo, which
            // ensureSession has checked is non-null.
            helper.init(orderInfo, new ExCommandCallback(helper, this, pkg));
        }

        public static final int statusOf(ExCommandSession session) {
            return session.status;
        }

        public final void release() {
            // Only the helper is uninitialised; the status value is left as it was.
            helper.uninit();
        }

        public static final void setStatus(ExCommandSession session, int status) {
            session.status = status;
        }

        public final int getStatus() {
            return status;
        }

        public final void setStatus(int status) {
            this.status = status;
            this.retryCount = status;
        }

        public int status;

    }

}
