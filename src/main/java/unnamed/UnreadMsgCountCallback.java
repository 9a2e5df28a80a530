package unnamed;

/**
 * Parses /message/count_unread: data is the unread count (Integer).
 */
public class UnreadMsgCountCallback extends DataParseCallback {

    public final GameManager host;

    public UnreadMsgCountCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, Integer.class);
        this.host = host;
    }
}
