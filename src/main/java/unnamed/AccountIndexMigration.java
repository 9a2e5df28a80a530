package unnamed;

/**
 * Index for reading the most recent login first.
 */
public class AccountIndexMigration implements NameProvider {
    @Override
    public String getLabel() {
        return "CREATE INDEX IF NOT EXISTS account_last_login ON account (last_login_time)";
    }
}
