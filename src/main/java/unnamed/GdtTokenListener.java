/*
 * Handles the server's JSON reply to a token request. When "code" is 0 it records an event, stores
 * the refresh token under cache_gdt_refresh_token in CommonInfoPref and hands the access token to
 * host.sendGdtActiveRequest. A nonzero code, a parse error or a network failure is only logged, so
 * no active request follows.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtTokenListener implements ResultListener<JsonDownLoadRequest, String> {
    public final GameManager host;

    public GdtTokenListener(GameManager host) {
        this.host = host;
    }

    @Override
    public void onSuccess(JsonDownLoadRequest request, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int ret = jsonObject.getInt("code");
            Logger2.debug(host.tag, "qing ret = " + ret);
            if (ret == 0) {
                PageTracker.onEvent("event_gdt_send_token_response");

                // The "data" value is read as a string and then parsed again as its own JSON
                // object holding both tokens.
                String resp = jsonObject.getString("data");
                JSONObject respObj = new JSONObject(resp);
                String accessToken = respObj.getString("access_token");
                String refreshToken = respObj.getString("refresh_token");
                // The refresh token is cached before the active request goes out, so it is stored
                // even if that request later fails.
                ResourceUtil.get("CommonInfoPref").putString("cache_gdt_refresh_token", refreshToken);
                Logger2.debug("Http", "accessToken received");

                host.sendGdtActiveRequest(accessToken);
            }
        } catch (JSONException e) {
            Logger2.error("Http", "token response parse failed; " + e);
        } catch (Exception e) {
            Logger2.debug("Http", "e = ", e);
        }
    }

    @Override
    public void onFail(JsonDownLoadRequest request, VolleyError e) {
        Logger2.error("Http", "request = " + request + "; " + e);
    }
}
