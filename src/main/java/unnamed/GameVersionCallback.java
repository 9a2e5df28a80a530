package unnamed;

import com.fenrelor.syb.model.DownloadUrlInfo;

/**
 * Parses /game/getversion into DownloadUrlInfo (download URL, backup URL, MD5).
 */
public class GameVersionCallback extends DataParseCallback {

    public final GameManager host;

    public GameVersionCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, DownloadUrlInfo.class);
        this.host = host;
    }
}
