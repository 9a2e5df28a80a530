package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the managers: log tag, life cycle, and the request helpers they share. JsonRequest goes to
 * the app's API host (a path gets ServerUrls.getApiBaseUrl() in front) and answers through
 * JsonResultListener2 ({"result","msg","serverTime","data"} envelope); SDKJsonRequest posts raw JSON to
 * a full SDK URL and answers through JsonResultListener ({"code","message"} envelope). Both hand the
 * callback the raw response string.
 */
public abstract class ManagerContainer implements Manager {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String tag = ManagerRegistry.ManagerNames.nameOf(getClass());

    @Override
    public void init() {
        Logger2.info(tag, tag + " init");
    }

    @Override
    public void uninit() {
        Logger2.info(tag, tag + " uninit");
    }

    @Override
    public void onMemoryLow() {
    }

    /**
     * The common parameters of every request: access token (logged-in users only), device id,
     * channel, platform and app version. With addSign the seconds timestamp the server signs is added.
     */
    public static Map<String, String> getReqUrlParams(boolean addSign) {
        Map<String, String> params = new HashMap<>();
        AccountApi accountApi = ServiceLocator.get(AccountApi.class);
        AuthInfo authInfo = accountApi == null ? null : accountApi.getAuthInfo();
        if (authInfo != null && !StringUtils2.isEmpty(authInfo.getAccessToken())) {
            params.put("accessToken", authInfo.getAccessToken());
        }
        params.put("devId", DeviceUtil.getDeviceId(App.getInstance()));
        params.put("channelID", ChannelReaderUtil.getChannel());
        params.put("platform", "android");
        UpgradeService upgradeService = ServiceLocator.get(UpgradeService.class);
        if (upgradeService != null) {
            params.put("version", upgradeService.getAppVersion());
        }
        if (addSign) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        }
        return params;
    }

    /**
     * Requests to the app's own API host carry the signed common parameters; third-party URLs do not.
     */
    public boolean shouldAddSign(String url) {
        return url != null && url.startsWith(ServerUrls.getApiBaseUrl());
    }

    /**
     * Disk-cache key of a request: the parts joined with "_" under this manager's tag.
     */
    public String getCacheFileName(String... parts) {
        StringBuilder key = new StringBuilder();
        for (String part : parts) {
            if (key.length() > 0) {
                key.append('_');
            }
            key.append(part);
        }
        return key.append('@').append(tag).toString();
    }

    public void postToMainThread(Runnable task) {
        mainHandler.post(task);
    }

    public void postToMainThreadDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public void JsonRequest(String url, int method, Map<String, String> params, ResultCallback5 callback) {
        JsonRequest(url, method, params, null, callback);
    }

    public void JsonRequest(String url, int method, Map<String, String> params, String body,
                            ResultCallback5 callback) {
        JsonRequest(url, method, params, body, callback,
                body == null ? JsonDownLoadRequest.CONTENT_TYPE_X_WWW_FORM_URLENCODED
                        : JsonDownLoadRequest.CONTENT_TYPE_RAW_JSON, true);
    }

    public void JsonRequest(String url, int method, Map<String, String> params, String body,
                            ResultCallback5 callback, int contentType, boolean showNetworkNotice) {
        String fullUrl = url.startsWith("http") ? url : ServerUrls.getApiBaseUrl() + url;
        Map<String, String> reqParams = getReqUrlParams(shouldAddSign(fullUrl));
        if (params != null) {
            reqParams.putAll(params);
        }
        JsonDownLoadRequest request = new JsonDownLoadRequest(method, reqParams, fullUrl,
                new JsonResultListener2(this, callback, showNetworkNotice), contentType, body);
        RequestManager.getRequestManager().addRequest(request);
    }

    public void SDKJsonRequest(String url, int method, Map<String, String> params, ResultCallback5 callback) {
        SDKJsonRequest(url, method, params, callback, 0);
    }

    public void SDKJsonRequest(String url, int method, Map<String, String> params, ResultCallback5 callback,
                               int retryCount) {
        Map<String, String> reqParams = new HashMap<>();
        if (params != null) {
            reqParams.putAll(params);
        }
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        if (authInfo != null && !StringUtils2.isEmpty(authInfo.getAccessToken())
                && !reqParams.containsKey("accessToken")) {
            reqParams.put("accessToken", authInfo.getAccessToken());
        }
        String fullUrl = url.startsWith("http") ? url : ServerUrls.getSdkBaseUrl() + url;
        Logger2.debug(tag, "SDKJsonRequest %s retry %d", fullUrl, retryCount);
        JsonDownLoadRequest request = new JsonDownLoadRequest(method, reqParams, fullUrl,
                new JsonResultListener(this, callback), JsonDownLoadRequest.CONTENT_TYPE_RAW_JSON, null);
        RequestManager.getRequestManager().addRequest(request);
    }
}
