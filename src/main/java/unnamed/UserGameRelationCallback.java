package unnamed;

/**
 * Answer of /booking/user_game_relation (envelope only): the callback hears the code.
 */
public class UserGameRelationCallback extends DataParseCallback {

    public final GameManager host;

    public UserGameRelationCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, null);
        this.host = host;
    }
}
