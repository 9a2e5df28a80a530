/*
 * Passes the owner, the caller's callback and the result class to DataParseCallback, which does
 * the parsing, and keeps the manager as host.
 */
package unnamed;

import com.fenrelor.syb.model.GameNameSearchResultList;

/**
 * Parses /game/searchgameother into GameNameSearchResultList.
 */
public class SearchGameCallback extends DataParseCallback {

    public final GameManager host;

    public SearchGameCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, GameNameSearchResultList.class);
        this.host = host;
    }
}
