/*
 * Converts a game-detail response into the JSON text of its gameDetailedInfo object, first
 * checking whether the response carries a new agreement version.
 */
package unnamed;

import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailHandler implements JsonConverter {
    public final H5gManager gameService;

    public GameDetailHandler(final H5gManager gameService) {
        this.gameService = gameService;
    }

    @Override
    public String convert(final String data) throws H5Exception, JSONException {
        final String newVersion = new JSONObject(data).getString("agreementVersion");
        // A new version clears the accepted flag before saving, so the user must accept again; a
        // missing agreementVersion makes getString throw JSONException.
        if (CouponTimeStore.isNewAgreementVersion(newVersion)) {
            CouponTimeStore.setAgreementAccepted(false);
            CouponTimeStore.saveAgreementVersion(newVersion);
        }
        return new JsonParser().parse(data).getAsJsonObject().get("gameDetailedInfo").getAsJsonObject().toString();
    }

}
