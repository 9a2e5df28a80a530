/*
 * Serves the H5 game side of the app: sign-in for child accounts, launching games, in-game orders
 * and payment, announcement display limits, real-name and anti-addiction checks, and two kinds of
 * cloud game sessions. Most methods build an ApiRequest or ApiRequest2 with a numeric id, path,
 * result type and callback, and hand it to RequestManager2. The order, requestAnnouncement,
 * requestAntiAddition, cloudGameOpenDetail and tcgCloudGameOpenDetail entry points do no work
 * themselves: each wraps its arguments and a join point in a closure passed to
 * BusinessAspect.checkLogin, and a matching static _aroundBody method holds the work for that
 * entry point. Payment state is shared through orderHolder, which admits one pending order at a
 * time, and paymentActivity, a weak reference used to reach the UI thread. The cloud game helpers
 * are created on first use and dropped by their destroy methods.
 */
package unnamed;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.Conversions;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.CGErrorType;
import com.fenrelor.syb.model.CGViewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.model.H5GameInfo;
import com.fenrelor.syb.model.H5gCertificationInfo;
import com.fenrelor.syb.model.InternalOrderInfo;
import com.fenrelor.syb.model.PayInfo;
import com.fenrelor.syb.model.TencentYunGameSeverInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class H5gManager extends BaseManager implements AppService {
	/**
	 * One static join point per intercepted entry point; each is built once in the static block
	 * and passed to Factory.makeJP on every call of that entry point.
	 */
	public static final JoinPoint.StaticPart orderJoinPoint;
	public static final JoinPoint.StaticPart requestAnnouncementJoinPoint;
	public static final JoinPoint.StaticPart requestAntiAdditionJoinPoint;
	public static final JoinPoint.StaticPart tcgCloudGameOpenDetailJoinPoint;
	public static final JoinPoint.StaticPart cloudGameOpenDetailJoinPoint;
	/**
	 * Local file that downloadJsFile writes the downloaded bridge script to; it is fixed when the
	 * class is loaded.
	 */
	public static final String jsBridgePath;

	/**
	 * Real-name certification result stored through setUserCertifiInfo, read back by
	 * getCertifiInfo and dropped by clear().
	 */
	public H5gCertificationInfo userCertifiInfo;
	/**
	 * Single slot for the order in progress; lockOrder fills it, and releaseOrderCallbackOnFail,
	 * clear() and reset() empty it.
	 */
	public OrderHolder orderHolder = new OrderHolder();

	// Mg cat fish gameinfo entity
	public GameInfo mgCatFishingGameInfo = null;
	/**
	 * When false, opening either kind of cloud game on a non-Wi-Fi connection first asks for
	 * confirmation; it is only read in this code.
	 */
	public boolean skipMobileNetWarning = false;

	/**
	 * Created on demand by checkCGHelper and set back to null by couldGameDestroy, so a later call
	 * starts with a fresh helper.
	 */
	public CGHelper cgHelper = null;
	public TcgGameHelper tcgHelper = null;
	/**
	 * Weak reference to the activity that started the current payment; notifyOrderState and
	 * orderThroughClient use it to reach the UI, and it may hold null.
	 */
	public WeakReference<Activity> paymentActivity;

	// Static join points of the woven methods, then the local path of the js bridge file
	static {
		// The static parts must exist before any entry point calls Factory.makeJP, so they are all
		// created in this class initializer.
		Factory factory = new Factory("H5gManager.java", H5gManager.class);
		orderJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "order",
						"com.fenrelor.syb.manager.h5g.H5gManager",
						"android.support.v4.app.FragmentActivity:int:java.lang.String:com.fenrelor.syb.client.web.JsRequestData$Params:com.fenrelor.syb.manager.base.IOperateCallback",
						"activity:gameId:bundleId:params:callback", "", "void"), 306);
		requestAnnouncementJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "requestAnnouncement",
						"com.fenrelor.syb.manager.h5g.H5gManager", "int",
						"gameId", "", "void"), 394);
		requestAntiAdditionJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "requestAntiAddition",
						"com.fenrelor.syb.manager.h5g.H5gManager",
						"int", "gameId", "", "void"), 412);
		tcgCloudGameOpenDetailJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "tcgCloudGameOpenDetail", "com.fenrelor.syb.manager.h5g.H5gManager",
						"java.lang.String:int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
						"tcgGameId:gameId:gameIconUrl:gameName:gameBundleId:tcgGameKeyBoard:majorImg", "", "void"), 798);
		cloudGameOpenDetailJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "cloudGameOpenDetail",
						"com.fenrelor.syb.manager.h5g.H5gManager", "int:java.lang.String:java.lang.String:java.lang.String",
						"gameId:gameIconUrl:gameName:gameBundleId", "", "void"), 828);
		// Built from the files directory reported by ScreenConfig at class load time, not at each
		// download.
		jsBridgePath = ScreenConfig.getScreenInfo().getFilesPath() + "WebViewJavascriptBridge.js";
	}

	/**
	 * Rethrows any Throwable, checked ones included, without declaring it, because the cast to the
	 * type variable T is unchecked. It never returns normally, and callers write "throw
	 * sneakyThrow(...)" so the compiler sees the branch end.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
			throws T {
		throw (T) thrown;
	}

	/**
	 * Lazily creates the cloud game helper with the application instance. Every couldGame*
	 * delegate goes through here, so none of them needs a null check.
	 */
	final CGHelper checkCGHelper() {
		if (cgHelper == null) {
			cgHelper = new CGHelper(App.getInstance());
		}

		return cgHelper;
	}

	/**
	 * Preference key holding one announcement's display record; different ids never share a
	 * record.
	 */
	private String getAnnouncementKey(int announceId) {
		return "H5_ANNOUNCEMENT_SHOW_TIMES_id_" + announceId;
	}

	/**
	 * Reads the record stored as "millis:count", e.g. "5000:2" gives (5000, 2). It returns null
	 * when there is no record, when there are fewer than two parts after splitting on ':', or when
	 * either part does not parse as a number.
	 */
	private Pair<Long, Integer> getH5AnnounceShowedTimes(int announceId) {
		String string = ResourceUtil.getPreferences("CommonInfoPref").getString(getAnnouncementKey(announceId), null);
		if (string == null) {
			return null;
		}

		// Only the first two parts are used, so any further ':' sections are ignored.
		String[] split = string.split(":");
		if (split.length < 2) {
			return null;
		}

		try {
			long showTime = Long.parseLong(split[0]);
			int showTimes = Integer.parseInt(split[1]);
			return new Pair<Long, Integer>(showTime, showTimes);
		} catch (NumberFormatException e) {
			// ignore
		}

		return null;
	}

	/**
	 * Decides whether to show an announcement from its limit type and the stored record. A null
	 * info gives false, and a missing or unreadable record gives true. With limitTimes 3 and a
	 * stored count of 3, "3 > 3" is false, so the announcement is hidden.
	 */
	@Override
	public boolean isNeedShowAnnounce(H5AnnouncementInfo info) {
		if (info == null) {
			return false;
		}

		int announceId = info.getId();
		Pair<Long, Integer> h5AnnounceShowedTimes = getH5AnnounceShowedTimes(announceId);
		// A null here also covers a corrupted record, so a bad stored value makes the announcement
		// show again rather than stay hidden.
		if (h5AnnounceShowedTimes == null) {
			return true;
		}

		if (info.getLimitType() == 0) {
			// if LimitType == 0 meaning show times limit
			return info.getLimitTimes() > h5AnnounceShowedTimes.second;
		} else if (info.getLimitType() == 1) {
			// if LimitType == 1 meaning show times in one day limit
			// day changed or times are not up
			return !TimeUtil.isToday(h5AnnounceShowedTimes.first) ||
					info.getLimitTimes() > h5AnnounceShowedTimes.second;
		}

		// Any limit type other than 0 or 1 hides an announcement that already has a record.
		return false;
	}

	/**
	 * Writes the updated "millis:count" record for one display. countsDaily is true for limit type
	 * 1, and only then does a record from an earlier day restart the count.
	 */
	private boolean setH5AnnounceShowedTimePlus(int announceId, boolean countsDaily) {
		Pair<Long, Integer> h5AnnounceShowedTimes = getH5AnnounceShowedTimes(announceId);
		long showTime = System.currentTimeMillis();
		// The first record stores count 1 and each later one adds 1. With limitTimes 2 the stored
		// counts go 1, 2, and the check "2 > count" first fails after the second record. The
		// timestamp is overwritten on every record, so the daily check compares against the last
		// show. A daily limit counts from 1 again when the last show was on an earlier day.
		int showTimes = h5AnnounceShowedTimes == null
				|| (countsDaily && !TimeUtil.isToday(h5AnnounceShowedTimes.first)) ? 1 : h5AnnounceShowedTimes.second + 1;
		// Returns the result of putString, so the caller can tell whether the record was written.
		return ResourceUtil.getPreferences("CommonInfoPref").putString(getAnnouncementKey(announceId), showTime + ":" + showTimes);
	}

	@Override
	public boolean isShowMgCatFishingEntrance() {
		// The entrance is offered only once a non-null game info has been stored in
		// mgCatFishingGameInfo.
		return null != mgCatFishingGameInfo;
	}

	@Override
	public GameInfo getMgCatFishingGameInfo() {
		return mgCatFishingGameInfo;
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void clear() {
		orderHolder.reset();
		userCertifiInfo = null;
	}

	@Override
	public void onMemoryLow() {
	}

	/**
	 * Kills the app's process whose name is the package name followed by ":h5game"; the context
	 * reference must hold a live context.
	 */
	public void killH5Process() {
		ProcessUtil.killProcess((Context) ResourceUtil.getContextRef().get(), ((Context) ResourceUtil.getContextRef().get()).getPackageName() + ":h5game");
		Logger2.debug("H5gManager", "h5 process was killed");
	}

	@Override
	public void updatePaymentActivity(FragmentActivity activity) {
		if (paymentActivity != null) {
			paymentActivity.clear();
		}

		if (activity == null) {
			Logger2.warn("H5gManager", "skip update payment activity - invalid activity.");
		}

		paymentActivity = new WeakReference<Activity>(activity);
	}

	// order holding for callback
	class OrderHolder {
		/**
		 * The callback and the merchant order id of the order in progress; both null means no
		 * order is pending.
		 */
		public ResultCallback5 callback = null;
		public String cpOrderId = null;

		public OrderHolder() {
		}

		/**
		 * reset to default status
		 */
		public void reset() {
			callback = null;
			cpOrderId = null;
		}

		/**
		 * @return true if status is default, false if already locked
		 */
		public boolean isEmpty() {
			// Counts as locked if either field is set, so lockOrder and releaseOrderCallbackOnFail
			// treat a half-filled slot as a pending order.
			return callback == null && cpOrderId == null;
		}
	}

	/**
	 * Admits one order at a time. While a callback or order id is held, a second call shows a
	 * repeat-operation toast, hides the loading view and returns false without touching the held
	 * order.
	 */
	@Override
	public boolean lockOrder(ResultCallback5 callback, String cpOrderId) {
		if (!orderHolder.isEmpty()) {
			UiUtils.showToast((Context) ResourceUtil.getContextRef().get(), "请勿重复操作.");
			UiUtils.dismissLoading();
			return false;
		}

		orderHolder.callback = callback;
		orderHolder.cpOrderId = cpOrderId;
		return true;
	}

	/**
	 * Reports a failure to the held callback with the given code and the given string as its
	 * second argument, then empties the slot; with no pending order it does nothing. userCancelPay
	 * passes a message text here, not an order id.
	 */
	final void releaseOrderCallbackOnFail(int code, String cpOrderId) {
		if (orderHolder.isEmpty()) {
			return;
		}

		Logger2.debug("H5gManager", "releaseOrderCallbackOnFail: ");
		orderHolder.callback.onResult(code, cpOrderId, "");
		// Reset comes after the callback runs, so the slot is still locked while the callback
		// executes.
		orderHolder.reset();
	}

	/**
	 * A guest session fails at once with -1102 after the notify path in checkLoginStatusAndNotify
	 * has run. Otherwise it asks for the child user of the bundle, and H5LoginHandler receives the
	 * response together with the game id and bundle id.
	 */
	@Override
	public void login(final int gameId, final String bundleId, final ResultCallback5 callback) {
		if (checkLoginStatusAndNotify()) {
			callback.onResult(-1102, "登录失败", "");
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("gameBundleId", bundleId);

		RequestParams loginReq = new ApiRequest(201,
				"/user/child_user", String.class, params, callback);
		loginReq.setEnabled(false);
		RequestManager2.getInstance().requestNetwork(loginReq,
				new H5LoginHandler(this, callback, gameId, bundleId));
	}

	@Override
	public void openGame(final Activity activity, final int gameId,
			final String bundleId) {
		// A null activity, a zero game id or an empty bundle id stops the launch with a toast.
		// Otherwise the loading view stays up until H5GameLaunchCallback handles the game url
		// response.
		if (activity == null || gameId == 0 || StringUtils2.isEmpty(bundleId)) {
			UiUtils.showToast(activity,
					"activity == null || gameId == 0 || StringUtils2.isEmpty(bundleId)");
			return;
		}

		UiUtils.showLoadingDefault(activity);
		ResultCallback5 callback = new H5GameLaunchCallback(this, null, activity,
				gameId, bundleId);
		requestGameUrl(gameId, callback);
	}

	/**
	 * Runs only through the login check in BusinessAspect; order_aroundBody0 holds the same order
	 * steps with the same arguments.
	 */
	@Override
	public void order(FragmentActivity activity, int gameId, String bundleId,
			JsBridgeMessage.JsBridgeRequest request, ResultCallback5 callback) {
		try {
			JoinPoint joinPoint = Factory.makeJP(orderJoinPoint, this, this,
					new Object[] { activity, Conversions.intObject(gameId), bundleId, request, callback });
			BusinessAspect aspect = BusinessAspect.getInstance();
			Object[] args = { this, activity, Conversions.intObject(gameId), bundleId, request, callback, joinPoint };
			// Any Throwable from building the join point or from the aspect is rethrown unchanged
			// through sneakyThrow, so checked exceptions propagate without a throws clause.
			aspect.checkLogin(new OrderTask(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void recordAnnounceShowed(final H5AnnouncementInfo info) {
		if (info == null) {
			return;
		}

		// A null info is ignored. Passing limit type 1 as countsDaily makes a daily announcement
		// restart its count on a new day.
		setH5AnnounceShowedTimePlus(info.getId(), info.getLimitType() == 1);
	}

	/**
	 * A null map sends nothing. The report is sent without a result callback, so no caller learns
	 * whether it succeeded.
	 */
	public void childrenLoginEvent(Map<String, String> params) {
		if (params == null) {
			return;
		}

		RequestParams childrenLoginReportReq = new ApiRequest(208,
				"/user/child_user_login", String.class, params, null);
		childrenLoginReportReq.setEnabled(false);
		RequestManager2.getInstance().request(childrenLoginReportReq);
	}

	@Override
	public void requestH5PkgList(int gameId) {
		String gameIdStr = "" + gameId;
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameId", gameIdStr);

		RequestParams getGamePkgInfoRequest = new ApiRequest(
				204,
				"/gamepackage/getbygameid",
				new GiftPkgListRequest(this).getType(), params);
		getGamePkgInfoRequest.setEnabled(false);
		RequestManager2.getInstance().requestDirect(getGamePkgInfoRequest, new GamePackageFilter(this));
	}

	@Override
	public void getAllH5GameInfo() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("startIndex", "0");
		params.put("limit", "99");
		params.put("platform", "h5");
		params.put("gameStatus", "4");
		params.put("choice", "1");

		RequestParams minSdkApiRequest = new ApiRequest(
				206,
				ServerUrls.getGameListUrl(),
				GameInfoList.class, params);
		// Sets platform to "h5" again on the request's own parameter map after construction.
		minSdkApiRequest.getParams().put("platform", "h5");
		minSdkApiRequest.setEnabled(false);
		RequestManager2.getInstance().requestCached(minSdkApiRequest);
	}

	/**
	 * Same pattern as order: the login aspect gates it, and requestAnnouncement_aroundBody2 holds
	 * the request for these arguments.
	 */
	@Override
	public void requestAnnouncement(int gameId) {
		try {
			JoinPoint joinPoint = Factory.makeJP(requestAnnouncementJoinPoint, this, this,
					Conversions.intObject(gameId));
			BusinessAspect aspect = BusinessAspect.getInstance();
			Object[] args = { this, Conversions.intObject(gameId), joinPoint };
			aspect.checkLogin(new RequestAnnouncementCall(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Uses the cached request path, and resultCallback gets the H5GameInfo parsed from the
	 * response.
	 */
	public void requestGameUrl(int gameId, ResultCallback5 resultCallback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));

		RequestParams apiReq = new ApiRequest(
				205,
				"/game/getversionforh5",
				H5GameInfo.class, params, resultCallback);
		apiReq.setEnabled(false);
		RequestManager2.getInstance().requestCached(apiReq);
	}

	@Override
	public void requestMgCatFishingGameId() {
		RequestManager2.getInstance().requestDirect(new ApiRequest(0,
				"/game/appconfig", GameInfo.class, null,
				new GameInfoCallback(this, null)), new GameDetailHandler(this));
	}

	@Override
	public void requestAntiAddition(int gameId) {
		try {
			JoinPoint joinPoint = Factory.makeJP(requestAntiAdditionJoinPoint, this, this,
					Conversions.intObject(gameId));
			BusinessAspect aspect = BusinessAspect.getInstance();
			Object[] args = { this, Conversions.intObject(gameId), joinPoint };
			aspect.checkLogin(new RequestAntiAdditionCall(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Same certification request as the login-gated variant, but it skips the aspect and reports
	 * to resultCallback; it always goes to the network.
	 */
	public void requestAntiAddition(int gameId, ResultCallback5 resultCallback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));

		RequestParams apiReq = new ApiRequest2(
				210,
				ServerUrls.getCertificationUrl(), H5gCertificationInfo.class, params, resultCallback);
		apiReq.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(apiReq);
	}

	@Override
	public void antiAdditionOnline(String gameId, long timestamp, long onlineTime, ResultCallback5 resultCallback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameID", gameId);
		params.put("timestamp", String.valueOf(timestamp));
		params.put("onlineTime", String.valueOf(onlineTime));
		params.put("accessToken", ServiceLocator.getService(AccountApi.class)
				.getAuthInfo().getAccessToken());
		RequestParams apiReq = new ApiRequest2(
				211,
				ServerUrls.getAntiAdditionOnlineUrl(), H5gCertificationInfo.class, params, resultCallback);
		apiReq.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(apiReq);
	}

	@Override
	public boolean checkLoginStatusAndNotify() {
		if (ServiceLocator.getService(AccountApi.class).isGuest()) {
			UiUtils.showToast((Context) ResourceUtil.getContextRef().get(), "请重新登录");
			notifyOrderState(-1103, "登录失效");
			return true;
		}

		return false;
	}

	@Override
	public void mgOrderPay(Map<String, String> params, ResultCallback5 resultCallback) {
		if (checkLoginStatusAndNotify()) {
			return;
		}

		params.put("accessToken", ServiceLocator.getService(AccountApi.class).getAuthInfo().getAccessToken());

		ApiRequest2 apiReq = new ApiRequest2(203,
				ServerUrls.getMgOrderPayUrl(), String.class, null, resultCallback);
		apiReq.setParams(params);

		// the request params are also appended to the url as query
		Uri.Builder builder = Uri.parse(apiReq.getRequestUrl()).buildUpon();
		// Each parameter, the access token included, is added to the url query on top of the url's
		// existing query.
		for (Map.Entry<String, String> param : params.entrySet()) {
			builder.appendQueryParameter(param.getKey(), param.getValue());
		}

		apiReq.setRequestUrl(builder.toString());
		apiReq.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(apiReq);
	}

	@Override
	public void orderPay(Map<String, String> params, ResultCallback5 resultCallback) {
		if (checkLoginStatusAndNotify()) {
			return;
		}

		params.put("accessToken", ServiceLocator.getService(AccountApi.class).getAuthInfo().getAccessToken());

		ApiRequest2 apiReq = new ApiRequest2(203,
				ServerUrls.getOrderPayUrl(), String.class, params, resultCallback);
		Uri.Builder builder = Uri.parse(apiReq.getRequestUrl()).buildUpon();
		for (Map.Entry<String, String> param : params.entrySet()) {
			builder.appendQueryParameter(param.getKey(), param.getValue());
		}

		apiReq.setRequestUrl(builder.toString());
		apiReq.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(apiReq);
	}

	@Override
	public void tencentGameServersessionReq(String token, String gameId,
			String txyGameId, String clientSession,
			ResultCallback5 resultCallback) {
		if (StringUtils2.isBlank(gameId)) {
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("game_id", gameId);
		params.put("txy_game_id", txyGameId);
		params.put("token", token);
		params.put("ClientSession", String.valueOf(clientSession));

		RequestParams apiReq = new ApiRequest(
				901,
				ServerUrls.getCloudGameSessionUrl(),
				TencentYunGameSeverInfo.class, params, resultCallback);
		apiReq.setEnabled(false);
		RequestManager2.getInstance().requestCached(apiReq);
	}

	@Override
	public void tencentGameExitReq(String token, ResultCallback5 resultCallback) {
		if (StringUtils2.isBlank(token)) {
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);

		RequestParams apiReq = new ApiRequest(
				902,
				ServerUrls.getCloudGameExitUrl(),
				TencentYunGameSeverInfo.class, params, resultCallback);
		apiReq.setEnabled(false);
		RequestManager2.getInstance().requestCached(apiReq);
	}

	@Override
	public void couldGameCheckGame(int gameId, ResultCallback5 resultCallback) {
		if (gameId == 0) {
			return;
		}

		if (cgHelper != null
				&& String.valueOf(gameId).equals(cgHelper.getCgStat()
						.getGameId())) {
			Logger2.debug(this.tag, String.format("CGHelper game detail current busy， return false"));
			resultCallback.onResult(0, "", false);
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("game_id", String.valueOf(gameId));

		RequestParams apiReq = new ApiRequest(809,
				ServerUrls.getCloudGameCheckUrl(), Boolean.class, params, resultCallback);
		apiReq.setEnabled(false);
		JsonStatusParser parser = new JsonStatusParser(this);
		RequestManager2.getInstance().requestDirect(apiReq, parser);
	}

	@Override
	public void cloudGameOpenDetail(int gameId, String gameIconUrl,
			String gameName, String gameBundleId) {
		try {
			JoinPoint joinPoint = Factory.makeJP(cloudGameOpenDetailJoinPoint, this, this,
					new Object[] { Conversions.intObject(gameId), gameIconUrl, gameName, gameBundleId });
			BusinessAspect aspect = BusinessAspect.getInstance();
			Object[] args = { this, Conversions.intObject(gameId), gameIconUrl, gameName, gameBundleId, joinPoint };
			aspect.checkLogin(new CloudGameOpenDetailCall(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void couldGameCheckPlayingHandle(ResultCallback5 callback) {
		checkCGHelper().queryPlayingInfo(callback);
	}

	@Override
	public void couldGamePlayStart() {
		checkCGHelper().showQueueIfBusy();
	}

	@Override
	public void couldGamePlayStop() {
		checkCGHelper().hideQueueIfBusy();
	}

	@Override
	public boolean couldGameCheckNotNetHandle() {
		return checkCGHelper().checkNetwork();
	}

	@Override
	public void cloudGamePlayingNoneTouchKickOut() {
		checkCGHelper().startReporting();
	}

	@Override
	public void couldGameSetAvagePing(String ping) {
		checkCGHelper().setPing(ping);
	}

	@Override
	public void couldGameSetAvageFpsAndNetSpeed(String fps, String netSpeed) {
		CGHelper helper = checkCGHelper();
		helper.setFps(fps);
		helper.setNetSpeed(netSpeed);
	}

	@Override
	public void couldGameExit(ResultCallback5 callback) {
		checkCGHelper().exitWithError(callback, null);
	}

	@Override
	public boolean couldGameExitWithDialog() {
		return checkCGHelper().showCancelOrderDialog();
	}

	@Override
	public void couldGamePlayExitUrgency(String gameId) {
		checkCGHelper().exitGame(gameId);
	}

	/**
	 * Only an existing helper is reset, and the field is nulled afterwards so the next
	 * checkCGHelper call builds a new one; calling it twice is harmless.
	 */
	public void couldGameDestroy() {
		if (cgHelper != null) {
			checkCGHelper().reset();
			cgHelper = null;
		}
	}

	@Override
	public CGViewInfo couldGameGetInfo(String gameId) {
		return checkCGHelper().buildViewInfo(gameId);
	}

	@Override
	public void cloudGameReportErrorAndRestart(int errorCode, String gameId,
			CGErrorType resultDesc) {
		checkCGHelper().showReportErrorAndRestart(errorCode, gameId, resultDesc);
	}

	/**
	 * Handles the external order response. On code 0 it checks, in order, for a missing activity
	 * (treated as a user cancel), a null order, a mismatched merchant order id and a blank pay
	 * url. Only a matching order with a pay url moves on to orderInner.
	 */
	private class OrderResultCallback extends ResultCallback5 {
		public String cpOrderId;
		public Map<String, String> orderParams;
		public FragmentActivity activity;

		public OrderResultCallback(FragmentActivity activity, String cpOrderId,
				Map<String, String> orderParams) {
			super(null);
			this.activity = activity;
			this.cpOrderId = cpOrderId;
			this.orderParams = orderParams;
		}

		@Override
		public void onResult(int code, String msg, Object... args) {
			// Only the success code reads args[0] as InternalOrderInfo.
			if (code == 0) {
				InternalOrderInfo orderInfo = (InternalOrderInfo) args[0];
				if (this.activity == null) {
					Logger2.error("H5gManager", "wtf! order error => user cancel.");
					H5gManager.this.userCancelPay();
					UiUtils.dismissLoading();
				} else if (orderInfo == null) {
					Logger2.error("H5gManager", "wtf! order error => invalid result.");
					H5gManager.this.releaseOrderCallbackOnFail(-1100,
							this.cpOrderId);
					UiUtils.dismissLoading();
				} else if (orderInfo.getCpOrderID() != null
						&& orderInfo.getCpOrderID().equals(this.cpOrderId)) {
					if (StringUtils2.isBlank(orderInfo.getPayUrl())) {
						Logger2.error("H5gManager", "wtf! invalid payment url.");
						H5gManager.this.releaseOrderCallbackOnFail(-1100,
								this.cpOrderId);
						UiUtils.dismissLoading();
					} else {
						// The pay url is only checked here; the follow-up request goes to the
						// order info url, with the same parameter map sent for the order.
						H5gManager.this.orderInner(this.activity,
								this.cpOrderId, orderInfo.getOrderInfoUrl(),
								this.orderParams);
					}
				} else {
					Logger2.error("H5gManager", "wtf! order error => unmatched.");
					H5gManager.this.releaseOrderCallbackOnFail(-1100,
							this.cpOrderId);
					UiUtils.dismissLoading();
				}
			} else {
				UiUtils.dismissLoading();
				Logger2.error("H5gManager", "wtf! order error,code=%d, msg=%s",
						new Object[] { Integer.valueOf(code), msg });
				// -2200 is the one failure code whose server message is shown to the user; every
				// failure also releases the order with -1100.
				if (code == -2200) {
					UiUtils.showToast(this.activity, msg);
				}

				// On this branch the server message, not the order id, is passed as the second
				// argument to the held callback.
				H5gManager.this.releaseOrderCallbackOnFail(-1100, msg);
			}
		}
	}

	/**
	 * Second step of an order: asks the order info url for PayInfo with the original order
	 * parameters, and OrderInnerCallback receives the result with the payment activity.
	 */
	private void orderInner(FragmentActivity activity, String cpOrderId,
			String orderInfoUrl, Map<String, String> orderParams) {
		RequestParams apiRequest = new ApiRequest2(202,
				orderInfoUrl, PayInfo.class, orderParams,
				new OrderInnerCallback(this, null, activity));
		apiRequest.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(apiRequest);
	}

	@Override
	public void userCancelPay() {
		releaseOrderCallbackOnFail(-1008, "用户取消支付");
	}

	@Override
	public synchronized void notifyOrderState(int errorCode, String errorDesc) {
		Activity actThread = null;
		try {
			actThread = paymentActivity.get();
			actThread.runOnUiThread(new OrderStateTask(this, errorDesc, errorCode));
		} catch (Exception e) {
			userCancelPay();
		}

	}

	@Override
	public H5gCertificationInfo getCertifiInfo() {
		return userCertifiInfo;
	}

	@Override
	public void setUserCertifiInfo(H5gCertificationInfo certifyInfo) {
		userCertifiInfo = certifyInfo;
	}

	@Override
	public void toGenDesktopIcon(FragmentActivity activity, String gameId,
			String baseName, String gameIconUrl) {
		if (activity == null) {
			return;
		}

		final String learnStr = "\n若桌面没有添加的图标，请开启 “应用的快捷方式权限” ,  查看教程";
		SpannableStringBuilder learnMsg = new SpannableStringBuilder(learnStr);
		// The clickable DesktopShortcutSpan starts at the tutorial link phrase inside the message.
		int spanStart = learnStr.indexOf("查看教程");
		int spanEnd = 35;
		learnMsg.setSpan(
				new DesktopShortcutSpan(this, activity),
				spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		DialogBuilder3.createMessageDialog(activity, "是否添加游戏到桌面",
				learnMsg).setCancelable(false)
				.setPositiveButton(null, new ImageClickListener(this, gameIconUrl, activity, baseName, gameId)).show();
	}

	@Override
	public void downloadJsFile(ResultCallback5 resultCallback) {
		DownloadHelper.download(ServerUrls.getJsBridgeUrl(), jsBridgePath, 4, new DownloadJsCallback(this, resultCallback));
	}

	@Override
	public void couldTcgGameSetAvageFpsAndNetSpeed(String fps, String avgNetSpeed,
			String avgNetworkSpeed) {
		TcgGameHelper helper = checkTCGHelper();
		helper.setFps(fps);
		helper.setPing(avgNetSpeed);
		helper.setNetworkSpeed(avgNetworkSpeed);
	}

	@Override
	public void couldTcgGameDestroy() {
		if (tcgHelper != null) {
			checkTCGHelper().reset();
			tcgHelper = null;
		}
	}

	@Override
	public TcgGameHelper checkTCGHelper() {
		if (tcgHelper == null) {
			tcgHelper = new TcgGameHelper(App.getInstance());
		}

		return tcgHelper;
	}

	@Override
	public void tcgCloudGameOpenDetail(String tcgGameId, int gameId, String gameIconUrl, String gameName,
			String gameBundleId, String tcgGameKeyBoard, String majorImg) {
		try {
			JoinPoint joinPoint = Factory.makeJP(tcgCloudGameOpenDetailJoinPoint, this, this,
					new Object[] { tcgGameId, Conversions.intObject(gameId), gameIconUrl, gameName, gameBundleId,
							tcgGameKeyBoard, majorImg });
			BusinessAspect aspect = BusinessAspect.getInstance();
			Object[] args = { this, tcgGameId, Conversions.intObject(gameId), gameIconUrl, gameName, gameBundleId,
					tcgGameKeyBoard, majorImg, joinPoint };
			aspect.checkLogin(new OpenDetailCall(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Three outcomes: no network shows a toast and stops; mobile data with the warning enabled
	 * asks for confirmation; otherwise the game starts at once. The join point argument is not
	 * used.
	 */
	public static final void tcgCloudGameOpenDetail_aroundBody6(H5gManager manager, String tcgGameId, int gameId,
			String gameIconUrl, String gameName, String gameBundleId, String tcgGameKeyBoard, String majorImg,
			JoinPoint joinPoint) {
		Logger2.debug(manager.tag, "qing http tcgCloudGameOpenDetail called");
		if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
			UiUtils.showToast(App.getInstance(), ResourceUtil.getString(R.string.net_none_hint));
		} else if (!manager.skipMobileNetWarning && !NetworkUtil.isWifiConnected(App.getInstance())) {
			// The top activity is cast to FragmentActivity, so it must be one for the dialog to
			// show. On "继续" the listener receives every launch argument.
			DialogBuilder3.createConfirmDialog((FragmentActivity) App.getInstance().getTopActivity(),
					ResourceUtil.getString(R.string.using_mobile_net_hint),
					ResourceUtil.getString(R.string.cg_net_not_wifi_hint))
					.setPositiveButton("继续", new TcgDialogClickListener(manager, tcgGameId, gameId, gameIconUrl,
							gameBundleId, gameName, tcgGameKeyBoard, majorImg))
					.show();
		} else {
			// The two trailing arguments are passed as null and false on this direct path.
			manager.checkTCGHelper().startGame(tcgGameId, gameId, gameIconUrl, gameBundleId, gameName,
					tcgGameKeyBoard, majorImg, null, false);
		}
	}

	/**
	 * Same network and Wi-Fi gate as the TCG variant, but the launch goes to the cloud game
	 * helper's onGameDataReady.
	 */
	public static final void cloudGameOpenDetail_aroundBody8(H5gManager manager, int gameId,
			String gameIconUrl, String gameName, String gameBundleId, JoinPoint joinPoint) {
		if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
			UiUtils.showToast(App.getInstance(), ResourceUtil.getString(R.string.net_none_hint));
		} else if (!manager.skipMobileNetWarning && !NetworkUtil.isWifiConnected(App.getInstance())) {
			DialogBuilder3.createConfirmDialog((FragmentActivity) App.getInstance().getTopActivity(),
					ResourceUtil.getString(R.string.using_mobile_net_hint),
					ResourceUtil.getString(R.string.cg_net_not_wifi_hint))
					.setPositiveButton("继续", new CloudGameNetConfirmListener(manager, gameId, gameIconUrl,
							gameBundleId, gameName))
					.show();
		} else {
			manager.checkCGHelper().onGameDataReady(gameId, gameIconUrl, gameBundleId, gameName, null, false);
		}
	}

	/**
	 * Sends the user id only when auth info exists, so a missing login still requests the game's
	 * announcements. The response type comes from an AnnouncementListTask, and the request always
	 * goes to the network.
	 */
	public static final void requestAnnouncement_aroundBody2(H5gManager manager, int gameId, JoinPoint joinPoint) {
		Map<String, String> annonParams = new HashMap<String, String>();
		AuthInfo authInfo = ServiceLocator.getService(AccountApi.class).getAuthInfo();
		if (authInfo != null) {
			annonParams.put("userID", authInfo.getUserID());
		}

		annonParams.put("gid", String.valueOf(gameId));
		RequestParams annonApiRequest = new ApiRequest2(209, ServerUrls.getAnnouncementUrl(),
				new AnnouncementListTask(manager).getType(), annonParams);
		annonParams.put("platform", "3");
		annonApiRequest.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(annonApiRequest);
	}

	/**
	 * Certification request without a result callback, sent straight to the network.
	 */
	public static final void requestAntiAddition_aroundBody4(H5gManager manager, int gameId, JoinPoint joinPoint) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));

		RequestParams apiReq = new ApiRequest2(
				210,
				ServerUrls.getCertificationUrl(), H5gCertificationInfo.class, params);
		apiReq.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(apiReq);
	}

	/**
	 * Steps run in this order: loading view, payment activity, order lock, then login check. The
	 * activity is stored first, so the login check's notification can reach it. The lock comes
	 * before the login check, so a duplicate order is refused before any login message.
	 */
	public static final void order_aroundBody0(H5gManager manager, FragmentActivity activity, int gameId,
			String bundleId, JsBridgeMessage.JsBridgeRequest request, ResultCallback5 callback, JoinPoint joinPoint) {
		UiUtils.showLoadingDefault(activity);
		manager.updatePaymentActivity(activity);
		// A refused lock already hid the loading view and showed a toast, so this only returns.
		if (!manager.lockOrder(callback, request.getCpOrderId())) {
			return;
		}

		// The loading view is hidden here, but the lock stays held until the notification path or
		// a later failure releases it.
		if (manager.checkLoginStatusAndNotify()) {
			UiUtils.dismissLoading();
			return;
		}

		AuthInfo auth = ServiceLocator.getService(AccountApi.class).getAuthInfo();
		// The same map object is given to the request and to OrderResultCallback, so the entries
		// added below are also resent by orderInner.
		Map<String, String> params = new ArrayMap<String, String>();
		RequestParams apiReq = new ApiRequest2(
				202,
				ServerUrls.getExternalOrderUrl(), InternalOrderInfo.class, params,
				manager.new OrderResultCallback(activity, request.getCpOrderId(), params));
		// Collects device, app, account and merchant order fields; auth must be non-null because
		// its fields are read without a check.
		params.put("AppKey", request.getAppKey());
		params.put("deviceID", DeviceUtil.getDeviceId((Context) ResourceUtil.getContextRef().get()));
		params.put("imei", DeviceUtil.getImei((Context) ResourceUtil.getContextRef().get()));
		params.put("mac", DeviceUtil.getMac((Context) ResourceUtil.getContextRef().get()));
		params.put("ip", DeviceUtil.getIpAddress((Context) ResourceUtil.getContextRef().get()));
		params.put("model", Build.MODEL);
		params.put("osVer", Build.VERSION.RELEASE);
		params.put("appVer", ServiceLocator.getService(UpgradeService.class).getAppVersion());
		params.put("userID", auth.getUserID());
		params.put("gameID", String.valueOf(gameId));
		// fall back to the host's channel
		String channel = auth.getChannel();
		if (channel == null) {
			channel = ChannelUtil2.getChannel();
		}
		params.put("channel", channel);
		params.put("bundleID", bundleId);
		params.put("platform", String.valueOf(3));
		params.put("serverID", request.getServerId());
		params.put("childUserID", request.getChildUserId());
		params.put("userName", auth.getUserName());
		params.put("cpOrderID", request.getCpOrderId());
		params.put("cpFee", request.getCpFee());
		params.put("subject", request.getSubject());
		params.put("body", request.getBody());
		params.put("exInfo", request.getExInfo());
		params.put("cpCallbackUrl", request.getCpCallbackUrl());
		params.put("sdkVersion", "h5");
		// join access token
		params.put("accessToken", auth.getAccessToken());

		apiReq.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(apiReq);
	}

	@Override
	public void orderThroughClient(Dialog dialog, int payType, String payReq, ResultCallback5 resultCallback) {
		Activity activity = paymentActivity.get();
		if (activity == null) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

			userCancelPay();
			Logger2.error("H5gManager", "orderThroughClient: paymentActivity == null");
			return;
		}

		Logger2.log("H5gManager", true, "third party pay req= %s", new Object[] { payReq });
		// PayResultCallback2 wraps the caller's callback and the dialog, so the result of the
		// payment is handled there.
		PayResultDispatcher.getInstance().pay(payType, activity, payReq, new PayResultCallback2(this, resultCallback, dialog));
	}
}
