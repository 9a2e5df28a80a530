/*
 * Declares the game service that screens and bridge commands reach through
 * ServiceLocator.get(DownloadManager2.class). Callers pass a ResultCallback5 to receive results.
 * The getters and is-checks answer directly. The remaining methods return nothing and take no
 * callback, so the call itself gives the caller no result. The download calls are used together:
 * DownloadPresenter reads getDownloadInfo and isGameDownloaded to choose between launching,
 * installing and fetching details for a download, and the history screen follows
 * cancelDownloadGame with getDownloadInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameNameSelectList;
import com.fenrelor.syb.model.HomeActBarInfo;
import java.util.List;
import java.util.Map;

/**
 * Game service: game lists and details, downloads and install state, comments, search, push token; implemented by GameManager.
 */
public interface DownloadManager2 extends Manager {

    void requestRecommendGameList(ResultCallback5 callback);

    void requestLocalDownloadingGame(List<Integer> gameIds, ResultCallback5 callback);

    void requestAllDownloadedGame(ResultCallback5 callback);

    void requestGameDetailInfo(int gameId, ResultCallback5 callback);

    void requestGameDetailInfo(int gameId, String url, ResultCallback5 callback);

    void requestGameInformation(int gameId);

    void requestNewGameList(int orderBy, ResultCallback5 callback);

    void requestUpComingHomeInfo(int orderBy, ResultCallback5 callback);

    void requestSplashInfo(ResultCallback5 callback);

    void updateAdState(int id, ResultCallback5 callback);

    void requestGameList(int startIndex, ResultCallback5 callback);

    void couponGuideToGame(Context context, int gameId, String gameName);

    void requestFirstGameList(ResultCallback5 callback);

    void requestNormalGame(int gameId, ResultCallback5 callback);

    /**
     * The comment ids cid and replyId are long while gameId is int; reportUserComment below takes
     * the same three ids plus a type and a callback.
     */
    void checkReportComment(FragmentActivity activity, String userName, long cid, long replyId,int gameId);

    void reportUserComment(long cid, long replyId, int gameId, int type,ResultCallback5 callback);

    /**
     * Callers in this program null-check the result, and DownloadPresenter compares its state with
     * GameDownloadInfo.STATE_OPEN to choose launching over downloading.
     */
    GameDownloadInfo getDownloadInfo(int gameId);

    GameInfo getCacheGameInfo(int gameId);

    Map<Integer, GameDownloadInfo> getDownloadInfoMap();

    void updateDownloadGame(GameDownloadInfo downloadInfo);

    void addGameInfo(GameInfo gameInfo);

    /**
     * reqThis is an owner object passed along with the id; DownloadPresenter passes itself and a
     * null source to the callback overload.
     */
    void requestGameDetail(Object reqThis, int gameId, String source);

    void requestGameDetailNoCache(Object reqThis, int gameId, String source);

    /**
     * This is the only requestGameDetailNoCache overload that takes a callback. DownloadPresenter
     * uses it both for an open game (GameLaunchCallback) and for a game not yet downloaded
     * (GameDetailCallback2).
     */
    void requestGameDetailNoCache(Object reqThis, int gameId, String source, ResultCallback5 callback);

    GameDetailInfo getGameDetailInfo();

    void deleteGameDetailInfo();

    void downloadGame(int gameId, boolean isRetryBackUrl, ResultCallback5 callback);

    String getCacheFileName(String path, int gameId);

    void pauseDownloadGame(int gameId);

    /**
     * The history screen calls this and then asks getDownloadInfo for the same id to remove its
     * row, so the row's removal depends on that lookup still finding the record after a cancel.
     */
    void cancelDownloadGame(int gameId);

    /**
     * DownloadPresenter calls this when isGameDownloaded is true and the record is absent or not
     * in the open state.
     */
    void installGame(int gameId, ResultCallback5 callback);

    void unInstallGame(int gameId, ResultCallback5 callback);

    void startGame(int gameId, String pkgName, ResultCallback5 callback);

    /**
     * newAdapterData is a raw List, so the compiler checks no element type for it.
     */
    void calcHomeData(List newAdapterData, ListPresenter adapterData, HomeActBarInfo activeData, FirstReqGameList gameList, ResultCallback5 callback);

    void requestTcgGameDetailRecommand(int gameId, int alert);

    void requestCloudGameList();

    void requestTcgCloudGameList();

    void requestCGTimeHistory(int type, int limit, int start);

    void requestCGTaskDes();

    void requestCGRemainTime();

    /**
     * Takes a game id, while isGameInstalled below takes a package name; startGame takes both.
     */
    boolean isGameDownloaded(int gameId);

    boolean isGameInstalled(String pkgName);

    void registPushDeviceToken(String deviceToken, String phoneModel, ResultCallback5 callback);

    void queryAppAnnouncement(ResultCallback5 callback);

    void reportAnnouncementAgreeState(String bulletinId, String userName, int status);

    void reportGameDownloadState(int gameId, int downloadState);

    void requestCommentListData(int gameId, int startIndex, int limit, int orderBy);

    void requestCommentDetail(int gameId, int startIndex, int limit, long cid);

    void submitGameComment(int gameId, String content);

    void submitCommentReply(int gameId, String content, long cid, long replyId);

    void favorComment(int gameId,int isLiked, long cid, long replyId);

    void startCheckUpdateGame();

    void requestFirstLaunchGameCollection(ResultCallback5 callback);

    void requestUnReadMsgCount(int type, ResultCallback5 callback);

    void requestBookingMsgList(int startId,ResultCallback5 callback);

    void requestActMsgList(int startId,ResultCallback5 callback);

    void requestInformMsgList(int startId,ResultCallback5 callback);

    void setAllMsgRead(ResultCallback5 callback);

    FirstReqGameList getFirstReqGameList();

    void requestGameRecommend(int gameId);

    void requestGameWelfare(int gameId);

    void requestGameDetailOtherInfo(int gameId, ResultCallback5 callback);

    void requestSearchGameNameList();

    void requestGameRank(int gamerankType);

    void requestGameServiceList(String serverType);

    void requestSearchPromoteGame(int startIndex, ResultCallback5 callback);

    void requestSearchGameLabel(ResultCallback5 callback);

    void requestSearchMoreGames(String labelId, ResultCallback5 callback);

    void requestSearchGameByGameName(String gameName, ResultCallback5 callback);

    void requestReceiveGiftPackage(Activity activity, String packageId, ResultCallback5 callback);

    void requestSearchKeyWord(ResultCallback5 callback);

    void requestSearchGameByType(String type, int startIndex, ResultCallback5 callback);

    void requestCompensationGameList(ResultCallback5 callback);

    void requestCompensationGame(int gameId, ResultCallback5 callback);

    void requestGiftPackageInfo(String packageId, ResultCallback5 callback);

    void sendFstImeiRequest(String imei, ResultCallback5 callback);

    void sendGdtAccessTokenRequest(String url, Map<String, String> params);

    void sendGdtActiveRequest(String accesstoken);

    GameNameSelectList getSearchGameNameList();

    /**
     * Takes the game id as a String, unlike the int game ids used elsewhere in this interface.
     */
    void setUserGameRelation(String gameId, String relationType, String status, ResultCallback5 callback);

    void uploadTaskImage(String id, int missionId, String childUserName,int childUserId, List<String> listPicUrl);

    void requestGameTaskState(int missionId, int status);

    void requestPicList(int id, boolean byId, int pageno, int pagesize);

    void requestGameTaskDetail(int id, boolean byId, int type);
}
