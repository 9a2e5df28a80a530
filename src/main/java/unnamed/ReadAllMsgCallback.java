package unnamed;

/**
 * Answer of /message/read_all (envelope only): the callback hears the code.
 */
public class ReadAllMsgCallback extends DataParseCallback {

    public final GameManager host;

    public ReadAllMsgCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, null);
        this.host = host;
    }
}
