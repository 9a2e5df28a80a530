/*
 * Provides the app's game operations: it builds parameter maps for server calls and runs the local
 * lifecycle of game downloads, installs and launches. Callback-style calls go through JsonRequest
 * or SDKJsonRequest, while typed calls build an ApiRequest and hand it to RequestManager2, either
 * cached or network-only. Download records are GameDownloadInfo objects keyed by game id in the
 * inner DataCache, which keeps them in memory and mirrors the map to disk through DiskCacheHelper;
 * state changes usually update the record, save the map, then notify IGameDownloadEvent listeners
 * through EventCenter. A download starts in downloadGame, which requests a URL; the URL-based
 * downloadGameImpl, posted through scheduleStartResumeTask, starts the transfer. Three comment and
 * cloud-list calls are wrapped as join-point closures and passed to BusinessAspect.checkLogin,
 * with the real work in the matching static ...Body methods.
 */
package unnamed;

import com.google.gson.JsonParseException;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.manager.event.INotEnoughStorageEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.CGGameList;
import com.fenrelor.syb.model.CGTimeHistoryList;
import com.fenrelor.syb.model.CGTimeTaskList;
import com.fenrelor.syb.model.CommentDataList;
import com.fenrelor.syb.model.CommentDetailReplyInfo;
import com.fenrelor.syb.model.CommentFavorInfo;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.model.GameNameSelectList;
import com.fenrelor.syb.model.GameRankInfo;
import com.fenrelor.syb.model.GameServiceInfoList;
import com.fenrelor.syb.model.GameTaskDetailInfo;
import com.fenrelor.syb.model.GameTaskPicList;
import com.fenrelor.syb.model.GameTaskStateInfo;
import com.fenrelor.syb.model.GameWelfareInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.LocalGameData;
import com.fenrelor.syb.model.TCGGameRecommandList;
import com.fenrelor.syb.util.NotifyHelper;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONObject;

public class GameManager extends ManagerContainer implements DownloadManager2 {

	/**
	 * Built once in initJoinPoints; reportUserComment combines it with the live arguments to make
	 * each JoinPoint it passes to the aspect.
	 */
	public static JoinPoint.StaticPart reportUserCommentPart;

	/**
	 * Static part for checkReportComment, used the same way as reportUserCommentPart.
	 */
	public static JoinPoint.StaticPart checkReportCommentPart;

	/**
	 * Static part for requestCloudGameList; that method has no parameters, so its join point
	 * carries no argument array.
	 */
	public static JoinPoint.StaticPart requestCloudGameListPart;

    private static final String TAG = "GameManager";

    /**
     * DataCache appends "@" and its cacheKey, so with the TAG key the disk entry becomes
     * "DeviceGameInfoMap@GameManager".
     */
    private static final String DEVICE_GAME_INFO_KEY =  "DeviceGameInfoMap";

    /**
     * Combined the same way as the device key, giving "GameDownloadInfoMap@GameManager" for this
     * manager's cache.
     */
    private static final String DOWNLOAD_INFO_KEY =  "GameDownloadInfoMap";

	/**
	 * Result code startGame reports to its callback when the package has no launch intent.
	 */
	private static final int ERROR_NO_MATCH = -20003;

	/**
	 * Returned as is by getSearchGameNameList; no method in this class assigns it.
	 */
	public GameNameSelectList gameNameSelectList;

	/**
	 * Compared with the searched name in requestSearchGameByGameName; an exact match fires an
	 * extra tracking event, and null matches nothing.
	 */
	public String searchKeyword;
	
	public DataCache dataCache = new DataCache(TAG);

	/**
	 * Cleared at the start of each callback-based downloadGameImpl call and set only when that
	 * call had to create a fresh record.
	 */
	public boolean newDownloadCreated = false;

    public int minStorageBytes = 500000000;

    /**
     * Guards the receiver so watchLocalPackage registers it at most once and unwatchLocalPackage
     * unregisters only what was registered.
     */
    public boolean receiverRegistered = false;

    /**
     * Created with this manager; watchLocalPackage registers it for package add, remove and
     * replace broadcasts.
     */
    public BroadcastReceiver packageReceiver = new PackageChangeReceiver(this);

    /**
     * The same Runnable instance is posted every time startCheckUpdateGameTask schedules an update
     * check.
     */
    public Runnable checkUpdateTask = new DeferredExecutorTask(this);
	
	/**
	 * Used for the package manager, APK install and uninstall, launching games, toasts and the
	 * broadcast receiver.
	 */
	public Context context;

	static {
		// Runs when the class loads, so the static join point parts exist before any instance can
		// wrap a call.
		initJoinPoints();
	}

	@Override
	public void onMemoryLow() {
	}

    /**
     * Keeps the given context and immediately starts watching package broadcasts; uninit is the
     * only place that stops it.
     */
    public GameManager(Context context) {
        this.context = context;
        watchLocalPackage();
    }

	// Static join point parts for the methods run through BusinessAspect.
	public static void initJoinPoints() {
		// AspectJ's Factory records this source name and class; each makeMethodSig lists
		// modifiers, declaring type, colon-joined parameter types and names, and return type,
		// which must match the wrapped method.
		Factory factory = new Factory("GameManager.java", GameManager.class);
		reportUserCommentPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "reportUserComment", "com.fenrelor.syb.manager.game.GameManager",
				"long:long:int:int:com.fenrelor.syb.manager.base.IOperateCallback", "cid:replyId:gameId:type:callback", "",
				"void"), 2764);
		checkReportCommentPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "checkReportComment", "com.fenrelor.syb.manager.game.GameManager",
				"android.support.v4.app.FragmentActivity:java.lang.String:long:long:int",
				"activity:userName:cid:replyId:gameId", "", "void"), 2779);
		requestCloudGameListPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "requestCloudGameList", "com.fenrelor.syb.manager.game.GameManager", "", "", "", "void"), 2834);
	}

	// Body of checkReportComment, invoked through BusinessAspect.
	public static final void checkReportCommentBody(GameManager manager, FragmentActivity activity, String userName, long cid,
			long replyId, int gameId, JoinPoint joinPoint) {
		// Without an activity the dialog callback has nothing to show on, so only a toast appears
		// and no request is sent.
		if (activity == null) {
			UiUtils.showToast(manager.context, "not found error");
			return;
		}
		// The check request carries the comment id, reply id and game id, all as decimal strings.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		params.put("cid", String.valueOf(cid));
		params.put("replyId", String.valueOf(replyId));
		// The loading indicator is shown before the request is queued, on the manager's context
		// rather than the activity.
		UiUtils.showLoadingDefault(manager.context);
		// The callback carries the ids, the user name and the activity, so the reply can be acted
		// on for this exact comment.
		DialogResultCallback callback = new DialogResultCallback(manager, null, cid, replyId, gameId, userName, activity);
		Class<String> responseType = String.class;
		RequestParams request = new ApiRequest(-1, "/comment/check_report", responseType, params, callback);
		request.setEnabled(false);
		RequestManager2.getInstance().requestCached(request);
	}

	// Body of reportUserComment, invoked through BusinessAspect.
	public static final void reportUserCommentBody(GameManager manager, long cid, long replyId, int gameId, int type,
			ResultCallback5 callback, JoinPoint joinPoint) {
		// Same ids as the check request plus the report type, sent to "/comment/report"; the
		// caller's callback is handed straight to the request.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		params.put("cid", String.valueOf(cid));
		params.put("replyId", String.valueOf(replyId));
		params.put("type", String.valueOf(type));
		RequestParams request = new ApiRequest(706, "/comment/report", String.class, params, callback);
		request.setEnabled(false);
		RequestManager2.getInstance().requestCached(request);
	}

	// Body of requestCloudGameList, invoked through BusinessAspect.
	public static final void requestCloudGameListBody(GameManager manager, JoinPoint joinPoint) {
		// No parameters are sent; the reply is parsed into CGGameList and served through the
		// cached path.
		HashMap<String, String> params = new HashMap<String, String>();
		ApiRequest request = new ApiRequest(808, ServerUrls.getCloudGameListUrl(), CGGameList.class, params);
		RequestManager2.getInstance().requestCached(request);
	}

	@Override
	public void requestRecommendGameList(ResultCallback5 callback) {
		// An empty map is passed rather than null; RecommendGameCallback receives the reply and
		// the caller's callback.
		JsonRequest("/app/getpromotegamelist", 0, new HashMap<>(), new RecommendGameCallback(this, this, callback));
	}

	@Override	
	public void requestLocalDownloadingGame(List<Integer> gameIds, final ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
	    // The list's text form is stripped to a bare comma list: [12, 34, 56] becomes "12,34,56",
	    // and an empty list becomes "".
	    params.put("gameIdList", gameIds.toString().replace("[","").replace("]","").replace(" ",""));
		JsonRequest("/game/getbyidlist", 1, params, new GameListCallback4(this, this, callback));
	}
	
	@Override	
	public void requestAllDownloadedGame( final ResultCallback5 callback) {
		// Guests get an early return, and the callback is never called, so callers must not wait
		// on it in that case.
		if(ServiceLocator.getService(AccountApi.class).isGuest()) {
			return;
		}	
		Map<String, String> params = new HashMap<String, String>();
		JsonRequest("/game/getdownloadlist", 1, params, new GameListCallback3(this, this, callback));
	}

	@Override	
	public void requestGameDetailInfo(int gameId, ResultCallback5 callback) {
		// Delegates with an empty source, which the three-argument overload sends as source "".
		requestGameDetailInfo(gameId, "", callback);
	}
	
	@Override	
	public void requestGameDetailInfo(int gameId, String url, ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		// Null and empty both send an empty source, so the parameter is always present.
		if(StringUtils2.isEmpty(url)) {
			params.put("source", "");
		} else {
			params.put("source", url);
		}
        params.put("gameId", gameId +"");
		// The game id goes to GameDetailCallback4 too, so the reply can be tied to the requested
		// game.
		JsonRequest("/game/getgameinfo", 1, params, new GameDetailCallback4(this, this, gameId, callback));
	}

	@Override
	public void requestGameInformation(int gameId) { // /game/gamemsg
        // No callback here; the result comes back only through RequestManager2, without the cache.
        Map<String, String> params = new HashMap<>();
        params.put("gameId", gameId + "");
		ApiRequest request = new ApiRequest(303, "/game/gamemsg", GInformationInfo.class, params);
        RequestManager2.getInstance().requestNetworkOnly(request);
	}
	
	@Override			
	public void requestNewGameList(int orderBy, final ResultCallback5 callback) {
		// orderBy is passed through as a decimal string; GameListResultCallback receives the list.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderBy", String.valueOf(orderBy));
		JsonRequest("/app/getnewgamelist", 0, params, new GameListResultCallback(this, this, callback));
	}
	
	@Override			
	public void requestUpComingHomeInfo(int orderBy, final ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderBy", String.valueOf(orderBy));
		JsonRequest("/booking/home", 0, params, new UpComingHomeCallback(this, this, callback));
	}
	
	@Override			
	public void requestSplashInfo(final ResultCallback5 callback) {
		// Sends no parameter map at all; SplashPopupCallback handles the reply.
		JsonRequest("/app/display_imgs", 0, null, new SplashPopupCallback(this, this, callback));
	}	
	
	@Override			
	public void updateAdState(int id, final ResultCallback5 callback) {
 		Map<String, String> params = new HashMap<String, String>();
		// The id is sent under the upper-case key "ID".
		params.put("ID", String.valueOf(id));
		JsonRequest("/app/display_imgs/stat", 0, params, new AdStatCallback(this, this, callback));
	}

	public void requestGameList(int startIndex, final ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		// startIndex pages the list; each call asks for the page starting at that index.
		params.put("startIndex", String.valueOf(startIndex));
		JsonRequest("/game/getgamelist", 1, params, new GameListCallback(this, this, callback));
	}

	@Override	
	public void couponGuideToGame(final Context context, final int gameId, final String gameName) {
		// The loading indicator is shown on the given context before the game info request;
		// GameDetailNavigationCallback receives the id and name for the next screen.
		UiUtils.showLoadingDefault(context);
		requestNormalGame(gameId, new GameDetailNavigationCallback(this, this, context, gameId, gameName));
	}

	@Override
	public void requestFirstGameList(final ResultCallback5 callback) {
		// getCacheFileName with id 0 leaves the path unchanged, so the disk entry read here is
		// simply "firstHPage".
		FirstReqGameList firstReqGameList = DiskCacheHelper.getByClass(ServiceLocator.getService(DownloadManager2.class).getCacheFileName("firstHPage", 0), FirstReqGameList.class);
		// The disk entry gates the shortcut, and the callback receives that disk list.
		// A null callback, disabled caching or a parse error falls through to
		// the network request.
		if(firstReqGameList != null && !ApiConfig.getInstance().isCacheDisabled("/app/home_v2") && callback != null) {
			try {
				callback.onResult(0, "",firstReqGameList);
				return;
			} catch (JsonParseException e) {
				// fall back to the network request below
			}
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("platform", "android");
		// This JsonRequest overload takes extra arguments beyond the short form; the callback may
		// be null here, and HomePageCallback receives it as is.
		JsonRequest("/app/home_v2", 0, params, null, new HomePageCallback(this, this, callback), 0, true);
	}

	/**
	 * 
	 * 介绍：获取当前需要下载游戏信息
	 *
	 */
	public void requestNormalGame(int gameId, final ResultCallback5 callback) {
		// Asks "/game/info" for one game; couponGuideToGame uses this to fetch a game before
		// moving on.
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		JsonRequest("/game/info", 0, params, new NormalGameCallback(this, this, callback));
	}

	@Override
	public void checkReportComment(FragmentActivity activity, String userName, long cid, long replyId,int gameId) {
		try {
			// The join point holds the arguments boxed; the args array puts this first and the
			// join point last, the same order as checkReportCommentBody's parameters.
			JoinPoint joinPoint = Factory.makeJP(checkReportCommentPart, this, this, new Object[]{activity, userName, Conversions.longObject(cid), Conversions.longObject(replyId), Conversions.intObject(gameId)});
			BusinessAspect aspect = BusinessAspect.aspectOf();
			Object[] args = {this, activity, userName, Conversions.longObject(cid), Conversions.longObject(replyId), Conversions.intObject(gameId), joinPoint};
			// The closure is handed to BusinessAspect.checkLogin instead of being run here, so the
			// body runs only if the aspect proceeds with it.
			aspect.checkLogin(new CheckReportCommentClosure(args).linkClosureAndJoinPoint(69648));
		} catch(Throwable thrown) {
			// Anything thrown by the aspect or body is rethrown unchanged, checked or not.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void reportUserComment(long cid, long replyId, int gameId, int type,final ResultCallback5 callback) {
		try {
			// Same wrapping as checkReportComment, with cid, replyId, gameId, type and callback in
			// reportUserCommentBody's order.
			JoinPoint joinPoint = Factory.makeJP(reportUserCommentPart, this, this, new Object[]{Conversions.longObject(cid), Conversions.longObject(replyId), Conversions.intObject(gameId), Conversions.intObject(type), callback});
			BusinessAspect aspect = BusinessAspect.aspectOf();
			Object[] args = {this, Conversions.longObject(cid), Conversions.longObject(replyId), Conversions.intObject(gameId), Conversions.intObject(type), callback, joinPoint};
			aspect.checkLogin(new ReportUserCommentCall(args).linkClosureAndJoinPoint(69648));
		} catch(Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * 
	 * 介绍：获取游戏最后一次下载任务
	 *
	 */
	@Override
	public GameDownloadInfo getDownloadInfo(int gameId) {
		// Goes through getDownloadInfo2, which reloads the map from disk when the in-memory map is
		// empty.
		return dataCache.getDownloadInfo2(gameId);
	}

	@Override
	public GameInfo getCacheGameInfo(int gameId) {
		// Memory only: the entry exists only if addGameInfo stored it, and null comes back
		// otherwise.
		return dataCache.getCacheGameInfo2(gameId);
	}

	/**
	 * 
	 * 介绍：获取所有下载任务数据
	 *
	 */
	@Override
	public Map<Integer, GameDownloadInfo> getDownloadInfoMap() {
		// Returns DataCache's live map, so changes a caller makes are seen by this manager and
		// saved on its next save.
		return dataCache.loadDownloadInfoMap();
    }

	/**
	 * 
	 * 介绍：更新下载任务
	 *
	 */
	@Override
	public void updateDownloadGame(GameDownloadInfo downloadInfo) {
		// The record replaces any old one for the same id, is saved, and only then are listeners
		// told, so they read the saved state.
		dataCache.putDownloadInfo(downloadInfo.gameId, downloadInfo);
		dataCache.saveDownloadInfoMap();
		EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", downloadInfo.gameId);
	} 

	@Override
	public void addGameInfo(GameInfo gameInfo) {
		// Both downloadGameImpl overloads read this cache and dereference the GameInfo, so a game
		// must be added here before it is downloaded.
		dataCache.putGameInfo(gameInfo.getGameId(), gameInfo);
	}

	@Override
	public void requestGameDetail(Object reqThis, int gameId, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", gameId + "");
        // A null source is sent as "" so the parameter is always present.
        params.put("source", (source != null) ? source : "");
		ApiRequest request = new ApiRequest(301, "/game/info", reqThis, GameDetailNewInfo.class, params);
        RequestManager2.getInstance().requestNetworkOnly(request);
	}

	@Override
	public void requestGameDetailNoCache(Object reqThis, int gameId, String source) {
        // Delegates with a null callback.
        requestGameDetailNoCache(reqThis, gameId, source, null);
	}

	@Override
	public void requestGameDetailNoCache(Object reqThis, int gameId, String source, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", gameId + "");
        params.put("source", (source != null) ? source : "");
        // The owner object and callback both go into the request; the reply is fetched from the
        // network only.
        RequestParams request = new ApiRequest(301, "/game/info", reqThis, GameDetailNewInfo.class, params, callback);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

	public GameDetailInfo getGameDetailInfo(){
		// Returns the cached detail object, which deleteGameDetailInfo sets back to null.
		return dataCache.getGameDetailInfo2();
	}
	
	public void deleteGameDetailInfo() {
		dataCache.clearGameDetailInfo();
	}

	/**
	 * 
	 * 介绍：获取游戏下载链接
	 *
	 */
	@Override
	public void downloadGame(int gameId, boolean isRetryBackUrl, ResultCallback5 callback) {
		// The record is looked up through ServiceLocator's DownloadManager2 rather than dataCache
		// directly.
		GameDownloadInfo downloadInfo = ServiceLocator.getService(DownloadManager2.class).getDownloadInfo(gameId);
		// Only a game with no record or in STATE_WAIT_DOWNLOAD gets the popup and the state-1 report. In that
		// case, on a HUAWEI device within coupon time, callback must be non-null and its owner
		// must be a FragmentActivity for the cast.
		if(downloadInfo == null || downloadInfo.state == GameDownloadInfo.STATE_WAIT_DOWNLOAD){
			if(CouponTimeStore.isWithinCouponTime() && Build.MANUFACTURER.equals("HUAWEI")){
				UiUtils.showPopup((FragmentActivity)callback.getOwner());
			}
		}
		if(downloadInfo == null || downloadInfo.state == GameDownloadInfo.STATE_WAIT_DOWNLOAD) {
			// Action 1 is reported to "/stat/game/downloadaction" only when the game has no record
			// yet or is still waiting to download.
			ServiceLocator.getService(DownloadManager2.class).reportGameDownloadState(gameId, 1);
		}
		// The download starts in every case; the popup and the report above never stop it.
		downloadGameImpl(gameId, isRetryBackUrl, callback);
	}

	@Override
	public String getCacheFileName(String path, int gameId) {
		String fileName = path;
		if(gameId != 0) {
			fileName += "_" + gameId;
		}
		return fileName;
	}
	
	@Override
	public void pauseDownloadGame(int gameId) {
		// An unknown id changes nothing and only logs.
		GameDownloadInfo downloadInfo = dataCache.getDownloadInfo2(gameId);
		if (downloadInfo != null) {
			if(downloadInfo.downloadUrl != null) {
				// The transfer is paused and the notification switched to the pause title, kept
				// ongoing and not auto-cancelled, with the current progress.
				DownloadHelper.pause(downloadInfo);
				String title = ResourceUtil.getString(R.string.download_game_pause_format, downloadInfo.gameName);
				notifyDownloadStatusNotification(downloadInfo.downloadUrl, title, downloadInfo.notifyContentMsg, (int)downloadInfo.progress, true, false, title);
			}
			// STATE_DOWNLOAD_INTERRUPT is set and saved even when there is no URL to pause.
			downloadInfo.state = GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT;
			dataCache.putDownloadInfo(gameId, downloadInfo);
		    dataCache.saveDownloadInfoMap();
			// Listeners get "onGameDownloadPause" rather than the general state-change event.
			EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadPause", gameId); 
			
			Logger2.debug(tag, "pause info for url %s", downloadInfo.downloadUrl);
		} else {
			Logger2.debug(tag, "failed to cancel download %d", gameId);
		}
	}
	
	@Override
	public void cancelDownloadGame(int gameId) {
		Logger2.debug(tag, "cancelDownloadGame gameId " + gameId);
		
		GameDownloadInfo downloadInfo = dataCache.getDownloadInfo2(gameId);
		if (downloadInfo != null) {
			// A record with no URL never started a transfer, so there is nothing to cancel and no
			// notification to remove.
			if(downloadInfo.downloadUrl != null) {
				DownloadHelper.cancel(downloadInfo);
				NotifyHelper.removeNotifyDownload(downloadInfo.downloadUrl);
			}			
			Logger2.debug(tag, "cancelDownloadGame %d", gameId);
			
			// The record is dropped from memory and the smaller map saved, so the game returns to
			// having no record at all.
			dataCache.removeDownloadInfo2(gameId); 
		    dataCache.saveDownloadInfoMap();
			
			EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId); 
		} else {
			Logger2.debug(tag, "failed to cancel download %d", gameId);
		}
		
	}
	
	@Override
	public void installGame(int gameId, ResultCallback5 callback) {
		Logger2.debug(tag, "installGame " + gameId);
		
		// isGameDownloaded also checks the file and may reset the record; when it answers false,
		// the callback is not called.
		if(!isGameDownloaded(gameId)) {
			return;
		}
		
		GameDownloadInfo downloadInfo = dataCache.getDownloadInfo2(gameId);
		// The install uses the saved local file path of the downloaded APK.
		boolean ret = ApkInstaller.install(context, downloadInfo.localFilePath);
		// A failed install puts the record into STATE_WAIT_DOWNLOAD in memory only. Nothing is saved here.
		if (!ret) {
			downloadInfo.state = GameDownloadInfo.STATE_WAIT_DOWNLOAD;
			dataCache.putDownloadInfo(gameId, downloadInfo);
			EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId);
		}
		
		// The callback must be non-null once the game counts as downloaded; it receives the
		// install result as a boolean.
		callback.onResult(0, "", ret);
	}

	@Override
	public void unInstallGame(int gameId, ResultCallback5 callback) {
		Logger2.debug(tag, "unInstallGame " + gameId);
		
		GameDownloadInfo downloadInfo = dataCache.getDownloadInfo2(gameId);
		// With no record or no GameInfo on it, the callback is never called.
		if(downloadInfo!=null) {
			GameInfo gameInfo = downloadInfo.gameInfo;
			if (gameInfo != null) {
				// The package to remove comes from the record's GameInfo bundle id, not from a
				// pkgName argument.
				boolean ret = ApkInstaller.uninstall(context, gameInfo.getGameBundleId());
				callback.onResult(0, "", ret);
			}
		}
	}
	
	@Override
	public void startGame(int gameId, String pkgName, ResultCallback5 callback) {
		// An empty or null package name returns at once without calling the callback.
		if (TextUtils.isEmpty(pkgName)) {
			return;
		}
		
		Intent intent = null;
		PackageManager pm = null;
		
		try {
			pm = context.getPackageManager();
			// PackageManager returns null when the package is not installed or has no launcher
			// activity.
			intent = pm.getLaunchIntentForPackage(pkgName);
		} catch (Exception e) {
			Logger2.warn(tag, e.getMessage());
		}
		// A missing launch intent is treated as "not installed": the error goes to the callback,
		// the download record is removed and saved, the device entry is removed, and listeners are
		// told.
		if (intent == null) {
			if (callback != null) {
				callback.onResult(ERROR_NO_MATCH, "打开失败，你尚未安装该游戏");
			}
			dataCache.removeDownloadInfo2(gameId);
			dataCache.saveDownloadInfoMap();

			// removeDeviceGameInfo saves the device map itself, so no separate save is needed
			// here.
			dataCache.removeDeviceGameInfo(pkgName);
			EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId);
		} else {
			// NEW_TASK is required because the context may not be an Activity; SINGLE_TOP avoids a
			// second copy if the game's activity is already on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			if (callback != null) {
				// The callback hears success before startActivity runs.
				callback.onResult(0, "");
			}
			context.startActivity(intent);
		}
	}

	@Override
	public void calcHomeData(List newAdapterData, ListPresenter adapterData, HomeActBarInfo activeData, FirstReqGameList gameList, ResultCallback5  callback) {
		// The home data work runs on the tertiary executor rather than the calling thread;
		// CalcHomeDataTask delivers its result to the callback.
		ExecutorPools.getTertiaryExecutor().execute(new CalcHomeDataTask(this, newAdapterData, gameList, activeData, callback));
	}

	@Override
	public void requestTcgGameDetailRecommand(int gameId, int alert) {
		Map<String, String> params = new HashMap<String, String>();
		// This endpoint uses snake_case "game_id", and alert is sent as "type".
		params.put("game_id", String.valueOf(gameId));
		params.put("type", String.valueOf(alert));
		ApiRequest request = new ApiRequest(909, ServerUrls.getTcgGameRecommendUrl(), TCGGameRecommandList.class, params);
		RequestManager2.getInstance().requestCached(request);
	}


	@Override
	public void requestCloudGameList() {
		try {
			JoinPoint joinPoint = Factory.makeJP(requestCloudGameListPart, this, this);
			BusinessAspect aspect = BusinessAspect.aspectOf();
			Object[] args = {this, joinPoint};
			aspect.checkLogin(new CloudGameListClosure(args).linkClosureAndJoinPoint(69648));
		} catch(Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void requestTcgCloudGameList() {
		Map<String, String> params = new HashMap<String, String>();
		ApiRequest request = new ApiRequest(903, ServerUrls.getTcgCloudGameListUrl(), CGGameList.class, params);
		RequestManager2.getInstance().requestCached(request);
	}

	@Override
	public void requestCGTimeHistory(int type, int limit, int start) {
		Map<String, String> params = new HashMap<String, String>();
		// A type of 0 leaves the "type" parameter out: type 0, limit 20, start 0 sends only limit
		// and start.
		if(0 != type) {
			params.put("type", String.valueOf(type));
		}
		params.put("limit", String.valueOf(limit));
		params.put("start", String.valueOf(start));
		RequestParams request = new ApiRequest(811, ServerUrls.getCloudGameTimeHistoryUrl(), CGTimeHistoryList.class, params);
		request.setEnabled(false);
		// Goes straight to the network with CGTimeHistoryCallback handling the reply.
		RequestManager2.getInstance().requestNetwork(request, new CGTimeHistoryCallback(this));
	}

	@Override
	public void requestCGTaskDes() {
		// The task list takes no parameters.
		RequestParams request = new ApiRequest(812, ServerUrls.getCloudGameTaskUrl(), CGTimeTaskList.class);
		request.setEnabled(false);
		RequestManager2.getInstance().requestCached(request);
	}

	@Override
	public void requestCGRemainTime() {
		// The remaining time arrives as a plain string; CGRemainTimeCallback parses and handles
		// it.
		RequestParams request = new ApiRequest(810, ServerUrls.getCloudGameRemainTimeUrl(), String.class);
		request.setEnabled(false);
		RequestManager2.getInstance().requestNetwork(request, new CGRemainTimeCallback(this));
	}

	/**
	 * 请求游戏下载链接
	 */
	private void requestGameDownloadUrl(int gameId, ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		// "/game/getversion" returns the version data GameVersionCallback reads; the callback
		// passed in is the DownloadUrlCallback built by downloadGameImpl.
		JsonRequest("/game/getversion", 1, params, new GameVersionCallback(this, this, callback));
	}

	private void downloadGameImpl(int gameId, boolean isRetryBackUrl, ResultCallback5 callback) {
		Logger2.debug(tag, "downloadGame " + gameId);

		// Reset first, so the flag describes only this call.
		newDownloadCreated = false;

		GameDownloadInfo downloadInfo = dataCache.getDownloadInfo2(gameId);
		if (downloadInfo == null) {
			Logger2.debug(tag, "need new GameDownloadInfo " + gameId);
			downloadInfo = new GameDownloadInfo();
			downloadInfo.gameId = gameId;
			// The cached GameInfo must exist; a new record copies its icon and name and is put in
			// memory only, not saved yet.
			GameInfo gameInfo = dataCache.getCacheGameInfo2(gameId);
			downloadInfo.gameInfo = gameInfo;
			downloadInfo.gameIcon = gameInfo.getIconUrl();
			downloadInfo.gameName = gameInfo.getGameName();

			dataCache.putDownloadInfo(gameId, downloadInfo);
			newDownloadCreated = true;
		} else {
			// A finished record (progress >= 100 and STATE_DOWNLOADED) is reset to 0 and STATE_IN_PROGRESS, so the
			// download starts over instead of being reported as done.
			if (downloadInfo.progress >= 100.0F
					&& downloadInfo.state == GameDownloadInfo.STATE_DOWNLOADED) {
				downloadInfo.progress = 0.0F;
				downloadInfo.state = GameDownloadInfo.STATE_IN_PROGRESS;
				// Listeners are told right away so a finished game's UI shows the restart before
				// the URL reply comes back.
				EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId);
			}
		}

		// DownloadUrlCallback wraps the caller's callback together with the id and retry flag;
		// attach binds the record so the reply can update it.
		ResultCallback5 newCallback = new DownloadUrlCallback(this, this, gameId, isRetryBackUrl, callback);
		newCallback.attach(downloadInfo);

		requestGameDownloadUrl(gameId, newCallback);
	}

	/**
	 * Starts (or resumes) a game's download with the URL the download-URL reply gave, as a task
	 * on the main thread.
	 */
	public void scheduleStartResumeTask(final int gameId, final String url, final String md5) {
		// Posts the URL-based downloadGameImpl to the main thread instead of running it on the
		// caller's thread.
		postToMainThread(new Runnable() {
			@Override
			public void run() {
				downloadGameImpl(gameId, url, md5);
			}
		});
	}

	private void downloadGameImpl(int gameId, String downloadUrl, String fileMd5) {
		// The tracking event fires on every call, even one that returns early below.
		PageTracker.track("user_download_game");

		final int START_INDEX = 0;
		GameDownloadInfo downloadInfo = dataCache.getDownloadInfo2(gameId);

		// Only non-empty URLs are trimmed; a null URL stays null.
		if(!TextUtils.isEmpty(downloadUrl)) {
			downloadUrl = downloadUrl.trim();
		}
		// The record must already exist, created by the callback-based overload; without it
		// nothing starts.
		if (downloadInfo == null) {
			Logger2.error(tag, "download game return for downloadInfo null");
			return;
		} else if(DownloadHelper.isDownloading(downloadUrl)){

            // A URL already in progress only updates the record's URL; nothing is saved, notified
            // or started again.
            downloadInfo.downloadUrl = downloadUrl;

			Logger2.verbose(tag, "download url %s is downloading, return",
					downloadUrl);
			return;
		}

		// The GameInfo cache must hold this game, since its bundle id, name and size are read
		// without a null check.
		GameInfo gameInfo = dataCache.getCacheGameInfo2(gameId);
        downloadInfo.pkgName = gameInfo.getGameBundleId();
		downloadInfo.downloadUrl = downloadUrl;
		downloadInfo.gameName = gameInfo.getGameName();
		// The file name is derived from the id and the URL's hash, as getDownloadFileName shows.
		downloadInfo.fileName = getDownloadFileName(gameId, downloadUrl);
		downloadInfo.fileMd5 = fileMd5;
		downloadInfo.state = GameDownloadInfo.STATE_IN_PROGRESS;
		PageTracker.trackWithValue("event_game_download_name", downloadInfo.gameName);

		// The record is saved with STATE_IN_PROGRESS before the transfer starts. If the app stops, the next
		// load turns it into STATE_DOWNLOAD_INTERRUPT.
		dataCache.saveDownloadInfoMap();

		String title = ResourceUtil.getString(R.string.download_game_restart_format, downloadInfo.gameName);
		// This first notification shows the restart title with the record's previous progress.
		notifyDownloadStatusNotification(downloadInfo.downloadUrl, title, downloadInfo.notifyContentMsg, (int)downloadInfo.progress, true, false, title);
		EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId);

		// GameDownloadListener2 receives the id, the record and the game info, so transfer events
		// can update this same record.
		DownloadHelper.start(downloadInfo, new GameDownloadListener2(this, gameId, downloadInfo, gameInfo));

		// The notification is then replaced with progress 0 and a text built from the game's size
		// and "0%".
		notifyDownloadStatusNotification(downloadUrl
				, ResourceUtil.getString(R.string.download_game_progress_msg_format, gameInfo.getGameName())
				, ResourceUtil.getString(R.string.download_game_progress_format, gameInfo.getGameSize(), "0%")
				, START_INDEX, true, false, "");


	}

	final void notifyDownloadFailure(int gameId, int errCode, int statusCode, String msg) {

        // Uses the DownloadManager2 service's record; without a record or its GameInfo, the
        // failure is dropped silently.
        GameDownloadInfo downloadInfo = ServiceLocator.getService(DownloadManager2.class).getDownloadInfo(gameId);
        if(downloadInfo == null || downloadInfo.gameInfo == null) {
            return;
        }

		NetworkStatus networkStatus = ServiceLocator.getService(NetworkStatus.class);
		// Off Wi-Fi the failure goes straight to listeners with the retry text, and the backup-URL
		// flag is left unchanged.
		if (!networkStatus.isWifiConnected()) {
            EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadFailure", gameId, errCode, statusCode, ResourceUtil.getStringRes(R.string.retry_download_game));
        } else {
			// On Wi-Fi the first failure sets the flag and retries once with isRetryBackUrl true
			// and no callback; a second failure clears the flag and reports msg, so failures
			// alternate retry, report, retry.
			if(!downloadInfo.reTryBackUpUrl) {
				downloadInfo.reTryBackUpUrl = true;
				dataCache.putDownloadInfo(gameId, downloadInfo);
				downloadGame(gameId, true, null);
			} else {
				downloadInfo.reTryBackUpUrl = false;
				dataCache.putDownloadInfo(gameId, downloadInfo);
				EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadFailure", gameId, errCode, statusCode, msg);
			}
        }
	}

	final void notifyDownloadStatusNotification(String downloadUrl, String title, String contentMsg, int progress, boolean ongoing, boolean autoCancel, String tickerText) {
	    // Thin wrapper so download code and listeners share one entry point to NotifyHelper.
	    NotifyHelper.notifyDownload(downloadUrl, title, contentMsg, progress, ongoing, autoCancel, tickerText);
	}

	private String getDownloadFileName(int gameId, String downloadUrl) {
		// "%d_%s.apk" with the id and the URL's String hash: game 7 gives "7_" followed by that
		// hash, which may be negative, e.g. "7_-123.apk".
		return String.format("%d_%s.apk", gameId, downloadUrl.hashCode());
	}

	final void notifyNotEnoughStorage() {
		// Listeners of INotEnoughStorageEvent get "notEnoughStorage" with no arguments.
		EventCenter.notifyClients(INotEnoughStorageEvent.class, "notEnoughStorage");
	}

    public boolean isGameDownloaded(int gameId) {
    	GameDownloadInfo downloadInfo = dataCache.getDownloadInfo2(gameId);
		// Besides answering, this resets a STATE_DOWNLOADED record whose file is gone to progress 0 and
		// STATE_DOWNLOAD_INTERRUPT, and saves the map.
		boolean ret = (downloadInfo != null && downloadInfo.state == GameDownloadInfo.STATE_DOWNLOADED);
		if(ret) {
			// The file check runs only for STATE_DOWNLOADED records; other states answer false
			// without touching the disk.
			ret = FileUtils2.exists(downloadInfo.localFilePath);
			if(!ret) {
				Logger2.debug(tag, "downloaded file is not exist " + downloadInfo.localFilePath + " gameId " + downloadInfo.gameId);
				downloadInfo.progress = 0.0f;
				downloadInfo.state = GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT;
				// The record is changed in place inside the live map, so this save carries the
				// reset; no event is sent.
				dataCache.saveDownloadInfoMap();
			}
		}
		Logger2.debug(tag, "isGameDownloaded %d %b", gameId, ret);
		return ret;
	}
	
	@Override
	public boolean isGameInstalled(String pkgName) {
		// Answers from the cached device map, loaded from disk when memory is empty, not from
		// PackageManager; a package counts only if its name is a key.
		Map<String, LocalGameData> deviceGameInfo = dataCache.loadDeviceGameInfoMap();
		if (deviceGameInfo == null) {
			return false;
		}
		
		LocalGameData gameData = deviceGameInfo.get(pkgName);
		return gameData != null;
	}
	
	final String getDownloadRemainTime(float progress, int speed, long papkSize) {
		// Seconds left are the remaining percent of papkSize divided by speed, which must be
		// non-zero: progress 40, size 120000000, speed 100000 gives 72000000 / 100000 = 720 s.
		int left = (int) ((100 - progress) * papkSize/100) / speed;
		String time = "";
		// Above 3600 seconds a fixed "more than one hour" text is used; exactly 3600 falls into
		// the minutes branch as 60 min 0 s.
		if(left > 3600) {
			time = "剩余1小时以上";
		} else if (left > 60){
			// 720 s gives min 12 and sec 0; at 60 s or below only seconds are shown.
			int min = left/60;
			int sec = left - 60 * min;
			time = ResourceUtil.getString(R.string.download_percent_remain_size, min, sec);
		} else {
			time = ResourceUtil.getString(R.string.download_percent_remain_secs_size, left);
		}
		return time;
	}
	
	@Override
	public void registPushDeviceToken(String deviceToken,
			String phoneModel, final ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("deviceToken", deviceToken);
		params.put("deviceModel", phoneModel);
		// The device token and model go to "/app/register_device_token"; ForwardingCallback passes
		// the reply on to the caller's callback.
		JsonRequest("/app/register_device_token", 1, params, new ForwardingCallback(this, this, callback));
	}


	@Override
	public void queryAppAnnouncement(final ResultCallback5 callback) {
		Logger2.info(tag, "queryAppAnnouncement ");
		Map<String, String> params = new HashMap<String, String>();
		params.put("reqSource", "app");
		// The device id is read through the shared context reference, not this manager's context.
		params.put("deviceID", DeviceUtil.getDeviceId((Context) ResourceUtil.getContextRef().get()));
		// With no auth info the userID is sent as "".
		params.put("userID", ServiceLocator.getService(AccountApi.class).getAuthInfo() == null ? "" : ServiceLocator.getService(AccountApi.class).getAuthInfo().getUserID());
		// callback must be non-null, since its owner is read for AnnouncementCallback.
		SDKJsonRequest(ServerUrls.getAppListUrl(), 1, params, new AnnouncementCallback(this, callback.getOwner(), callback));
	}
	
	@Override
	public void reportAnnouncementAgreeState(String bulletinId, String userName, int status) {
		Logger2.info(tag, "queryAppAnnouncement code = "+status+"bulletinId = "+bulletinId);
		Map<String, String> params = new HashMap<String, String>();
		params.put("reqSource", "app");
		params.put("bulletinId", bulletinId);
		params.put("userID", userName);
		params.put("status", String.valueOf(status));
		params.put("deviceID", DeviceUtil.getDeviceId((Context) ResourceUtil.getContextRef().get()));

		// No callback is given, so the agree state is sent and any reply is ignored.
		SDKJsonRequest(ServerUrls.getBulletinReportUrl(), 1, params, null);
	}

	/**
	 * 
	 * 介绍：游戏下载状态数据上传接口
	 *
	 */	
	@Override
	public void reportGameDownloadState(int gameId, int downloadState) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		// The state is sent under the key "action"; downloadGame reports 1 for a game with no
		// record or still waiting.
		params.put("action", String.valueOf(downloadState));

		RequestParams request = new ApiRequest(309, "/stat/game/downloadaction", String.class, params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestCached(request);
	}
	
	@Override
	public void requestCommentListData(int gameId, int startIndex, int limit, int orderBy) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		params.put("startIndex", String.valueOf(startIndex));
		params.put("limit", String.valueOf(limit));
		params.put("orderBy", String.valueOf(orderBy));

		// Read calls such as this list and the reply list go network-only, while the post, reply
		// and like writes below use the cached path.
		RequestParams request = new ApiRequest(702, "/comment/list", CommentDataList.class, params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(request);
	}
	
	@Override
	public void requestCommentDetail(int gameId, int startIndex, int limit, long cid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		params.put("startIndex", String.valueOf(startIndex));
		params.put("limit", String.valueOf(limit));
		params.put("cid", String.valueOf(cid));

		RequestParams request = new ApiRequest(703, "/comment/list_replies", CommentDetailReplyInfo.class, params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(request);
	}
	
	@Override
	public void submitGameComment(int gameId, String content) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		params.put("content", content);

		RequestParams request = new ApiRequest(701, "/comment/post", String.class, params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestCached(request);
		
	}
	
	@Override
	public void submitCommentReply(int gameId, String content, long cid, long replyId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		params.put("content", content);
		params.put("cid", String.valueOf(cid));
		// replyId is sent as "replyToReplyId".
		params.put("replyToReplyId", String.valueOf(replyId));

		RequestParams request = new ApiRequest(704, "/comment/post_reply", String.class, params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestCached(request);
		
	}

	@Override
	public void favorComment(int gameId,int isLiked, long cid, long replyId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameId", String.valueOf(gameId));
		params.put("cid", String.valueOf(cid));
		params.put("replyId", String.valueOf(replyId));
		// The flag is inverted into the request: isLiked 1 sends isLike "0", and any other value
		// sends "1", toggling the current state.
		params.put("isLike", isLiked == 1 ? String.valueOf(0) : String.valueOf(1));

		RequestParams request = new ApiRequest(705, "/comment/update_like", CommentFavorInfo.class, params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestCached(request);
	}

	
	final void uploadServer(Map<String, LocalGameData> gameInfoMap){
	}

	final void getDeviceGameInfo(Map<String, LocalGameData> gameInfoMap) {
		try {
			PackageManager	pkgmManager = context.getPackageManager();
			// Fills the caller's map keyed by package name; PackageUtils.isValidPackage filters
			// the installed list first.
			List<PackageInfo> pkgmList = ApkInstaller.getInstalledPackages(pkgmManager);
			for(PackageInfo pkgInfo : pkgmList) {
				if(!PackageUtils.isValidPackage(pkgInfo, 0L))
					continue;
		        String appName = context.getPackageManager()
		                 .getApplicationLabel(pkgInfo.applicationInfo).toString();
		        Logger2.info(tag,"appName:"+appName);
		        LocalGameData gameData = new LocalGameData();
		        
		        gameData.appName = appName;
		        gameData.bundleId = pkgInfo.packageName;		        
		        gameInfoMap.put(gameData.bundleId, gameData);
			}
		} catch(Exception e) {
			Logger2.info(tag,"Exception = ",e);
		}
	}

	private void startCheckUpdateGameTask(long delayMS) {
		Logger2.debug(tag, "startCheckUpdateGameTask " + delayMS);
		// checkUpdateTask is posted to the main thread after the delay.
		postToMainThreadDelayed(checkUpdateTask, delayMS);
	}
	
	final void checkUpdateGameInterval() {
		final long BASE_DURATION = 1000 * 60 * 30L;
		// 30 minutes plus a random part below one minute, so delays fall in 1800000 to 1859999 ms.
		long duration = (long) (Math.random() * 60000.0) + BASE_DURATION;
		startCheckUpdateGameTask(duration);
	}

	@Override
	public void startCheckUpdateGame() {
		// The first check after startup waits only one second.
		startCheckUpdateGameTask(1000L);
	}
	
	@Override
	public void requestFirstLaunchGameCollection(final ResultCallback5 callback) {
		JsonRequest("/app/featured_game", 0, null, new FirstLaunchCollectionCallback(this, this, callback));
	}

	@Override
	public void requestUnReadMsgCount(int type, final ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type",String.valueOf(type));
		JsonRequest("/message/count_unread", 0, params, new UnreadMsgCountCallback(this, this, callback));
	}
	
	@Override
	public void requestBookingMsgList(int startId,final  ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		// startId is sent as maxID and the page size is fixed at 5.
		params.put("maxID",""+startId);
		params.put("limit","5");
		JsonRequest("/message/list", 0, params, new MessageBookingCallback(this, this, callback));
	}
	
	@Override
	public void requestActMsgList(int startId,final  ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("maxID",""+startId);
		params.put("limit","5");
		// Same message list endpoint with type "2"; the inform list below uses "3" and the booking
		// list sends no type.
		params.put("type","2");
		JsonRequest("/message/list", 0, params, new FocusMessageCallback(this, this, callback));
	}
	
	@Override
	public void requestInformMsgList(int startId,final  ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("maxID",""+startId);
		params.put("limit","5");
		params.put("type","3");
		JsonRequest("/message/list", 0, params, new InformMessageCallback(this, this, callback));
	}
	
	public void setAllMsgRead(final ResultCallback5 callback) {
		// Sends no parameters; ReadAllMsgCallback handles the reply.
		JsonRequest("/message/read_all", 0, null, new ReadAllMsgCallback(this, this, callback));
	}

	public FirstReqGameList getFirstReqGameList() {
		// Returns DataCache's in-memory home list, which is null until setFirstReqGameList has
		// been called.
		return dataCache.getFirstReqGameList2();
	}

	@Override
	public void requestGameRecommend(int gameId) {// /gamesort/getrecommlist
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("gameId", gameId + "");
		ApiRequest request = new ApiRequest(307, "/gamesort/getrecommlist", GameInfoList.class, params);
        RequestManager2.getInstance().requestNetworkOnly(request);
	}

	@Override
	public void requestGameWelfare(int gameId) {// /gamepackage/getbygameid
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gameId", gameId + "");
		ApiRequest request = new ApiRequest(302, "/gamepackage/getbygameid", GameWelfareInfo.class, params);
        RequestManager2.getInstance().requestNetworkOnly(request);
	}
	
	public void requestGameDetailOtherInfo(int gameId, ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameId", gameId+"");
		// GameDetailCallback5 handles the extra detail data.
		JsonRequest("/gameother/getgameotherinfo", 1, params, new GameDetailCallback5(this, this, callback));
	}

	@Override
	public void requestSearchGameNameList() {
		// Sends no parameters; SearchGameNameCallback takes no caller callback.
		JsonRequest("/game/getgamenamelist", 1, null, new SearchGameNameCallback(this, this));
	}

	@Override
	public void requestGameRank(int gamerankType) {// /gamerank/get
		Map<String, String> params = new HashMap<String, String>();
		params.put("gamerankType", String.valueOf(gamerankType));
		RequestParams request = new ApiRequest(305, "/gamerank/get", GameRankInfo.class, params);
		request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
	}

	@Override
	public void requestGameServiceList(String serverType) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("version", "v2");
        params.put("serverType", serverType);
        // The version "v2" is always sent alongside the server type.
        ApiRequest request = new ApiRequest(308, "/gameserver/getgameserver_v2", GameServiceInfoList.class, params);
        RequestManager2.getInstance().requestCached(request);
	}

	
	@Override
	public void requestSearchPromoteGame(int startIndex, ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("startIndex",String.valueOf(startIndex));
		JsonRequest("/game/getpromotemore", 1, params, new GameSearchPromoteCallback2(this, this, callback));
	}

	@Override
	public void requestSearchGameLabel(ResultCallback5 callback) {
		JsonRequest("/gamesort/getsearchlist", 0, null, new GameSearchCallback3(this, this, callback));
	}
	
	@Override
	public void requestSearchMoreGames(String labelId, ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		// The label id is sent under the key "gameName".
		params.put("gameName", labelId);
		JsonRequest("/game/getsearchlabelgame", 1, params, new SearchMoreResultCallback(this, this, callback));
	}

	@Override
	public void requestSearchGameByGameName(String gameName, ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameName", gameName);
		// Every search fires "user_do_search"; only a search for the stored keyword fires the
		// second event.
		PageTracker.track("user_do_search");
		String keyword = searchKeyword;
		if(keyword != null && keyword.equals(gameName)) {
			PageTracker.track("search_game_key_word");
		}
		JsonRequest("/game/searchgameother", 1, params, new SearchGameCallback(this, this, callback));
	}

	
	@Override
	public void requestReceiveGiftPackage(final Activity activity, String packageId, final ResultCallback5 callback) {
		AuthInfo authInfo = ServiceLocator.getService(AccountApi.class).getAuthInfo();
		Map<String, String> params = new HashMap<String, String>();
		// Without auth info no userName is sent, and params.get returns null, which String.format
		// writes as "null" in the signed text.
		if(authInfo != null) {
			params.put("userName", authInfo.getUserName());
		}
		params.put("packageId", packageId);
		params.put("deviceID", DeviceUtil.getDeviceId((Context) ResourceUtil.getContextRef().get()));
		params.put("platform", "android");
		// The timestamp is in whole seconds.
		String timeStamp = (System.currentTimeMillis()/1000) + "";

		params.put("timestamp", timeStamp);
		// The signed text joins userName, packageId, deviceID, platform, timestamp and the
		// activity's signature with "-", in that order.
		String sign = SignUtils.sign(String.format("%s-%s-%s-%s-%s-%s", params.get("userName"), 
				params.get("packageId"), params.get("deviceID"), params.get("platform"), params.get("timestamp"), SignatureHelper.getSignature(activity)));
		params.put("sign", sign);
		
		JsonRequest("/gamepackage/receivepackage", 1, params, new GiftPackageCallback2(this, this, callback));
	}

	public void requestSearchKeyWord(ResultCallback5 callback) {
		JsonRequest("/game/getsearchkeyword", 1, null, new SearchKeywordCallback(this, this, callback));
	}
	
	public void requestSearchGameByType(String type, int startIndex,
			ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameCategory",type);
		params.put("startIndex", String.valueOf(startIndex));
		PageTracker.track("user_search_game_type");
		JsonRequest("/game/searchgamebycategory", 1, params, new GameInfoListCallback2(this, this, callback));
	}
	
	@Override
	public void requestCompensationGameList(ResultCallback5 callback) {
		JsonRequest("/compensate/game/list", 1, new HashMap<>(), new GameInfoListCallback(this, this, callback));
	}
	@Override
	public void requestCompensationGame(int gameId, ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameId",String.valueOf(gameId));
		JsonRequest("/compensate/detail/get", 1, params, new CompensationDetailCallback(this, this, callback));
	}

	@Override
	public void requestGiftPackageInfo(String packageId, ResultCallback5 callback) {
        AuthInfo authInfo = ServiceLocator.getService(AccountApi.class).getAuthInfo();
		Map<String, String> params = new HashMap<String, String>();
		// Unlike requestReceiveGiftPackage, auth info is read without a null check, so the user
		// must be logged in.
		params.put("userName", authInfo.getUserName());
		params.put("packageId", packageId);
		
		JsonRequest("/gamepackage/getpackagebyid", 1, params, new GiftPackageInfoCallback(this, this, callback));
	}

	public void sendFstImeiRequest(String imei, ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("imei", imei);
		// The imei is sent as given to "/wead/active".
		JsonRequest("/wead/active", 1, params, new SendFstImeiCallback(this, this, callback));
	}

    @Override
    public void sendGdtAccessTokenRequest(String url, Map<String, String> params) {
        PageTracker.track("event_gdt_send_token_reqeust");
        // Goes through RequestManager's JsonDownLoadRequest rather than JsonRequest;
        // GdtTokenListener gets this manager to act on the reply.
        JsonDownLoadRequest jsonRequest = new JsonDownLoadRequest(0, params, url,
                new GdtTokenListener(GameManager.this), 0, null);
        RequestManager.getRequestManager().addRequest(jsonRequest);
    }

    public void sendGdtActiveRequest(String accesstoken ){

        String guid = UUID.randomUUID().toString();
        // Removes the four hyphens of the UUID text, which sit at indexes 8, 13, 18 and 23,
        // leaving 32 hex characters.
        String nonce = guid.substring(0, 8) + guid.substring(9, 13) + guid.substring(14, 18) + guid.substring(19, 23) + guid.substring(24);
        long tempTimestamp = System.currentTimeMillis() / 1000;
        // The URL template is filled with the token, the seconds timestamp and the nonce, in that
        // order.
        String url = String.format(Locale.CHINESE, ServerUrls.getUserActionsUrl(),accesstoken,tempTimestamp,nonce);
        Logger2.info(tag, "send gdt active request, timestamp = " + tempTimestamp);
        // The query parameters depend on whether shouldAddSign says this URL needs a signature.
        Map<String, String> reqParams = ManagerContainer.getReqUrlParams(shouldAddSign(url));
        // The same seconds timestamp used in the URL goes into the JSON body as action_time.
        String parameter = parseGtdActivePara(String.valueOf(tempTimestamp));
        PageTracker.track("event_gdt_activate_request");
        JsonDownLoadRequest jsonRequest = new JsonDownLoadRequest(1,
                reqParams, url, new GdtActiveListener(GameManager.this), 1, parameter);
        RequestManager.getRequestManager().addRequest(jsonRequest);
    }

    private String parseGtdActivePara(String time) {
        String parameter = null;
        JSONObject actionObject, json;
        JSONObject userId;
        JSONArray jsonArray;
        try {
             userId = new JSONObject();
            // The user id is the MD5 of the device IMEI, stored as "hash_imei".
            userId.put("hash_imei",FileMd5Checker.md5(DeviceUtil.getImei(context)));
            actionObject = new JSONObject();
            actionObject.put("mobile_app_id", "YOUR_MOBILE_APP_ID");
            actionObject.put("mobile_app_type", "ANDROID");
            actionObject.put("action_time",time);
            actionObject.put("user_id",userId);
            actionObject.put("action_type", "ACTIVATE_APP");

            jsonArray = new JSONArray();
            jsonArray.put(actionObject);

            // The body is an object holding the account id and an "actions" array with the single
            // activation action.
            json = new JSONObject();
            json.put("account_id", "YOUR_ACCOUNT_ID");
            json.put("actions", jsonArray);
            Logger2.info(tag,"data = "+ json.toString());

            parameter = json.toString();

        } catch (Exception e) {
            // parameter is assigned only after the whole object is built, so any exception returns
            // null.
            return parameter;
        }
        return parameter;
    }

	@Override
	public GameNameSelectList getSearchGameNameList() {
		return gameNameSelectList;
	}

	final void deleteDownloadedGameByPkgName(String pkgName) {
		Map<Integer, GameDownloadInfo> downInfoMap = dataCache.loadDownloadInfoMap();
		// A null or empty map means nothing to match.
		if(downInfoMap == null || downInfoMap.isEmpty()) {
			return;
		}

		GameDownloadInfo downloaded = null;
		for(GameDownloadInfo downloadInfo : downInfoMap.values()) {
			// Only the first STATE_DOWNLOADED record whose package name matches, ignoring case, is handled.
			if(downloadInfo.state == GameDownloadInfo.STATE_DOWNLOADED && pkgName.equalsIgnoreCase(downloadInfo.pkgName)) {
				Logger2.debug(tag, "installed pkg " + pkgName + ", remove download info");
				downloaded = downloadInfo;
				break;
			}
		}

		if(downloaded != null) {
			// STATE_OPEN is saved before the file is deleted. The toast appears only if the delete
			// returned true.
			downloaded.state = GameDownloadInfo.STATE_OPEN;
			dataCache.putDownloadInfo(downloaded.gameId, downloaded);
			dataCache.saveDownloadInfoMap();
			// The APK file is removed only after the record has moved to STATE_OPEN and been
			// saved.
			boolean deleted = FileUtils2.delete(downloaded.localFilePath);
			String gameName = downloaded.gameName;
			if(deleted) {
				// The toast names the game whose install package was deleted.
				Toast.makeText(context, String.format("%s安装包已删除", gameName), Toast.LENGTH_SHORT).show();
			}
			EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", downloaded.gameId);
			Logger2.debug(tag, "delete %s %b", downloaded.localFilePath, deleted);
		}
	}
	
	final void removeDownloadInfo(String bundleId){
		Map<Integer, GameDownloadInfo> downInfoMap = dataCache.loadDownloadInfoMap();
		// Same empty-map early return as deleteDownloadedGameByPkgName.
		if(downInfoMap == null || downInfoMap.isEmpty()) {
			return;
		}

		GameDownloadInfo installed = null;
		for(GameDownloadInfo downloadInfo : downInfoMap.values()) {
			// Matches only STATE_OPEN records, ignoring case. The record is removed from the map and
			// saved, so setting STATE_WAIT_DOWNLOAD and progress 0 affects only the detached object passed to
			// listeners by id.
			if(downloadInfo.state == GameDownloadInfo.STATE_OPEN && bundleId.equalsIgnoreCase(downloadInfo.pkgName)) {
				Logger2.debug(tag, "installed pkg " + bundleId + ", remove download info");
				installed = downloadInfo;
				break;
			}
		}

		if(installed != null) {
			installed.state = GameDownloadInfo.STATE_WAIT_DOWNLOAD;
			installed.progress = 0.0f;
			// The record is removed and the map saved before listeners are told, so they see the
			// game with no record.
			dataCache.removeDownloadInfo2(installed.gameId);
			dataCache.saveDownloadInfoMap();
			EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", installed.gameId);
		}
	}

    private void updateDownloadInfo(String bundleId) {
		Map<Integer, GameDownloadInfo> downInfoMap = dataCache.loadDownloadInfoMap();
		// Same matching loop and early return as removeDownloadInfo.
		if(downInfoMap == null || downInfoMap.isEmpty()) {
			return;
		}
	
		GameDownloadInfo installed = null;
		for(GameDownloadInfo downloadInfo : downInfoMap.values()) {
            // Same match as removeDownloadInfo, but the record is kept in STATE_WAIT_DOWNLOAD and saved, and
            // no event is sent.
            if(downloadInfo.state == GameDownloadInfo.STATE_OPEN && bundleId.equalsIgnoreCase(downloadInfo.pkgName)) {
                Logger2.debug(tag, "installed pkg " + bundleId + ", remove download info");
				installed = downloadInfo;
				break;	
            }
        }
		
		if(installed != null) {
			// Unlike removeDownloadInfo, progress is not reset here.
			installed.state = GameDownloadInfo.STATE_WAIT_DOWNLOAD;
			dataCache.putDownloadInfo(installed.gameId, installed);
			dataCache.saveDownloadInfoMap();
		}
	}

	private void watchLocalPackage() {
		if(context != null && !receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			// These four package actions cover install, removal and replacement of apps.
			filter.addAction("android.intent.action.PACKAGE_ADDED");
			filter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
			filter.addAction("android.intent.action.PACKAGE_REMOVED");
			filter.addAction("android.intent.action.PACKAGE_REPLACED");
			// Package broadcasts carry a package: data URI, so the filter must declare that scheme
			// or it will match none of them.
			filter.addDataScheme("package");
			context.registerReceiver(packageReceiver, filter);
			receiverRegistered = true;
		}
	}

	private void unwatchLocalPackage() {
		if(context != null && receiverRegistered) {
			context.unregisterReceiver(packageReceiver);
			receiverRegistered = false;
		}
	}

	@Override
	public void uninit() {
		// The receiver is unregistered before the container's own teardown runs.
		unwatchLocalPackage();
		super.uninit();
	}

	@Override
	public void setUserGameRelation(String gameId, String relationType, String status, ResultCallback5 callback) {
		Map<String, String> params = new HashMap<String, String>();
		// The game id is sent under "gameID", with the relation type and status as given.
		params.put("gameID", gameId);
		params.put("relationType", relationType);
		params.put("status", status);
		JsonRequest("/booking/user_game_relation", 1, params, new UserGameRelationCallback(this, this, callback));
	}

	@Override
	public void uploadTaskImage(String id, int missionId, String childUserName,int childUserId, List<String> listPicUrl) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("missionId", String.valueOf(missionId));
		params.put("childUserName", childUserName);
		params.put("childUserId", String.valueOf(childUserId));
		// Callers must pass one to three URLs: one or two fill picUrl1 and picUrl2, while any
		// other size takes the else branch, which reads three entries, so longer lists send only
		// the first three.
		if(listPicUrl.size() == 1) {
			params.put("picUrl1", listPicUrl.get(0));
		} else if (listPicUrl.size() == 2) {
			params.put("picUrl1", listPicUrl.get(0));
			params.put("picUrl2", listPicUrl.get(1));
		} else {
			params.put("picUrl1", listPicUrl.get(0));
			params.put("picUrl2", listPicUrl.get(1));
			params.put("picUrl3", listPicUrl.get(2));
		}
		// These task calls use ApiRequest2 and URLs from ServerUrls rather than fixed paths.
		RequestParams request = new ApiRequest2(413, ServerUrls.getUploadTaskImageUrl(), GameTaskStateInfo.class, params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(request);
	}

	@Override
	public void requestGameTaskState(int missionId, int status) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("missionId", String.valueOf(missionId));
		params.put("status", String.valueOf(status));
		RequestParams request = new ApiRequest2(412, ServerUrls.getGameTaskStateUrl(), GameTaskStateInfo.class, params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(request);
	}

	@Override
	public void requestPicList(int id, boolean byId, int pageno,
			int pagesize) {
		Map<String, String> params = new HashMap<String, String>();
		// byId picks the key: id 5 with byId true sends "id"="5", with false sends "gameId"="5".
		params.put(byId ? "id" : "gameId", String.valueOf(id));
		params.put("pageNo", String.valueOf(pageno));
		params.put("pageSize", String.valueOf(pagesize));
		RequestParams request = new ApiRequest2(414, ServerUrls.getGameTaskPicListUrl(), GameTaskPicList.class, params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(request);
	}

	@Override
	public void requestGameTaskDetail(int id, boolean byId, int type) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(byId ? "id" : "gameId", String.valueOf(id));
		// type is sent as "optimizedVersion".
		params.put("optimizedVersion", String.valueOf(type));
		RequestParams request = new ApiRequest2(411, ServerUrls.getGameTaskDetailUrl(), GameTaskDetailInfo.class,  params);
		request.setEnabled(false);
		RequestManager2.getInstance().requestNetworkOnly(request);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so the cast does nothing at run time and the original throwable propagates
		// as is; callers write throw sneakyThrow(t) so the statement reads as a throw.
		throw (T) thrown;
	}

	/**
	 * Holds the manager's in-memory state: download records, cached game info, device games, the
	 * home list and the detail object; only the download and device maps are written to disk.
	 */
	class DataCache {
		public GameDetailInfo gameDetailInfo;
		public FirstReqGameList firstReqGameList;
		/**
		 * Memory only, filled by putGameInfo and never saved.
		 */
		public Map<Integer, GameInfo> gameInfoMap = new HashMap<Integer, GameInfo>();
		/**
		 * Mirrors the disk entry under downloadInfoKey(); empty means "not loaded yet" to the lazy
		 * loaders.
		 */
		public Map<Integer, GameDownloadInfo> downloadInfoMap = new HashMap<Integer, GameDownloadInfo>();
		/**
		 * Mirrors the disk entry under deviceGameInfoKey(); loaded lazily like the download map.
		 */
		public Map<String, LocalGameData> deviceGameInfoMap = new HashMap<String, LocalGameData>();
		public List<GameDownloadInfo> downloadInfoList = new ArrayList<GameDownloadInfo>();
		/**
		 * Suffix appended after "@" to both disk keys, separating this cache's entries.
		 */
		public String cacheKey;
		
		public DataCache(String cacheKey) {
			this.cacheKey = cacheKey;
		}
		
		public final Map<Integer, GameDownloadInfo> loadDownloadInfoMap() {
			// A non-empty in-memory map is reused. An empty or null one is replaced by whatever is
			// on disk on every call, and a missing disk entry yields an empty map.
			if(downloadInfoMap != null && !downloadInfoMap.isEmpty()) {
				return downloadInfoMap;
			}
			// The anonymous TypeToken subclass keeps the full generic type so Gson can rebuild
			// Integer keys and GameDownloadInfo values.
			Map<Integer, GameDownloadInfo> map = DiskCacheHelper.getByType(downloadInfoKey(), new TypeToken<Map<Integer, GameDownloadInfo>>(){}.getType());
			downloadInfoMap = (map != null) ? map : new HashMap<Integer, GameDownloadInfo>();
			
			// Entries saved in STATE_IN_PROGRESS (the state a download is given when it starts) come back
			// from disk in STATE_DOWNLOAD_INTERRUPT (the state pauseDownloadGame sets). This conversion only
			// happens on a disk load, never on the in-memory map.
			if(downloadInfoMap != null && !downloadInfoMap.isEmpty()) {
				for(GameDownloadInfo downloadInfo : downloadInfoMap.values()) {
					if(downloadInfo != null && downloadInfo.state == GameDownloadInfo.STATE_IN_PROGRESS) {
						downloadInfo.state = GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT;
					}
				}
			}
			return downloadInfoMap;
		}
		
		public Map<String, LocalGameData> loadDeviceGameInfoMap() {
			// Same reuse rule as the download map, but entries come back without any state
			// conversion.
			if(deviceGameInfoMap != null && !deviceGameInfoMap.isEmpty()) {
				return deviceGameInfoMap;
			}
			Map<String, LocalGameData> map = DiskCacheHelper.getByType(deviceGameInfoKey(), new TypeToken<Map<String, LocalGameData>>(){}.getType());
			deviceGameInfoMap = map;
			if(deviceGameInfoMap == null) {
				deviceGameInfoMap = new HashMap<String, LocalGameData>();
			}
			return deviceGameInfoMap;
		}

		public GameDetailInfo getGameDetailInfo2() {
			return gameDetailInfo;
		}

		public FirstReqGameList getFirstReqGameList2() {
			return firstReqGameList;
		}

		public void saveDeviceGameInfo(Map<String, LocalGameData> userInfoMap) {
			// Writes the deviceGameInfoMap field to disk under deviceGameInfoKey().
			DiskCacheHelper.put(deviceGameInfoKey(), deviceGameInfoMap);
		}
		
		public final String downloadInfoKey() {
			// With cacheKey "GameManager" this yields "GameDownloadInfoMap@GameManager".
			return DOWNLOAD_INFO_KEY + "@" + cacheKey;
		}
		
		public final String deviceGameInfoKey() {
			return DEVICE_GAME_INFO_KEY + "@" + cacheKey;
		}
		
		public void saveDownloadInfoMap() {
			// Writes the whole current map each time; callers call this after put or remove when a
			// change must survive a restart.
			DiskCacheHelper.put(downloadInfoKey(), downloadInfoMap);
		}

		public void removeDeviceGameInfo(String pkgName) {
			// Loading first makes the removal apply to the disk contents when memory is still
			// empty; the result is saved at once.
			loadDeviceGameInfoMap();
			deviceGameInfoMap.remove(pkgName);
			saveDeviceGameInfo(deviceGameInfoMap);
		}

		public void putDownloadInfo(int gameId, GameDownloadInfo gameDownloadInfo) {
			// Memory only; callers follow with saveDownloadInfoMap when the change must persist.
			downloadInfoMap.put(gameId, gameDownloadInfo);
		}

		public boolean updateDeviceGameInfo(Map<String, LocalGameData> gameInfoMap) {
			// Returns true if every new key is already known; at the first unknown key the whole
			// map is replaced by the argument and false is returned, e.g. cached {a,b} with new
			// {a,c} becomes {a,c}.
			boolean noUpdate = true;
			for(String newKey : gameInfoMap.keySet()) {
				if(!deviceGameInfoMap.containsKey(newKey)){
					deviceGameInfoMap = gameInfoMap;
					noUpdate = false;
					break;
				}
			}
			return noUpdate;
		}
		
		
		public GameInfo getCacheGameInfo2(int gameId) {
			return gameInfoMap.get(gameId);
		}
		
		public GameDownloadInfo getDownloadInfo2(int gameId) {
			// An empty map triggers a disk load on every lookup, turning saved in-progress entries
			// into interrupted ones.
			if(downloadInfoMap == null || downloadInfoMap.isEmpty()) {
				loadDownloadInfoMap();
			}
			
			if (downloadInfoMap == null) {
				downloadInfoMap = new HashMap<Integer, GameDownloadInfo>();
			}
			
			return downloadInfoMap.get(gameId);
		}
		
		public void putGameInfo(int gameId, GameInfo gameInfo) {
			gameInfoMap.put(gameId, gameInfo);
		}
		
		public void setGameDetailInfo(GameDetailInfo gameDetailInfo){
			this.gameDetailInfo = gameDetailInfo;
		}
		
		public void clearGameDetailInfo(){
			gameDetailInfo = null;
		}
		
		public void setFirstReqGameList(FirstReqGameList firstReqGameList){
			this.firstReqGameList = firstReqGameList;
		}

		public void removeDownloadInfo2(int gameId) {
			// Removes from memory only; callers save afterwards.
			if(downloadInfoMap != null) {
				downloadInfoMap.remove(gameId);
			}
		}

		public void setDownloadInfoMap(Map<Integer, GameDownloadInfo> downloadInfoMap) {
			// Replaces the map and saves it immediately, without the in-progress conversion that a
			// disk load applies.
			this.downloadInfoMap = downloadInfoMap;
			DiskCacheHelper.put(downloadInfoKey(), this.downloadInfoMap);
		}
	}

}
