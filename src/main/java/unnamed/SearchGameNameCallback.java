/*
 * Handles the game-name reply itself, with no caller callback: on code 0 it parses the JSON data
 * field into the manager's list, and otherwise it logs and keeps the old list.
 */
package unnamed;

import com.fenrelor.syb.model.GameNameSelectList;

/**
 * Keeps the game-name list of /game/getgamenamelist in the manager for the search box's hints.
 */
public class SearchGameNameCallback extends DataParseCallback {

    public final GameManager host;

    public SearchGameNameCallback(GameManager host, Object owner) {
        super(owner, null, GameNameSelectList.class);
        this.host = host;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        if (code != 0) {
            Logger2.error(host.tag, "game name list failed: " + code + " " + msg);
            return;
        }
        try {
            org.json.JSONObject answer = new org.json.JSONObject((String) data[0]);
            // A missing or null data field leaves the stored list unchanged, and a malformed reply
            // is caught and logged below.
            if (answer.has("data") && !answer.isNull("data")) {
                host.gameNameSelectList = (GameNameSelectList) JsonParser2.getInstance()
                        .fromJson(answer.get("data").toString(), new GameNameSelectListHolder(this).getType());
            }
        } catch (org.json.JSONException e) {
            Logger2.error(host.tag, "e = ", e);
        }
    }
}
