/*
 * Connects a Volley JSON download to a ResultCallback5. On success it parses the body into
 * RespSdkUnBoxing, logs its code and message, and forwards them with the raw body. A parse failure
 * or a null result becomes -20001. On failure it picks a code from the VolleyError: the HTTP
 * status when a response exists, -20006 for an unknown host, and -20005 otherwise, including a
 * null error.
 */
package unnamed;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;

import com.fenrelor.syb.model.RespSdkUnBoxing;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import java.net.UnknownHostException;

public class JsonResultListener implements ResultListener<JsonDownLoadRequest, String> {
    public final ManagerContainer task;
    public final ResultCallback5 callback;

    public JsonResultListener(ManagerContainer task, ResultCallback5 callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JsonDownLoadRequest request, String rspData) {
        try {
            Gson gson = JsonParser2.getInstance();
            // Gson returns null for empty input, which the null check below routes into the
            // parse-error path.
            RespSdkUnBoxing baseRsp = gson.fromJson(rspData, RespSdkUnBoxing.class);
            JsonParseException e = null;
            // A null parse is raised as JsonParseException so it takes the same -20001 path as a parse failure.
            // Other exceptions are not caught here.
            if (baseRsp == null) {
                e = new JsonParseException("parse response error");
                throw e;
            }

            int ret = baseRsp.getCode();
            String msg = baseRsp.getMessage();
            Logger2.logFormat(task.tag, "ret = %d, msg = %s", ret, msg);
            if (callback != null) {
                // The callback receives the unparsed rspData, so it has to parse the payload body
                // itself.
                callback.onResult(ret, msg, rspData);
            }
        } catch (JsonParseException e) {
            Logger2.log(task.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }

    @Override
    public void onFail(JsonDownLoadRequest request, VolleyError error) {
        // The failure is logged even when no callback is set.
        Logger2.logFailure(task.tag, "request = " + request + "; " + error);
        if (callback != null) {
            if (error == null) {
                callback.onResult(-20005, ResourceUtil.getString(com.fenrelor.syb.R.string.error_net_un_know));
                return;
            }

            // 服务器错误
            NetworkResponse response = error.networkResponse;
            // A present networkResponse means the server answered. Its HTTP status, such as 500,
            // becomes the result code with a fixed message.
            if (response != null) {
                callback.onResult(response.statusCode, "网络错误");
                return;
            }

            Throwable cause = error.getCause();
            // instanceof is false for a null cause, so a failure without a cause falls through to
            // -20005.
            if (cause instanceof UnknownHostException) {
                callback.onResult(-20006, "无法连接到服务器，请检查网络是否开启");
                return;
            }

            callback.onResult(-20005, ResourceUtil.getString(com.fenrelor.syb.R.string.error_net_un_know));
        }
    }

}
