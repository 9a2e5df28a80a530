/*
 * Handles the search promotion response. On code 0 it reads the "data" string from the JSON text
 * in objs[0], parses it into GameSearchPromoteInfo and caches each promoted game by id in the
 * manager's data cache. When the info is null or has no games, it fires onSearchPromoteDataEmpty
 * instead. The optional callback then gets code 0 with the info, even when that info is null or
 * empty. Non-zero codes are passed on unchanged, and JSON errors are reported as -20001.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameSearchPromoteMsgEvent;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameSearchPromoteInfo;
import com.fenrelor.syb.util.base.EventCenter;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSearchPromoteCallback2 extends ResultCallback5 {
    public final GameManager manager;
    public final ResultCallback5 callback;

    public GameSearchPromoteCallback2(GameManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        try {
            Logger2.logf(this.manager.tag, "code = %d", Integer.valueOf(code));
            if (code == 0) {
                // objs[0] must be a String of JSON text; a missing "data" key throws
                // JSONException, which lands in the catch below.
                String data = new JSONObject((String) objs[0]).getString("data");
                GameSearchPromoteInfo gameSearchPromoteInfo = JsonParser2.getInstance().fromJson(data, GameSearchPromoteInfo.class);
                if (gameSearchPromoteInfo == null || CollectionUtil.isEmpty(gameSearchPromoteInfo.getGamePromoteList())) {
                    EventCenter.notifyClients(IGameSearchPromoteMsgEvent.class, "onSearchPromoteDataEmpty", new Object[0]);
                } else {
                    for (GameInfo gameInfo : gameSearchPromoteInfo.getGamePromoteList()) {
                        // Games are keyed by id in the cache, so a game repeated in the list is
                        // stored once, the later entry winning.
                        this.manager.dataCache.putGameInfo(gameInfo.getGameId(), gameInfo);
                    }
                }
                // The callback is optional; without one the result is only cached or announced
                // through the event.
                if (this.callback != null) {
                    this.callback.onResult(0, "", gameSearchPromoteInfo);
                }
            } else if (this.callback != null) {
                this.callback.onResult(code, msg);
            }
        } catch (JSONException e) {
            Logger2.log(this.manager.tag, "e = ", e);
            if (this.callback != null) {
                // A parse failure becomes local code -20001 with an empty message.
                this.callback.onResult(-20001, "");
            }
        }
    }
}
