package unnamed;

import com.google.gson.JsonParseException;

import com.fenrelor.syb.model.CateInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category home (/gamesort/home) for a caller with a callback: "data" becomes a CateInfo, which
 * is kept as the repository's home data and handed on.
 */
public class HomeListCallback extends ResultCallback5 {
    public final CategoryRepository owner;
    public final ResultCallback5 callback;

    public HomeListCallback(CategoryRepository owner, Object request, ResultCallback5 callback) {
        super(request);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code != 0) {
            callback.onResult(code, msg);
            return;
        }
        try {
            String data = new JSONObject((String) objs[0]).getString("data");
            CateInfo cateInfo = JsonParser2.getInstance().fromJson(data, CateInfo.class);
            owner.setHomeData(cateInfo);
            callback.onResult(0, msg, cateInfo);
        } catch (JSONException | JsonParseException e) {
            Logger2.error(owner.tag, "e = ", e);
            callback.onResult(-20001, msg);
        }
    }
}
