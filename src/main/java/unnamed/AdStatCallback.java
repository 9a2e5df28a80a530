package unnamed;

/**
 * Answer of /app/display_imgs/stat (envelope only): the callback hears the code.
 */
public class AdStatCallback extends DataParseCallback {

    public final GameManager host;

    public AdStatCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, null);
        this.host = host;
    }
}
