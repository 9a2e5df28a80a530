/*
 * Result callback for the first-share notification request. It only writes a debug line with the
 * request path and result code under the login manager's tag.
 */
package unnamed;

/**
 * 首次分享红包通知（/invitation/first_shared）的结果，只记录
 */
public class FirstShareCallback extends ResultCallback5 {
    public final LoginManager manager;

    public FirstShareCallback(LoginManager manager, Object owner) {
        super(owner);
        this.manager = manager;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        Logger2.debug(manager.tag, "request = %s, code = %d", "/invitation/first_shared", code);
    }
}
