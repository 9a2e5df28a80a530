package unnamed;

import android.support.v4.util.ArrayMap;

import java.util.Map;

import org.json.JSONException;

/**
 * H5 login result handler.
 */
public class H5LoginHandler implements JsonConverter {

    public final H5gManager loginManager;
    public final ResultCallback5 callback;
    public final int gameId;
    public final String bundleId;

    public H5LoginHandler(H5gManager loginManager, ResultCallback5 callback, int gameId, String bundleId) {
        this.loginManager = loginManager;
        this.callback = callback;
        this.gameId = gameId;
        this.bundleId = bundleId;
    }

    @Override 
    public String convert(String callbackParams) throws Fw, JSONException {
        // The callback gets -1102 before the Fw is thrown, so listeners see the failure even if
        // the caller swallows the exception.
        if (loginManager.checkLoginStatusAndNotify()) {
            callback.onResult(-1102, "登录失败", "");
            throw new Fw("h5g h5_login error ,client no logged in");
        } else {
            Gw jsonParser = new Gw();
            Bw jsonElement = jsonParser.a(callbackParams);
            // The same -1102 result is reported when the parsed callback params fail the j()
            // check.
            if(!jsonElement.j()){
                callback.onResult(-1102, "登录失败", "");
                throw new Fw("h5g h5_login json parse error");
            }
            Ew loginAfterJson = jsonElement.d();
            String accessToken = ServiceLocator.of(AccountApi.class).getAuthInfo().getAccessToken();
            // accessToken, gameId and bundleId are added and @type and gameInfo removed before the
            // JSON string is returned.
            loginAfterJson.a("accessToken", accessToken);
            loginAfterJson.a("gameId",gameId);
            loginAfterJson.a("bundleId",bundleId);
            loginAfterJson.d("@type");
            loginAfterJson.d("gameInfo");
            Map<String, String> childInfoMap = new ArrayMap<>();
            // Expects childAccounts to hold at least one entry. Only the first entry's childUserID
            // is sent.
            childInfoMap.put("childUserID",loginAfterJson.a("childAccounts").c().get(0).d().a("childUserID").g());
            loginManager.childrenLoginEvent(childInfoMap);
            return loginAfterJson.toString();
            }
        }
}
