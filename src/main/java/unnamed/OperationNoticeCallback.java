/*
 * Logs the operation-notice reply at debug level under the LoginManager's tag, marked with whether
 * the test server was asked; success logs the reply body, failure logs the Volley error, and
 * neither result changes any state.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

/**
 * 运营公告请求的结果，只记录
 */
public class OperationNoticeCallback implements ResultListener<JsonDownLoadRequest, String> {
    public final LoginManager manager;
    public final boolean isTestServer;

    public OperationNoticeCallback(LoginManager manager, boolean isTestServer) {
        this.manager = manager;
        this.isTestServer = isTestServer;
    }

    @Override
    public void onSuccess(JsonDownLoadRequest request, String data) {
        Logger2.debug(manager.tag, "operationNotice test=%s: %s", isTestServer, data);
    }

    @Override
    public void onFail(JsonDownLoadRequest request, VolleyError error) {
        Logger2.debug(manager.tag, "operationNotice test=%s failed: %s", isTestServer, error);
    }
}
