/*
 * Handles the theme list response. On code 0 it reads the "data" string from the JSON in objs[0],
 * then that object's "themeInfoList", and parses it into a list with the ThemeInfoListToken type.
 * The list is passed on with code 0. Other codes are passed on unchanged, and JSON errors become
 * -20001 with the original message.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeListCallback extends ResultCallback5 {
    public final ActManager manager;
    public final ResultCallback5 callback;

    public ThemeListCallback(ActManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        try {
            Logger2.logf(this.manager.tag, "code = %d", code);
            if (code == 0) {
                String data = new JSONObject((String) objs[0]).getString("data");
                List themes = (List) JsonParser2.getInstance().fromJson(new JSONObject(data).getString("themeInfoList"), new ThemeInfoListToken(this).getType());
                // The callback is used without a null check here and on the other paths, so it
                // must not be null.
                this.callback.onResult(0, "", themes);
                return;
            }
            this.callback.onResult(code, msg);
        } catch (JSONException e) {
            Logger2.log(this.manager.tag, "e = ", e);
            this.callback.onResult(-20001, msg);
        }
    }
}
