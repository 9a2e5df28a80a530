/*
 * Adds only the GameManager reference to DataParseCallback, which is given GiftPkgInfo.class as
 * the type to parse the reply into.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

/**
 * Parses /gamepackage/getpackagebyid into GiftPkgInfo.
 */
public class GiftPackageInfoCallback extends DataParseCallback {

    public final GameManager host;

    public GiftPackageInfoCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, GiftPkgInfo.class);
        this.host = host;
    }
}
