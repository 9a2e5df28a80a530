/*
 * Parses the profile reply, then stores the new UserExtraInfo in LoginManager and persists it
 * before the caller is told, so a listener reading the cache sees the fresh profile. Error codes
 * are forwarded with their message, and the callback may be null on every path.
 */
package unnamed;

import com.fenrelor.syb.model.UserExtraInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息（/user/profile）：更新缓存的登录信息，再把 UserExtraInfo 交给调用方。
 * On success the message slot carries the server time in seconds (read by the credits alarm).
 */
public class UserProfileCallback extends ResultCallback5 {
    public final LoginManager manager;
    public final ResultCallback5 callback;

    public UserProfileCallback(LoginManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        Logger2.debug(manager.tag, "request = %s, code = %d", "/user/profile", code);
        if (code != 0) {
            if (callback != null) {
                callback.onResult(code, msg);
            }
            return;
        }
        try {
            JSONObject object = new JSONObject((String) objs[0]);
            UserExtraInfo info = JsonParser2.getInstance().fromJson(object.getString("data"), UserExtraInfo.class);
            manager.updateAuthorInfo(info);
            manager.cache.persistAuthInfo();
            // optString gives "" when serverTime is absent, so the caller may receive an empty
            // message on success.
            String serverTime = object.optString("serverTime");
            if (callback != null) {
                callback.onResult(code, serverTime, info);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; the caller then gets -20001 with an empty
            // message.
            Logger2.error(manager.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
