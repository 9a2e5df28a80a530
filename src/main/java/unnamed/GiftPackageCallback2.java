/*
 * Handles the response of the receive-package request. On code 0 it takes the "data" string from
 * the JSON body and parses it into a GiftPkgInfo, using the type from GiftPkgListener. It then
 * passes code, message and that object to the optional wrapped callback. A non-zero code forwards
 * a null GiftPkgInfo, and a JSONException is logged and reported as -20001 with an empty message.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftPackageCallback2 extends ResultCallback5 {
    public final GameManager service;
    public final ResultCallback5 callback;

    public GiftPackageCallback2(GameManager service, Object token, ResultCallback5 callback) {
        super(token);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message, Object... data) {
        try {
            Logger2.logFormat(service.tag, "request = %s, code = %d", "/gamepackage/receivepackage", code);

            GiftPkgInfo giftPkgInfo = null;
            if (code == 0) {
                // On code 0, data[0] must be the raw response string. Another type throws
                // ClassCastException, which this catch does not handle.
                String resp = (String) data[0];
                JSONObject jsonObject = new JSONObject(resp);
                String rsp = jsonObject.getString("data");

                giftPkgInfo = (GiftPkgInfo) JsonParser2.getInstance().fromJson(rsp, new GiftPkgListener(this).getType());
            }

            if (callback != null) {
                callback.onResult(code, message, giftPkgInfo);
            }
        } catch (JSONException e) {
            Logger2.log(service.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
