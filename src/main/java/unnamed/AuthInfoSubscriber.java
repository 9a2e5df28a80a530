/*
 * Gson type token for AuthInfo that also carries the LoginManager.LoginCache given to its
 * constructor.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.AuthInfo;

public class AuthInfoSubscriber extends TypeToken<AuthInfo> {
    public final LoginManager.LoginCache loginCache;

    public AuthInfoSubscriber(LoginManager.LoginCache loginCache) {
        this.loginCache = loginCache;
    }
}
