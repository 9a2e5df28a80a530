/*
 * Turns the JSON parameters of an H5 login callback into the JSON string returned to the page,
 * adding the account's access token, the game id and the bundle id. When checkLoginStatusAndNotify
 * returns true, or when the parameters do not parse to a JSON object, the callback gets code -1102
 * and an H5Exception is thrown. On success the first child account's id goes to the H5gManager,
 * and event 20 is posted on the EventBus.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    public String convert(String callbackParams) throws H5Exception, JSONException {
        if (loginManager.checkLoginStatusAndNotify()) {
            callback.onResult(-1102, "登录失败", "");
            throw new H5Exception("h5g h5_login error ,client no logged in");
        } else {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(callbackParams);
            if(!jsonElement.isJsonObject()){
                callback.onResult(-1102, "登录失败", "");
                throw new H5Exception("h5g h5_login json parse error");
            }
            JsonObject loginAfterJson = jsonElement.getAsJsonObject();
            String accessToken = ServiceLocator.of(AccountApi.class).getAuthInfo().getAccessToken();
            loginAfterJson.addProperty("accessToken", accessToken);
            loginAfterJson.addProperty("gameId",gameId);
            loginAfterJson.addProperty("bundleId",bundleId);
            // @type and gameInfo are removed after the three fields are added, so neither appears
            // in the returned string.
            loginAfterJson.remove("@type");
            loginAfterJson.remove("gameInfo");
            Map<String, String> childInfoMap = new ArrayMap<>();
            // Reads childUserID from the first element of childAccounts; a missing key or an empty
            // array throws a runtime exception here, before the manager or the EventBus is
            // notified.
            childInfoMap.put("childUserID",loginAfterJson.get("childAccounts").getAsJsonArray().get(0).getAsJsonObject().get("childUserID").getAsString());
            loginManager.childrenLoginEvent(childInfoMap);
            EventBus.getInstance().post(20);
            return loginAfterJson.toString();
            }
        }
}
