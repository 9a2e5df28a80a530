/*
 * Finishes a registration reply: it reads the data string from the JSON body, rejects restricted
 * accounts, saves the auth info and account, records the last login name and marks the user logged
 * in, then tells the caller and registers the push user id.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCallback extends ResultCallback5{

    public final LoginManager userService;
    public final ResultCallback5 callback;
    public final String password;
    public final String userName;

    public RegisterCallback(LoginManager userService, Object owner,
        ResultCallback5 callback, String password,
        String userName) {
        super(owner);
        this.userService = userService;
        this.callback = callback;
        this.password = password;
        this.userName = userName;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        try {
            Logger2.debug(userService.tag, "request = %s code = %d", "/user/register", code);

            if (code == 0) {
                String body = (String) objs[0];
                JSONObject object = new JSONObject(body);
                body = object.getString("data");

                // 受限账号直接返回失败
                if (userService.ban38Account(userService.context, body)) {
                    callback.onResult(-1, "您的账号/设备已注册示例平台，暂不享受示例应用服务。");
                    return;
                }
                userService.cache.saveAuthInfo(userService.context, body);
                userService.cache.authInfo.pwd
                    = PasswordEncoder.md5(password);
                userService.cache.persistAuthInfo();
                new AccountStore().saveAccount(userService.context, userService.cache.authInfo);
                // TT accounts record the user name from the saved auth info as the last login;
                // others keep the name the user typed.
                if ((userService.cache.authInfo).isTTAccount()) {
                    userService.cache.saveLastLoginAccount(userService.cache.authInfo.getUserName());
                } else {
                    userService.cache.saveLastLoginAccount(userName);
                }
                userService.onLogined(userService.cache.authInfo);

            }

            if (callback != null) {
                callback.onResult(code, msg);
            }

            // Runs after the caller is told, for failure codes as well as success.
            userService.registPushUserId();
        } catch (JSONException e) {
            Logger2.error(userService.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }

}
