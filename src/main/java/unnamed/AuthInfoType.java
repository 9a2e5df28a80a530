package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.AuthInfo;

/**
 * Type of AuthInfo for the JSON parser.
 */
public class AuthInfoType extends TypeToken<AuthInfo> {
    public final LoginManager manager;

    public AuthInfoType(LoginManager manager) {
        this.manager = manager;
    }
}
