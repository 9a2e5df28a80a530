package unnamed;

import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the GDT user-action (activation) report sent after the token (GdtTokenListener): code 0
 * is tracked as a done activation, anything else is logged.
 */
public class GdtActiveListener implements ResultListener<JsonDownLoadRequest, String> {
    public final GameManager host;

    public GdtActiveListener(GameManager host) {
        this.host = host;
    }

    @Override
    public void onSuccess(JsonDownLoadRequest request, String json) {
        try {
            int ret = new JSONObject(json).getInt("code");
            Logger2.debug(host.tag, "gdt active ret = " + ret);
            if (ret == 0) {
                PageTracker.onEvent("event_gdt_activate_response");
            }
        } catch (JSONException e) {
            Logger2.debug("Http", "e = ", e);
        }
    }

    @Override
    public void onFail(JsonDownLoadRequest request, VolleyError e) {
        Logger2.error("Http", "request = " + request + "; " + e);
    }
}
