/*
 * Adds only the GameManager reference to DataParseCallback; parsing into GameDetailNewInfo and
 * passing the result to the given callback are left to the superclass.
 */
package unnamed;

import com.fenrelor.syb.model.GameDetailNewInfo;

/**
 * Parses /game/info into GameDetailNewInfo.
 */
public class NormalGameCallback extends DataParseCallback {

    public final GameManager host;

    public NormalGameCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, GameDetailNewInfo.class);
        this.host = host;
    }
}
