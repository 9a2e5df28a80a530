package unnamed;

import com.fenrelor.syb.model.GameInfoList;

/**
 * Parses /app/featured_game as a GameInfoList and hands on its games (List of GameInfo).
 */
public class FirstLaunchCollectionCallback extends DataParseCallback {

    public final GameManager host;

    public FirstLaunchCollectionCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, GameInfoList.class);
        this.host = host;
    }

    @Override
    public void onParsed(Object parsed) {
        callback.onResult(0, "", parsed == null ? null : ((GameInfoList) parsed).gameInfoList);
    }
}
