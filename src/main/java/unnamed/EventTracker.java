/*
 * Collects analytics events (page exposures and quits, clicks and heartbeats) and posts them as
 * JSON request bodies to collection URLs. The public track, start and cancel methods may be called
 * from any thread; they post Handler messages to a single EventThread that starts during class
 * initialization. The @WorkerThread record, report and handle methods do the work, and most
 * posting methods call their worker counterpart directly on the caller's thread while the Handler
 * does not exist yet. Reporter builds the shared base parameters and sends the requests. Page
 * events accumulate in the static pageEvents list under Reporter's lock until the configured
 * ReportPolicy asks for a flush.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.app.dc.entity.EventPageInfo;
import com.fenrelor.syb.model.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

public final class EventTracker {

    /**
     * Pairs the quit with the time that recordPageExposure stored for this page. Removing that
     * entry means a second quit for the same page gets a null duration. Example: exposure at 1000
     * ms and quit at 4500 ms give a duration of 3500.
     */
    @WorkerThread
    public final void recordPageQuit(String pageId) {
        Long start = pageStartTimes.remove(pageId);
        long timestamp = System.currentTimeMillis();
        Long duration = start != null ? Long.valueOf(timestamp - start) : null;
        EventPageInfo element = new EventPageInfo("quit", pageId, timestamp, duration, null);
        reporter.addPageStop(element);
    }

    /**
     * Replaced by each startSession call and null until the first one; reportH5Heartbeat sends
     * nothing while it is null.
     */
    public static String sessionId;
    /**
     * Static fields are initialized in order, so INSTANCE and reporter exist before the static
     * block assigns launchId and eventThread.
     */
    public static final EventTracker INSTANCE = new EventTracker();
    public static final Reporter reporter = new Reporter();
    /**
     * Buffer of page events not yet sent or saved; Reporter adds to it and flushes it while
     * holding Reporter.lock.
     */
    public static final ArrayList<EventPageInfo> pageEvents = new ArrayList<>();
    /**
     * Maps a page id to its exposure time in milliseconds; it is written by recordPageExposure and
     * consumed by recordPageQuit.
     */
    public static final Map<String, Long> pageStartTimes = new HashMap<>();
    /**
     * A random UUID fixed for the life of the process; getSessionId returns it, so it becomes the
     * matchkey in every base parameter set.
     */
    public static final String launchId;
    public static final EventThread eventThread;

    /**
     * pageId may be null; the Bundle carries it as a null string.
     */
    public final void trackGameLoginClick(String gameId, String pageId, String eventId) {
        Intrinsics.checkParameterIsNotNull(gameId, "gameId");
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        eventThread.sendGameLoginClick(gameId, pageId, eventId);
    }

    public final void trackPageQuit(String pageId) {
        Intrinsics.checkParameterIsNotNull(pageId, "pageId");
        eventThread.sendPageQuit(pageId);
    }

    @WorkerThread
    public final void reportH5Heartbeat(String gameId) {
        // Sends only when reporting is allowed and startSession has set a session id.
        if (ApkInstaller.canReport(LogFacade.context)) {
            String it = sessionId;
            if (it != null) {
                reporter.reportH5Heartbeat(gameId, it);
            }
        }
    }

    @WorkerThread
    public final void reportClickEvent(String gameId, String pageId, String eventId) {
        // A null eventId is skipped without logging.
        if (ApkInstaller.canReport(LogFacade.context) && eventId != null) {
            reporter.reportLoginClick(gameId, pageId, eventId);
        }
    }

    /**
     * Creates a new H5 session id, then posts a heartbeat with zero delay (mask bit 2). If the
     * Handler does not exist yet the heartbeat is dropped, because sendHeartbeatDelayed has no
     * fallback.
     */
    public final void startSession(String gameId) {
        Intrinsics.checkParameterIsNotNull(gameId, "gameId");
        sessionId = UUID.randomUUID().toString();
        EventThread.sendHeartbeatDelayed$default(eventThread, gameId, 0L, 2, null);
    }

    /**
     * Returns launchId, which stays the same across startSession calls; only reportH5Heartbeat
     * reads the sessionId field.
     */
    public final String getSessionId() {
        return launchId;
    }

    @WorkerThread
    public final void reportSessionHeartbeat() {
        if (ApkInstaller.canReport(LogFacade.context)) {
            reporter.reportHeartbeat();
        }
    }

    /**
     * Sends one final H5 heartbeat on the caller's thread, then removes every queued heartbeat
     * message, not only those for this gameId.
     */
    public final void cancelSessionHeartbeat(String gameId) {
        Intrinsics.checkParameterIsNotNull(gameId, "gameId");
        eventThread.cancelHeartbeat(gameId);
    }

    /**
     * Mask bit 1 forces a zero delay; the message is dropped if the Handler is not ready.
     */
    public final void startHeartbeat() {
        EventThread.sendSessionDelayed$default(eventThread, 0L, 1, null);
    }

    public final void trackClick(String pageId, String eventId, String eventExt) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        eventThread.sendClick(pageId, eventId, eventExt);
    }

    /**
     * Sends without the canReport or network checks that the other report paths make.
     */
    @WorkerThread
    public final void handleClickEvent(String pageId, String eventId, String eventExt) {
        Logger2.info("EventTracker", "on click pageId : %s, eventId : %s, eventExt : %s", new Object[]{pageId, eventId, eventExt});
        reporter.reportClick(pageId, eventId, eventExt);
    }

    public final void trackPageExposure(String pageId, String pageExt) {
        Intrinsics.checkParameterIsNotNull(pageId, "pageId");
        eventThread.sendPageExposure(pageId, pageExt);
    }

    /**
     * Re-exposing the same page overwrites its start time, so a later quit measures from the
     * latest exposure.
     */
    @WorkerThread
    public final void recordPageExposure(String pageId, String pageExt) {
        long timestamp = System.currentTimeMillis();
        EventPageInfo element = new EventPageInfo("exposure", pageId, timestamp, null, pageExt);
        pageStartTimes.put(pageId, timestamp);
        reporter.addPageStart(element);
    }

    static {
        // The EventThread constructor starts the thread, so the looper thread is running once the
        // class is initialized, although its Handler exists only after run() creates it.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        launchId = uuid;
        eventThread = new EventThread();
    }

    /**
     * Builds the request bodies and sends them. Also owns the page store and the fair lock that
     * guards pageEvents.
     */
    @WorkerThread
    static final class Reporter {
        /**
         * Local storage for page events that could not be sent. reportPages reads older stored
         * entries back before each send.
         */
        public final EventPageStore store;
        /**
         * A fair lock, so waiting threads acquire it in arrival order.
         */
        public ReentrantLock lock;
        /**
         * Shared by heartbeat and click requests; page reports use their own PageReportCallback
         * instead.
         */
        public final ResultCallback5 requestCallback;

        public final boolean isNetworkAvailable() {
            return NetworkUtil.isNetworkAvailable(App.getInstance());
        }

        /**
         * Each call returns a new object with a fresh recordId UUID and the current
         * clientTimestamp, so callers may overwrite fields freely. The appId "0", platform "0" and
         * gameId "1" entries are defaults that reportLoginClick and reportH5Heartbeat replace.
         */
        public final JsonObject buildBaseParams() {
            JsonObject params = new JsonObject();
            params.addProperty("matchkey", EventTracker.INSTANCE.getSessionId());
            params.addProperty("businessId", "0");
            params.addProperty("appId", "0");
            Manager networkManager = ServiceLocator.getManager(NetworkStatus.class);
            Intrinsics.checkExpressionValueIsNotNull(networkManager, "ManagerProxy.getManager(\u2026tworkManager::class.java)");
            params.addProperty("packgId", ((NetworkStatus) networkManager).isDebugService() ? "com.fenrelor.tzsy.debug" : "com.fenrelor.tzsy");
            Manager loginManager = ServiceLocator.getManager(AccountApi.class);
            Intrinsics.checkExpressionValueIsNotNull(loginManager, "ManagerProxy.getManager(ILoginManager::class.java)");
            AuthInfo authInfo = ((AccountApi) loginManager).getAuthInfo();
            String userId;
            // An empty uid is sent when no user is logged in.
            if (authInfo == null || (userId = authInfo.getUserID()) == null) {
                userId = "";
            }
            params.addProperty("uid", userId);
            Manager upgradeManager = ServiceLocator.getManager(UpgradeService.class);
            Intrinsics.checkExpressionValueIsNotNull(upgradeManager, "ManagerProxy.getManager(\u2026gradeManager::class.java)");
            params.addProperty("ver", ((UpgradeService) upgradeManager).getAppVersion());
            params.addProperty("platform", "0");
            params.addProperty("os", "Android " + Build.VERSION.RELEASE);
            params.addProperty("oaid", SdkInitializer.getSdkKey());
            // The context is fetched from the reference again for each device field.
            params.addProperty("deviceId", DeviceUtil.getDeviceId((Context) ResourceUtil.getContextRef().get()));
            params.addProperty("imei", DeviceUtil.getImei((Context) ResourceUtil.getContextRef().get()));
            params.addProperty("mac", DeviceUtil.getMac((Context) ResourceUtil.getContextRef().get()));
            params.addProperty("clientTimestamp", Long.valueOf(System.currentTimeMillis()));
            String channelStr = ChannelReaderUtil.getChannel();
            params.addProperty("useCpId", channelStr);
            // cpId prefers the logged-in account's channel and falls back to the build channel
            // when that is null or empty, while useCpId always carries the build channel.
            AccountApi accountApi = ServiceLocator.getManager(AccountApi.class);
            AuthInfo accountAuthInfo = accountApi != null ? accountApi.getAuthInfo() : null;
            String channel = accountAuthInfo != null ? accountAuthInfo.getChannel() : null;
            if (TextUtils.isEmpty(channel)) {
                channel = channelStr;
            }

            params.addProperty("cpId", channel);
            params.addProperty("md", Build.MODEL);
            params.addProperty("brand", Build.BRAND);
            params.addProperty("height", String.valueOf(UiUtils.getScreenHeight((Context) ResourceUtil.getContextRef().get())));
            params.addProperty("width", String.valueOf(UiUtils.getScreenWidth((Context) ResourceUtil.getContextRef().get())));
            params.addProperty("carrier", String.valueOf(NetworkUtil.getOperatorType((Context) ResourceUtil.getContextRef().get())));
            params.addProperty("network", NetworkUtil.getNetworkType((Context) ResourceUtil.getContextRef().get()));
            params.addProperty("recordId", UUID.randomUUID().toString());
            params.addProperty("gameId", "1");
            return params;
        }

        public final void reportHeartbeat() {
            // When offline, the heartbeat is logged and dropped with no retry.
            if (!this.isNetworkAvailable()) {
                Logger2.error("EventTracker", "heartbeatSession network not invalid");
            } else {
                ApiRequest request = new TypedApiRequest(0, ServerUrls.getHeartbeatDataUrl(), String.class, null, this.requestCallback);
                String body = this.buildBaseParams().toString();
                Intrinsics.checkExpressionValueIsNotNull(body, "genBaseParams().toString()");
                Logger2.debug("EventTracker", "report heartbeatSession body : %s", body);
                request.setEnabled(false);
                Map<String, String> requestParams = request.getParams();
                Intrinsics.checkExpressionValueIsNotNull(requestParams, "params.params");
                CollectHeaders.addCollectType(requestParams, CollectType.Session);
                request.setRequestBody(body);
                RequestManager2.getInstance().requestNetworkOnly(request);
            }
        }

        /**
         * Mode 0 deletes stored pages older than the last element of tempList and clears tempList,
         * so tempList must not be empty or get(size - 1) throws. Any other mode saves tempList and
         * removes those items from pageInfos only if the save succeeded. The lock is held because
         * pageInfos can be the shared pageEvents list.
         */
        @WorkerThread
        public final void cleanUpPages(int method, List<EventPageInfo> tempList, List<EventPageInfo> pageInfos) {
            Intrinsics.checkParameterIsNotNull(tempList, "tempList");
            Intrinsics.checkParameterIsNotNull(pageInfos, "pageInfos");
            this.lock.lock();

            try {
                if (method == 0) {
                    this.store.deletePagesBefore(tempList.get(tempList.size() - 1).getClientTimestamp());
                    tempList.clear();
                } else {
                    Boolean saved = this.store.saveEventPages(tempList);
                    if (saved) {
                        pageInfos.removeAll(tempList);
                    }
                }
            } finally {
                this.lock.unlock();
            }

        }

        public final JsonObject buildPagesParams(List<EventPageInfo> pageInfos) {
            JsonObject params = this.buildBaseParams();
            // The list is serialized to JSON text and parsed back to get a JsonElement; a list of
            // N pages becomes a "pages" array of N objects.
            JsonElement pagesElement = new JsonParser().parse(JsonParser2.getInstance().toJson(pageInfos));
            Intrinsics.checkExpressionValueIsNotNull(pagesElement, "JsonParser().parse(GsonU\u2026Gson().toJson(pageInfos))");
            params.add("pages", pagesElement.getAsJsonArray());
            return params;
        }

        /**
         * Buffers the quit event, tells the policy, then asks it whether the current buffer size
         * warrants a report. On true, the whole pageEvents list is flushed while the lock is still
         * held. With no config or policy, shouldReport stays null and the thrown exception lands
         * in the catch, which only logs it, so the events stay buffered.
         */
        public final void addPageStop(EventPageInfo element) {
            Intrinsics.checkParameterIsNotNull(element, "element");
            this.lock.lock();

            try {
                Logger2.info("EventTracker", "on page stop event : %s", new Object[]{element});
                EventTracker.pageEvents.add(element);
                LogConfig config = LogFacade.config;
                if (config != null) {
                    ReportPolicy policy = config.getPolicy();
                    if (policy != null) {
                        policy.onPageStop();
                    }
                }

                LogConfig reportConfig = LogFacade.config;
                ReportPolicy reportPolicy;
                Boolean shouldReport;
                if (reportConfig != null && (reportPolicy = reportConfig.getPolicy()) != null) {
                    shouldReport = reportPolicy.shouldReport(EventTracker.pageEvents.size());
                } else {
                    shouldReport = null;
                }

                Logger2.info("EventTracker", "check to report server, flag : %b, page event size : %d", new Object[]{shouldReport, EventTracker.pageEvents.size()});
                String startLog = "QB reportPages pageid start " + element.getPageId();
                System.out.println(startLog);
                if (shouldReport != null) {
                    if (shouldReport) {
                        String reportLog = "QB reportPages pageid " + element.getPageId();
                        System.out.println(reportLog);
                        this.reportPages(EventTracker.pageEvents);
                    }
                } else {
                    Intrinsics.throwNpe();
                }
            } catch (Exception e) {
                Logger2.error("EventTracker", "report page stop event failed, page event size : " + EventTracker.pageEvents.size() + ", error : " + e);
            } finally {
                this.lock.unlock();
            }

        }

        /**
         * A null or empty list only logs a warning. When offline, the pages are saved and the list
         * is cleared only if the save succeeded, so a failed save keeps them in memory for the
         * next try.
         */
        @WorkerThread
        public final void reportPages(List<EventPageInfo> pageInfos) {
            if (pageInfos != null && !pageInfos.isEmpty()) {
                if (!this.isNetworkAvailable()) {
                    Logger2.error("EventTracker", "reportPages network is invalid");
                    Boolean saved = this.store.saveEventPages(pageInfos);
                    if (saved) {
                        pageInfos.clear();
                    }

                } else {
                    // Stored pages older than the first buffered one are put in front so the body
                    // runs oldest first. Example: two stored plus three buffered pages give five
                    // pages in one body.
                    List<EventPageInfo> cachedPages = this.store.loadPagesBefore(pageInfos.get(0).getClientTimestamp());
                    if (cachedPages != null && cachedPages.size() > 0) {
                        Logger2.debug("EventTracker", "cache pages size %d, event : %s", cachedPages.size(), cachedPages);
                        pageInfos.addAll(0, cachedPages);
                    }

                    // The copy is taken before pageInfos is cleared, so PageReportCallback still
                    // holds exactly the pages that were sent, alongside the original list.
                    List<EventPageInfo> pagesEvents = new ArrayList<>();
                    pagesEvents.addAll(pageInfos);
                    ApiRequest request = new TypedApiRequest(0, ServerUrls.getPageDataUrl(), String.class, null, new PageReportCallback(pagesEvents, pageInfos, null));
                    request.setEnabled(false);
                    Map<String, String> requestParams = request.getParams();
                    Intrinsics.checkExpressionValueIsNotNull(requestParams, "requestParams.params");
                    CollectHeaders.addCollectType(requestParams, CollectType.Page);
                    String body = this.buildPagesParams(pageInfos).toString();
                    Intrinsics.checkExpressionValueIsNotNull(body, "genBaseParamsWithPageInf\u2026ist(pageInfos).toString()");
                    Logger2.debug("EventTracker", "report page event body : %s", body);
                    request.setRequestBody(body);
                    // The list is emptied before the request goes out; what happens on failure is
                    // left to PageReportCallback.
                    pageInfos.clear();
                    String requestLog = " QB requestParams = " + request;
                    System.out.println(requestLog);
                    RequestManager2.getInstance().requestNetworkOnly(request);
                }
            } else {
                String info = "start queue report pages fail , pageInfo = %s";
                Object[] args = new Object[]{pageInfos != null ? pageInfos.toString() : null};
                Logger2.warn("EventTracker", info, args);
            }
        }

        /**
         * Sends a click event built on the base parameters. appId becomes "4" only for the
         * Cloud_Login_Click and Cloud_Register_Click events and stays "0" otherwise. pageId is
         * added only when it is non-blank, and gameId replaces the default "1".
         */
        public final void reportLoginClick(String gameId, String pageId, String eventId) {
            Intrinsics.checkParameterIsNotNull(gameId, "gameId");
            Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            if (!this.isNetworkAvailable()) {
                Logger2.error("EventTracker", "tcgGameLoginOrRegisterCLickLaunch network not invalid");
            } else {
                ApiRequest request = new TypedApiRequest(0, ServerUrls.getClickDataUrl(), String.class, null, this.requestCallback);
                JsonObject params = this.buildBaseParams();
                if (Intrinsics.areEqual(eventId, "Cloud_Login_Click")
                        || Intrinsics.areEqual(eventId, "Cloud_Register_Click")) {
                    params.remove("appId");
                    params.addProperty("appId", "4");
                }

                if (pageId != null && !StringsKt.isBlank((CharSequence) pageId)) {
                    params.remove("pageId");
                    params.addProperty("pageId", pageId);
                }

                params.addProperty("event", "click");
                params.remove("eventId");
                params.addProperty("eventId", eventId);
                params.remove("gameId");
                params.addProperty("gameId", gameId);
                String body = params.toString();
                Intrinsics.checkExpressionValueIsNotNull(body, "genBaseParams.toString()");
                Logger2.info("EventTracker", "report tcgGameLoginOrRegisterCLickLaunch body : %s", new Object[]{body});
                request.setEnabled(false);
                Map<String, String> requestParams = request.getParams();
                Intrinsics.checkExpressionValueIsNotNull(requestParams, "params.params");
                CollectHeaders.addCollectType(requestParams, CollectType.Event);
                request.setRequestBody(body);
                RequestManager2.getInstance().requestNetworkOnly(request);
            }
        }

        /**
         * Reuses the session heartbeat URL and collect type but marks the request as H5: appId
         * "1", platform "2", the H5 session id as matchkey and the given gameId.
         */
        public final void reportH5Heartbeat(String gameId, String h5SessionId) {
            Intrinsics.checkParameterIsNotNull(gameId, "gameId");
            Intrinsics.checkParameterIsNotNull(h5SessionId, "h5SessionId");
            if (!this.isNetworkAvailable()) {
                Logger2.error("EventTracker", "h5gHeartBeatLaunch network not invalid");
            } else {
                ApiRequest request = new TypedApiRequest(0, ServerUrls.getHeartbeatDataUrl(), String.class, null, this.requestCallback);
                JsonObject params = this.buildBaseParams();
                params.remove("appId");
                params.addProperty("appId", "1");
                params.remove("platform");
                params.addProperty("platform", "2");
                params.remove("matchkey");
                params.addProperty("matchkey", h5SessionId);
                params.remove("gameId");
                params.addProperty("gameId", gameId);
                String body = params.toString();
                Intrinsics.checkExpressionValueIsNotNull(body, "genBaseParams.toString()");
                Logger2.debug("EventTracker", "report h5gHeartBeatLaunch body : %s", body);
                request.setEnabled(false);
                Map<String, String> requestParams = request.getParams();
                Intrinsics.checkExpressionValueIsNotNull(requestParams, "params.params");
                CollectHeaders.addCollectType(requestParams, CollectType.Session);
                request.setRequestBody(body);
                RequestManager2.getInstance().requestNetworkOnly(request);
            }
        }

        /**
         * Only buffers the event and notifies the policy, and any exception is swallowed. Flushing
         * is left to addPageStop and its shouldReport check.
         */
        public final void addPageStart(EventPageInfo element) {
            Intrinsics.checkParameterIsNotNull(element, "element");
            this.lock.lock();

            try {
                Logger2.info("EventTracker", "on page start event : %s", new Object[]{element});
                EventTracker.pageEvents.add(element);
                LogConfig config = LogFacade.config;
                if (config != null) {
                    ReportPolicy policy = config.getPolicy();
                    if (policy != null) {
                        policy.onPageStart();
                    }
                }
            } catch (Exception e) {
            } finally {
                this.lock.unlock();
            }

        }

        /**
         * Sends even when the network is unavailable, without the check that the other senders
         * make.
         */
        public final void reportClick(String pageId, String eventId, String eventExt) {
            Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            ApiRequest request = new TypedApiRequest(0, ServerUrls.getClickDataUrl(), String.class, null, this.requestCallback);
            String body = this.buildClickParams(pageId, eventId, eventExt).toString();
            Intrinsics.checkExpressionValueIsNotNull(body, "genBaseParamsWithEvent(p\u2026tId, eventExt).toString()");
            Logger2.debug("EventTracker", "report click event body : %s", body);
            request.setEnabled(false);
            Map<String, String> requestParams = request.getParams();
            Intrinsics.checkExpressionValueIsNotNull(requestParams, "params.params");
            CollectHeaders.addCollectType(requestParams, CollectType.Event);
            request.setRequestBody(body);
            RequestManager2.getInstance().requestNetworkOnly(request);
        }

        /**
         * pageId is omitted when null. eventExt is omitted when null or empty, so "" is dropped
         * while "a" is sent.
         */
        public final JsonObject buildClickParams(String pageId, String eventId, String eventExt) {
            JsonObject params = this.buildBaseParams();
            if (pageId != null) {
                params.addProperty("pageId", pageId);
            }

            params.addProperty("eventId", eventId);
            params.addProperty("event", "click");
            if (eventExt != null) {
                boolean notEmpty = eventExt.length() > 0;
                if (!notEmpty) {
                    eventExt = null;
                }

                if (eventExt != null) {
                    params.addProperty("eventExt", eventExt);
                }
            }

            return params;
        }

        public Reporter() {
            this.store = new EventPageStore();
            this.lock = new ReentrantLock(true);
            this.requestCallback = new EventResultCallback(null);
        }
    }

    /**
     * A Looper thread whose Handler passes each message to GameYunMessageHandler. The integer
     * codes tell the message kinds apart.
     */
    public static final class EventThread extends Thread {
        public Looper looper;
        public Handler handler;
        public final int HEARTBEAT_WHAT;
        public final int SESSION_WHAT;
        public final int CLICK_WHAT;
        public final int PAGE_EXPOSURE_WHAT;
        public final int PAGE_QUIT_WHAT;
        public final int CLEANUP_WHAT;
        public final int GAME_LOGIN_CLICK_WHAT;
        /**
         * Hold the lists from the latest sendCleanup, because the message itself carries only the
         * cleanup type.
         */
        public List<EventPageInfo> pendingPages;
        public List<EventPageInfo> pendingTempList;

        public final int getHeartbeatWhat() {
            return this.HEARTBEAT_WHAT;
        }

        public final int getCleanupWhat() {
            return this.CLEANUP_WHAT;
        }

        public final int getClickWhat() {
            return this.CLICK_WHAT;
        }

        public final int getPageExposureWhat() {
            return this.PAGE_EXPOSURE_WHAT;
        }

        public final int getPageQuitWhat() {
            return this.PAGE_QUIT_WHAT;
        }

        public final List<EventPageInfo> getPendingPages() {
            return this.pendingPages;
        }

        public final void setPendingPages(List<EventPageInfo> pageInfos) {
            this.pendingPages = pageInfos;
        }

        public final List<EventPageInfo> getPendingTempList() {
            return this.pendingTempList;
        }

        public final void setPendingTempList(List<EventPageInfo> tempList) {
            this.pendingTempList = tempList;
        }

        @Override
        public void run() {
            super.run();
            // prepare must run before myLooper, which would otherwise return null. The Handler is
            // created here, so before this point senders see a null handler. Looper.loop blocks
            // for the rest of the thread's life.
            Looper.prepare();
            this.looper = Looper.myLooper();
            this.handler = new Handler(this.looper, new GameYunMessageHandler(this));
            LogFacade.flush();
            Looper.loop();
        }

        public final int getSessionWhat() {
            return this.SESSION_WHAT;
        }

        /**
         * Uses the same bundle key for the game id as the heartbeat message. The fallback runs
         * reportClickEvent on the caller's thread.
         */
        public final void sendGameLoginClick(String gameId, String pageId, String eventId) {
            Intrinsics.checkParameterIsNotNull(gameId, "gameId");
            Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            Message msg = Message.obtain();
            msg.what = this.GAME_LOGIN_CLICK_WHAT;
            Bundle bundle = new Bundle();
            bundle.putString("extra_game_id", gameId);
            bundle.putString("extra_gameyun_page_id", pageId);
            bundle.putString("extra_gameyun_event_id", eventId);
            Intrinsics.checkExpressionValueIsNotNull(msg, "msg");
            msg.setData(bundle);
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.sendMessage(msg);
            } else {
                EventTracker.INSTANCE.reportClickEvent(gameId, pageId, eventId);
            }

        }

        public static void sendHeartbeatDelayed$default(EventThread thread, String gameId, long delay, int mask, Object marker) {
            // Bit 2 of the mask replaces the delay with 0; startSession passes 2.
            if ((mask & 2) != 0) {
                delay = 0L;
            }

            thread.sendHeartbeatDelayed(gameId, delay);
        }

        public final void sendHeartbeatDelayed(String gameId, long delay) {
            Intrinsics.checkParameterIsNotNull(gameId, "gameId");
            Message msg = Message.obtain();
            msg.what = this.HEARTBEAT_WHAT;
            Bundle bundle = new Bundle();
            bundle.putString("extra_game_id", gameId);
            Intrinsics.checkExpressionValueIsNotNull(msg, "msg");
            msg.setData(bundle);
            Handler currentHandler = this.handler;
            // Unlike the click and page senders, there is no fallback here: a heartbeat sent
            // before the Handler exists is lost.
            if (currentHandler != null) {
                currentHandler.sendMessageDelayed(msg, delay);
            }

        }

        public final void cancelHeartbeat(String gameId) {
            Intrinsics.checkParameterIsNotNull(gameId, "gameId");
            EventTracker.INSTANCE.reportH5Heartbeat(gameId);
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.removeMessages(this.HEARTBEAT_WHAT);
            }

        }

        public final void sendPageQuit(String pageId) {
            Intrinsics.checkParameterIsNotNull(pageId, "pageId");
            Message msg = Message.obtain();
            msg.what = this.PAGE_QUIT_WHAT;
            Bundle bundle = new Bundle();
            bundle.putString("pageId", pageId);
            Intrinsics.checkExpressionValueIsNotNull(msg, "msg");
            msg.setData(bundle);
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.sendMessage(msg);
            } else {
                // The fallback records the quit on the caller's thread.
                EventTracker.INSTANCE.recordPageQuit(pageId);
            }

        }

        public static void sendSessionDelayed$default(EventThread thread, long delay, int mask, Object marker) {
            // Bit 1 of the mask replaces the delay with 0; startHeartbeat passes 1.
            if ((mask & 1) != 0) {
                delay = 0L;
            }

            thread.sendSessionDelayed(delay);
        }

        public final void sendSessionDelayed(long delay) {
            Message msg = Message.obtain();
            msg.what = this.SESSION_WHAT;
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.sendMessageDelayed(msg, delay);
            }

        }

        public final void sendClick(String pageId, String eventId, String eventExt) {
            Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            Message msg = Message.obtain();
            msg.what = this.CLICK_WHAT;
            Bundle bundle = new Bundle();
            bundle.putString("pageId", pageId);
            bundle.putString("eventId", eventId);
            bundle.putString("eventExt", eventExt);
            Intrinsics.checkExpressionValueIsNotNull(msg, "msg");
            msg.setData(bundle);
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.sendMessage(msg);
            } else {
                EventTracker.INSTANCE.handleClickEvent(pageId, eventId, eventExt);
            }

        }

        public final void sendPageExposure(String pageId, String pageExt) {
            Intrinsics.checkParameterIsNotNull(pageId, "pageId");
            Message msg = Message.obtain();
            msg.what = this.PAGE_EXPOSURE_WHAT;
            Bundle bundle = new Bundle();
            bundle.putString("pageId", pageId);
            bundle.putString("pageExt", pageExt);
            Intrinsics.checkExpressionValueIsNotNull(msg, "msg");
            msg.setData(bundle);
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.sendMessage(msg);
            } else {
                EventTracker.INSTANCE.recordPageExposure(pageId, pageExt);
            }

        }

        /**
         * Stores both lists in the pending fields and sends the type, boxed, in msg.obj. Each call
         * overwrites the lists stored by the previous call.
         */
        public final void sendCleanup(int type, List<EventPageInfo> tempList, List<EventPageInfo> pageInfos) {
            Intrinsics.checkParameterIsNotNull(tempList, "tempList");
            Intrinsics.checkParameterIsNotNull(pageInfos, "pageInfos");
            this.pendingTempList = tempList;
            this.pendingPages = pageInfos;
            Message msg = Message.obtain();
            msg.what = this.CLEANUP_WHAT;
            msg.obj = type;
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.sendMessage(msg);
            } else {
                // Without a Handler, the cleanup runs on the caller's thread under the Reporter
                // lock.
                EventTracker.reporter.cleanUpPages(type, tempList, pageInfos);
            }

        }

        public EventThread() {
            // The codes must stay distinct because cancelHeartbeat removes messages by code alone.
            this.HEARTBEAT_WHAT = 1;
            this.SESSION_WHAT = 2;
            this.CLICK_WHAT = 3;
            this.PAGE_EXPOSURE_WHAT = 4;
            this.PAGE_QUIT_WHAT = 5;
            this.CLEANUP_WHAT = 10;
            this.GAME_LOGIN_CLICK_WHAT = 6;
            // start() runs last, so every code is set before run() can execute.
            this.start();
        }
    }
}
