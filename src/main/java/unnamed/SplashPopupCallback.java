/*
 * Passes the owner, the result callback and SplashPopupWindowInfos as the parse target up to
 * DataParseCallback, and holds the GameManager that created it.
 */
package unnamed;

import com.fenrelor.syb.model.SplashPopupWindowInfos;

/**
 * Parses /app/display_imgs into SplashPopupWindowInfos (popup and splash ads).
 */
public class SplashPopupCallback extends DataParseCallback {

    public final GameManager host;

    public SplashPopupCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, SplashPopupWindowInfos.class);
        this.host = host;
    }
}
