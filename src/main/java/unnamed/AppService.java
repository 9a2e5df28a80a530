/*
 * Service interface obtained through ServiceLocator; AnnouncementShownListener fetches it with
 * getService(AppService.class). Asynchronous calls take a ResultCallback5, whose onResult(code,
 * msg, objs) the shown callers read with code 0 as success. Game ids are int in most methods but
 * String in antiAdditionOnline, tencentGameServersessionReq, couldGamePlayExitUrgency and
 * couldGameGetInfo, so callers convert as needed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import com.fenrelor.syb.model.CGErrorType;
import com.fenrelor.syb.model.CGViewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.model.H5gCertificationInfo;
import java.util.Map;

/**
 * H5 and cloud games: open and play, orders and payment, anti-addiction, announcements; implemented by H5gManager.
 */
public interface AppService extends Manager {

    /**
     * Tells whether an announcement is still to be shown; its counterpart recordAnnounceShowed is
     * called by AnnouncementShownListener when an announcement dialog closes.
     */
    boolean isNeedShowAnnounce(H5AnnouncementInfo info);

    boolean isShowMgCatFishingEntrance();

    GameInfo getMgCatFishingGameInfo();

    void clear();

    void killH5Process();

    void updatePaymentActivity(FragmentActivity activity);

    /**
     * Unlike most calls here, it returns a boolean as well as taking a callback, so a caller has
     * two results to handle.
     */
    boolean lockOrder(ResultCallback5 callback, String cpOrderId);

    void login(int gameId, String bundleId, ResultCallback5 callback);

    void openGame(Activity activity, int gameId, String bundleId);

    void order(FragmentActivity activity, int gameId, String bundleId, JsBridgeMessage.JsBridgeRequest request, ResultCallback5 callback);

    void recordAnnounceShowed(H5AnnouncementInfo info);

    void childrenLoginEvent(Map<String, String> params);

    void requestH5PkgList(int gameId);

    void getAllH5GameInfo();

    void requestAnnouncement(int gameId);

    void requestGameUrl(int gameId, ResultCallback5 resultCallback);

    void requestMgCatFishingGameId();

    /**
     * Same request as the overload below but with no callback, so the caller cannot learn the
     * outcome.
     */
    void requestAntiAddition(int gameId);

    void requestAntiAddition(int gameId, ResultCallback5 resultCallback);

    /**
     * Takes the game id as a String, unlike requestAntiAddition; timestamp and onlineTime are
     * passed as longs.
     */
    void antiAdditionOnline(String gameId, long timestamp, long onlineTime, ResultCallback5 resultCallback);

    boolean checkLoginStatusAndNotify();

    void mgOrderPay(Map<String, String> params, ResultCallback5 resultCallback);

    void orderPay(Map<String, String> params, ResultCallback5 resultCallback);

    /**
     * Every argument but the callback is a String; token is also the only data argument of
     * tencentGameExitReq.
     */
    void tencentGameServersessionReq(String token, String gameId, String txyGameId, String clientSession, ResultCallback5 resultCallback);

    void tencentGameExitReq(String token, ResultCallback5 resultCallback);

    void couldGameCheckGame(int gameId, ResultCallback5 resultCallback);

    void cloudGameOpenDetail(int gameId, String gameIconUrl, String gameName, String gameBundleId);

    void couldGameCheckPlayingHandle(ResultCallback5 callback);

    void couldGamePlayStart();

    void couldGamePlayStop();

    boolean couldGameCheckNotNetHandle();

    void cloudGamePlayingNoneTouchKickOut();

    void couldGameSetAvagePing(String ping);

    void couldGameSetAvageFpsAndNetSpeed(String fps, String netSpeed);

    void couldGameExit(ResultCallback5 callback);

    boolean couldGameExitWithDialog();

    void couldGamePlayExitUrgency(String gameId);

    void couldGameDestroy();

    CGViewInfo couldGameGetInfo(String gameId);

    /**
     * Receives the numeric error code, the String game id and a CGErrorType describing the
     * failure.
     */
    void cloudGameReportErrorAndRestart(int errorCode, String gameId, CGErrorType resultDesc);

    void userCancelPay();

    void notifyOrderState(int errorCode, String errorDesc);

    H5gCertificationInfo getCertifiInfo();

    void setUserCertifiInfo(H5gCertificationInfo certifyInfo);

    void toGenDesktopIcon(FragmentActivity activity, String gameId, String baseName, String gameIconUrl);

    void downloadJsFile(ResultCallback5 resultCallback);

    void couldTcgGameSetAvageFpsAndNetSpeed(String fps, String avgNetSpeed, String avgNetworkSpeed);

    void couldTcgGameDestroy();

    TcgGameHelper checkTCGHelper();

    void tcgCloudGameOpenDetail(String tcgGameId, int gameId, String gameIconUrl, String gameName, String gameBundleId, String tcgGameKeyBoard, String majorImg);

    void orderThroughClient(Dialog dialog, int payType, String payReq, ResultCallback5 resultCallback);
}
