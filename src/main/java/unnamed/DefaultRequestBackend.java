/*
 * Every get, post and postSecure overload ends in send, with autoRetry false when not given;
 * postSecure is sent exactly like post. send picks the reply listener and the content type from
 * the URL and the body, then queues an uncached request whose retries depend on autoRetry.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import java.util.Map;

/**
 * Sends RequestManager2's requests through the volley queue as JsonDownLoadRequests. Requests to the
 * main API host (ServerUrls.getApiBaseUrl()) are form requests whose reply is the
 * {"result","msg","serverTime","data"} envelope (JsonResponseListener); every other host (SDK,
 * cloud game, data collection, upload token) takes a raw JSON body and answers with the SDK envelope
 * (JsonResponseListener2).
 */
public class DefaultRequestBackend implements HttpRequester {

    /**
     * Timeout of each attempt in milliseconds, handed to volley's retry policy.
     */
    public static final int TIMEOUT_MS = 15 * 1000;

    @Override
    public void get(String url, Map<String, String> params, LogSink callback) {
        get(url, params, callback, false);
    }

    @Override
    public void get(String url, Map<String, String> params, LogSink callback, boolean autoRetry) {
        send(Request.Method.GET, url, params, null, callback, autoRetry);
    }

    @Override
    public void post(String url, Map<String, String> params, Object body, LogSink callback) {
        post(url, params, body, callback, false);
    }

    @Override
    public void post(String url, Map<String, String> params, Object body, LogSink callback, boolean autoRetry) {
        send(Request.Method.POST, url, params, body, callback, autoRetry);
    }

    @Override
    public void postSecure(String url, Map<String, String> params, Object body, LogSink callback) {
        postSecure(url, params, body, callback, false);
    }

    @Override
    public void postSecure(String url, Map<String, String> params, Object body, LogSink callback, boolean autoRetry) {
        send(Request.Method.POST, url, params, body, callback, autoRetry);
    }

    public void send(int method, String url, Map<String, String> params, Object body, LogSink callback,
                     boolean autoRetry) {
        // Plain prefix test: a URL is the main API only when its text begins with the base URL
        // string.
        boolean mainApi = url.startsWith(ServerUrls.getApiBaseUrl());
        ResultListener listener = mainApi
                ? new JsonResponseListener(this, url, params, callback, true)
                : new JsonResponseListener2(this, url, params, callback, true);
        // A String body is sent as it is; any other object is turned into JSON text by
        // JsonParser2; no body stays null.
        String bodyText = body == null ? null
                : body instanceof String ? (String) body : JsonParser2.getInstance().toJson(body);
        // Only a main-API request without a body is form-encoded. A main-API request with a body,
        // or any request to another host, sends raw JSON. For example, a main-API GET with params
        // only is form-encoded, while an SDK POST is raw JSON.
        int contentType = mainApi && bodyText == null
                ? JsonDownLoadRequest.CONTENT_TYPE_X_WWW_FORM_URLENCODED
                : JsonDownLoadRequest.CONTENT_TYPE_RAW_JSON;
        JsonDownLoadRequest request = new JsonDownLoadRequest(method, params, url, listener, contentType, bodyText);
        // Replies are not kept in volley's cache.
        request.setShouldCache(false);
        // With autoRetry there are up to two retries, so three attempts in all; otherwise one
        // attempt. With volley's default backoff multiplier of 1, each retry doubles the timeout:
        // 15 s, then 30 s, then 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, autoRetry ? 2 : 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestManager().addRequest(request);
    }
}
