package unnamed;

/**
 * The account table AccountStore writes: one row per user, replaced on every login.
 */
public class AccountTableMigration implements NameProvider {
    @Override
    public String getLabel() {
        return "CREATE TABLE IF NOT EXISTS account ("
                + "user_id TEXT PRIMARY KEY, "
                + "tt_account TEXT, "
                + "username TEXT, "
                + "phone TEXT, "
                + "pwd TEXT, "
                + "avatar_url TEXT, "
                + "last_login_time INTEGER, "
                + "has_pay_password INTEGER)";
    }
}
