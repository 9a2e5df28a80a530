/*
 * Subclasses TypeToken so the AuthInfo type is captured at runtime, and carries the LoginCache
 * listener given at construction for later use.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.AuthInfo;

/**
 * 简述用途：获取用户认证信息的请求，持有登录流程的监听器
 */
public class AuthInfoRequest extends TypeToken<AuthInfo> {
    // 登录缓存监听器
    public final LoginManager.LoginCache listener;

    /**
     * Function: 构造认证信息请求，持有登录缓存回调监听器
     * @param listener 登录缓存回调监听器
     */
    public AuthInfoRequest(LoginManager.LoginCache listener) {
        super();
        this.listener = listener;
    }
}
