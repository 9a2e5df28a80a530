/*
 * Turns the Volley outcome of one JSON request into calls on a LogSink. onSuccess unwraps the
 * RespUnBoxing envelope, handles the token-expiry result codes, and passes either the data with
 * the server time or a failure code to the callback. onFail maps Volley errors to the HTTP status
 * code or to negative local codes. Token expiry also updates login state through AccountApi and
 * can notify IAuthEvent clients of a kickout.
 */
package unnamed;

import com.google.gson.JsonParseException;

import com.fenrelor.syb.R;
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
import java.util.Map;

/**
 * 请求响应监听
 */
public class JsonResponseListener implements ResultListener<JsonDownLoadRequest, String> {

	public final DefaultRequestBackend owner;
	public final String url;
	public final Map params;
	public final LogSink callback;
	/**
	 * When true, connection, timeout, network and server errors also call
	 * AccountApi.operationNotice(true) before the failure is reported.
	 */
	public final boolean showNetworkNotice;

	public JsonResponseListener(DefaultRequestBackend owner, String url, Map params, LogSink callback, boolean showNetworkNotice) {
		this.owner = owner;
		this.url = url;
		this.params = params;
		this.callback = callback;
		this.showNetworkNotice = showNetworkNotice;
	}

	@Override
	public void onSuccess(JsonDownLoadRequest request, String jsonResponse) {
		try {
			// A null parse result is turned into JsonParseException, so the callback gets
			// -20001 with an empty message.
			final RespUnBoxing boxingResp = JsonParser2.getInstance().fromJson(jsonResponse, RespUnBoxing.class);

			if (boxingResp == null) {
				throw new JsonParseException("parse response error");
			} else {
                int ret = boxingResp.getResult();
                String errorMsg = boxingResp.getMsg();
                // A missing or non-numeric server time is reported to the callback as -20001.
                long responseTimestamp;
                try {
                    responseTimestamp = Long.parseLong(boxingResp.getServerTime());
                } catch (NumberFormatException e) {
                    throw new JsonParseException("parse response error", e);
                }
				Logger2.i("Http", "ret = %d", ret);

				// Guests are kicked out; logged-in users get a token refresh. Either way the
				// changed message still goes to onFailure, because ret is not 0.
				if (ret == -11) { // access_token 过期
					if (ServiceLocator.get(AccountApi.class).isGuest()) {
                        errorMsg = "请登录后再操作";
						EventCenter.notifyClients(IAuthEvent.class, "onUserKickout");
					} else {
						Logger2.i("Http", "onSuccess: access_token_expired");
						ServiceLocator.get(AccountApi.class).refreshAccessToken();
						PageTracker.track("access_token_expired");
                        errorMsg = "登录已过期，请重新登录";
                    }
				} else if (ret == -12) { // refresh_token 过期
					Logger2.i("Http", "refresh token expired");
					ServiceLocator.get(AccountApi.class).clearLoginState();
					EventCenter.notifyClients(IAuthEvent.class, "onUserKickout");
                    errorMsg = "登录已过期，请重新登录";
				}

				// Only ret 0 delivers the data with the server time; any other code, including -11
				// and -12, goes to onFailure.
				if (callback != null) {
                    if (ret == 0) {
                        String data = boxingResp.getData();
                        callback.onSuccess(data, responseTimestamp);
                    } else {
                        callback.onFailure(ret, errorMsg, null, null);
                    }
				}

			}
		} catch (JsonParseException pe){
            // Catches a null envelope, an unparsable server time and any JsonParseException thrown
            // by the parser, and reports all of them the same way.
            Logger2.d("Http", "e = ", pe);
            if (callback != null) {
                callback.onFailure(-20001, "", null, null);
            }
        } catch (Exception e) {
			// Any other exception, such as a RuntimeException thrown from the callback itself, is
			// only logged, and the callback hears nothing more.
			Logger2.d("Http", "e = ", e);
		}
	}

	@Override
	public void onFail(JsonDownLoadRequest downLoadRequest, VolleyError volleyError) {
		Logger2.w("Http", "request = " + downLoadRequest + "; " + volleyError);
		// With no callback, failures are only logged.
		if (callback != null) {
			// A null error has no cause to inspect, so it is reported as an unknown network error
			// with code -20005.
			if (volleyError == null) {
                callback.onFailure(-20005, ResourceUtil.getString(R.string.error_net_un_know), null, null);
            } else {
                if (showNetworkNotice) {
                    if (volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError
                            || volleyError instanceof NetworkError || volleyError instanceof ServerError) {
                        ServiceLocator.get(AccountApi.class).operationNotice(true);
                    }
                }
                NetworkResponse response = volleyError.networkResponse;
                // An HTTP response takes priority over the cause. Its status code, for example
                // 500, becomes the failure code with a generic network-error message.
                if (response != null) {
                    callback.onFailure(response.statusCode, "网络错误", null, volleyError.getCause());
                } else if (volleyError.getCause() instanceof UnknownHostException) {
                    // There is no HTTP response and the cause is UnknownHostException, as when the
                    // host name cannot be resolved, so the code is -20006.
                    callback.onFailure(-20006, "无法连接到服务器，请检查网络是否开启", null, volleyError.getCause());
                } else {
                    // Any other failure without a response falls back to -20005 with the
                    // unknown-network message.
                    callback.onFailure(-20005, ResourceUtil.getString(R.string.error_net_un_know), null, volleyError.getCause());
                }
            }
		}
	}
}
