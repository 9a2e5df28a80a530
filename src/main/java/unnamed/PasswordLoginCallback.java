/*
 * Handles the reply to a password login. On code 0 it reads the "data" string from the JSON in
 * objs[0] and fails accounts that ban38Account flags. Otherwise it saves the auth info together
 * with the password hash, stores the account and last login name, marks the user logged in and
 * registers the push id, all before the caller is told. A reply that cannot be parsed reaches the
 * caller as -20001.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号密码登录（/user/token_v2）的结果：保存登录信息和账号，供下次自动登录
 */
public class PasswordLoginCallback extends ResultCallback5 {
    public final LoginManager manager;
    public final ResultCallback5 callback;
    public final String pwdMd5;
    public final String account;

    public PasswordLoginCallback(LoginManager manager, Object owner, ResultCallback5 callback, String pwdMd5, String account) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
        this.pwdMd5 = pwdMd5;
        this.account = account;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        try {
            Logger2.debug(manager.tag, "request = %s code = %d", "/user/token_v2", code);
            if (code == 0) {
                // Throws JSONException when objs[0] is not valid JSON or has no "data" key, which
                // leads to the -20001 path.
                String body = new JSONObject((String) objs[0]).getString("data");
                // 受限账号直接返回失败
                if (manager.ban38Account(manager.context, body)) {
                    if (callback != null) {
                        callback.onResult(-1, "您的账号/设备已注册示例平台，暂不享受示例应用服务。");
                    }
                    return;
                }
                manager.cache.saveAuthInfo(manager.context, body);
                // pwd is set after saveAuthInfo has filled cache.authInfo and before
                // persistAuthInfo runs.
                manager.cache.authInfo.pwd = pwdMd5;
                manager.cache.persistAuthInfo();
                new AccountStore().saveAccount(manager.context, manager.cache.authInfo);
                manager.cache.saveLastLoginAccount(account);
                manager.onLogined(manager.cache.authInfo);
                manager.registPushUserId();
            }
            // Success and any non-zero code both reach the caller with the server's code and
            // message. Only the ban check and a parse error replace them.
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
