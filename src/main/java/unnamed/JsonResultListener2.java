/*
 * Turns a Volley JSON download result into a (code, message, extras) call on a ResultCallback5. A
 * success is unboxed with Gson to read the result code and message. Two token-expiry codes run
 * account side effects before the callback receives the raw body. A failure is mapped to an HTTP
 * status, a fixed unreachable-host code or a generic network code, and may first prompt a network
 * notice.
 */
package unnamed;

import com.google.gson.JsonParseException;

import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.model.RespUnBoxing;
import com.fenrelor.syb.util.base.EventCenter;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import java.net.UnknownHostException;

public class JsonResultListener2 implements ResultListener<JsonDownLoadRequest, String> {

    public final ManagerContainer host;
    public final ResultCallback5 callback;
    /**
     * When true, connection, timeout, network and server errors also call operationNotice(true) on
     * the account API.
     */
    public final boolean showNetworkErrorNotice;

    public JsonResultListener2(ManagerContainer host, ResultCallback5 callback, boolean showNetworkErrorNotice) {
        this.host = host;
        this.callback = callback;
        this.showNetworkErrorNotice = showNetworkErrorNotice;
    }

    @Override
    public void onSuccess(JsonDownLoadRequest request, String result) {
        try {
            RespUnBoxing unBoxing = JsonParser2.getInstance().fromJson(result, RespUnBoxing.class);
            // Gson returns null for empty input, so that case joins the parse-error path below.
            if (unBoxing == null) {
                throw new JsonParseException("parse response error");
            }
            int code = unBoxing.getResult();
            String message = unBoxing.getMsg();
            Logger2.d(host.tag, "ret = %d", code);
            switch (code) {
                // Clears the login state, resets the helper from checkTCGHelper, fires
                // onUserKickout and replaces the message with the same re-login text shown in the
                // toast.
                case -12: // refresh_token expired
                    Logger2.d(host.tag, "refresh token expired");
                    Toast.makeText(App.getInstance(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    ServiceLocator.get(AccountApi.class).clearLoginState();
                    ServiceLocator.get(AppService.class).checkTCGHelper().reset();
                    EventCenter.notifyClients(IAuthEvent.class, "onUserKickout");
                    message = "登录已过期，请重新登录";
                    break;

                case -11: // access_token expired
                    // A guest gets a log-in prompt and a kickout event. A logged-in user triggers
                    // an access-token refresh and gets an empty message.
                    if (ServiceLocator.get(AccountApi.class).isGuest()) {
                        message = "请登录后再操作";
                        EventCenter.notifyClients(IAuthEvent.class, "onUserKickout");
                    } else {
                        Logger2.d(host.tag, "onSuccess: access_token_expired");
                        AccountApi accountApi = ServiceLocator.get(AccountApi.class);
                        accountApi.refreshAccessToken();
                        PageTracker.track("access_token_expired");
                        message = "";
                    }
                    break;

                default:
                    break;
            }
            // Every parsed response, including the expiry codes, passes the original response
            // string as its single extra.
            if (callback != null) {
                callback.onResult(code, message, result);
            }
        } catch (JsonParseException e) {
            Logger2.e(host.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }

    @Override
    public void onFail(JsonDownLoadRequest request, VolleyError error) {
        Logger2.w(host.tag, "request = " + request + "; " + error);
        // With no callback the failure is only logged, and the network notice is skipped as well.
        if (callback != null) {
            if (error == null) {
                callback.onResult(-20005, ResourceUtil.getString(R.string.error_net_un_know));
                return;
            }
            if (showNetworkErrorNotice) {
                boolean isNetworkError = error instanceof NoConnectionError ||
                        error instanceof TimeoutError ||
                        error instanceof NetworkError ||
                        error instanceof ServerError;
                if (isNetworkError) {
                    ServiceLocator.get(AccountApi.class).operationNotice(true);
                }
            }
            // A response status code wins, so an HTTP 500 reaches the callback as code 500.
            // Otherwise an UnknownHostException cause gives -20006, and anything else gives
            // -20005.
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                callback.onResult(response.statusCode, "网络错误");
            } else if (error.getCause() instanceof UnknownHostException) {
                callback.onResult(-20006, "无法连接到服务器，请检查网络是否开启");
            } else {
                callback.onResult(-20005, ResourceUtil.getString(R.string.error_net_un_know));
            }
        }
    }
}
