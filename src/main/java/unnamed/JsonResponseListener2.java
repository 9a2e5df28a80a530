/*
 * Receives the outcome of one request made for DefaultRequestBackend. A text reply is parsed into
 * RespSdkUnBoxing and sent to the LogSink's success or failure method according to its code. A
 * Volley error is mapped to the HTTP status, or else to a negative local code.
 */
package unnamed;

import com.google.gson.JsonParseException;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.RespSdkUnBoxing;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import java.net.UnknownHostException;
import java.util.Map;

/**
 * Turns raw JSON replies and network failures into callback calls. Every failure reaches onFailure
 * with a code, and nothing is reported when callback is null.
 */
public class JsonResponseListener2 implements ResultListener<JsonDownLoadRequest, String> {
    public final LogSink callback;
    public final DefaultRequestBackend manager;
    public final Map params;
    public final boolean showNetworkError;
    public final String url;

    public JsonResponseListener2(DefaultRequestBackend manager, String requestUrl, Map params, LogSink callback, boolean showNetworkError) {
        this.manager = manager;
        this.url = requestUrl;
        this.params = params;
        this.callback = callback;
        this.showNetworkError = showNetworkError;
    }

    @Override // com.fenrelor.syb.volley1.request.lisenter.ResultListener
    public void onSuccess(JsonDownLoadRequest request, String response) {
        try {
            String apiResult = response;
            RespSdkUnBoxing respSdkUnBoxing = JsonParser2.getInstance().fromJson(apiResult, RespSdkUnBoxing.class);
            // A null parse result is treated like malformed JSON, so it takes the -20001 path
            // below.
            if (respSdkUnBoxing == null) {
                throw new JsonParseException("parse response error");
            }
            int retCode = respSdkUnBoxing.getCode();
            String retMessage = respSdkUnBoxing.getMessage();
            String data = respSdkUnBoxing.getData();
            Logger2.i("Http", "ret = %d, msg = %s", Integer.valueOf(retCode), retMessage);
            // The server code is logged even when there is no callback to report to.
            if (this.callback != null) {
                // Codes 0, 2000000 and 5000001 all count as success. Any other code is passed to
                // onFailure with the server's message and data.
                if (retCode == 0 || 2000000 == retCode || 5000001 == retCode) {
                    // The division truncates, so a server time of 5999 becomes 5.
                    long serverTime = respSdkUnBoxing.getServerTime() / 1000;
                    // The literal text "null" in data is passed on as a real null.
                    if ("null".equals(data)) {
                        data = null;
                    }
                    this.callback.onSuccess(data, serverTime);
                } else {
                    // Server-side failures carry no exception; only the parse path and onFail pass
                    // a cause.
                    this.callback.onFailure(retCode, retMessage, data, null);
                }
            }
        } catch (JsonParseException kw) {
            // Gson's JsonSyntaxException is a subclass of JsonParseException, so malformed text
            // lands here too and is reported as -20001 with an empty message.
            Logger2.e("Http", "e = ", kw);
            if (this.callback != null) {
                this.callback.onFailure(-20001, "", null, kw);
            }
        }
    }

    @Override // com.fenrelor.syb.volley1.request.lisenter.ResultListener
    public void onFail(JsonDownLoadRequest request, VolleyError exception) {
        VolleyError volleyError = exception;
        Logger2.w("Http", "request = " + request + "; " + volleyError);
        if (this.callback != null) {
            if (volleyError != null) {
                // The operation notice is raised only when the caller asked for it, and
                // independently of the failure callback below.
                if (this.showNetworkError && ((volleyError instanceof NoConnectionError) || (volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError) || (volleyError instanceof ServerError))) {
                    ServiceLocator.get(AccountApi.class).operationNotice(true);
                }
                // Order matters: a response with a status wins over the cause checks, so an HTTP
                // 500 is reported as code 500 with "网络错误".
                if (volleyError.networkResponse != null) {
                    this.callback.onFailure(volleyError.networkResponse.statusCode, "网络错误", null, volleyError.getCause());
                    return;
                }
                // With no response, an unknown host gets -20006 and a message asking the user to
                // check the network; every other cause falls to -20005.
                if (volleyError.getCause() instanceof UnknownHostException) {
                    this.callback.onFailure(-20006, "无法连接到服务器，请检查网络是否开启", null, volleyError.getCause());
                    return;
                }
                this.callback.onFailure(-20005, ResourceUtil.getString(R.string.error_net_un_know), null, volleyError.getCause());
                return;
            }
            // A null error still yields -20005, but with no cause.
            this.callback.onFailure(-20005, ResourceUtil.getString(R.string.error_net_un_know), null, null);
        }
    }
}
