package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷新 accessToken 的结果，结果回传给调用方
 */
public class RefreshTokenWithCallback extends ResultCallback5 {
    public final LoginManager manager;
    public final ResultCallback5 callback;

    public RefreshTokenWithCallback(LoginManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        manager.refreshing = false;
        Logger2.debug(manager.tag, "request = %s refresh code = %d", "/user/token_v2", code);
        try {
            if (code == 0) {
                String body = new JSONObject((String) objs[0]).getString("data");
                // The stored password hash is kept across the refresh.
                String pwd = manager.cache.authInfo == null ? null : manager.cache.authInfo.pwd;
                manager.cache.saveAuthInfo(manager.context, body);
                manager.cache.authInfo.pwd = pwd;
                manager.cache.persistAuthInfo();
            } else if (code == -12) {
                // -12: the refresh token has expired, so the login is cleared.
                manager.clearLoginState();
            }
            if (callback != null) {
                callback.onResult(code, msg);
            }
        } catch (JSONException e) {
            Logger2.error(manager.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
