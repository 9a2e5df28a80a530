package unnamed;

/**
 * 刷新 accessToken 的结果（无调用方回调）
 */
public class RefreshTokenCallback extends RefreshTokenWithCallback {

    public RefreshTokenCallback(LoginManager manager, Object owner) {
        super(manager, owner, null);
    }
}
