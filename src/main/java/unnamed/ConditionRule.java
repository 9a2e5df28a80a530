/*
 * Abstract rule with match, active and inverted checks plus an evaluate step over a boolean and
 * two data sources; five subclass instances are shared as static constants.
 */
package unnamed;

public abstract class ConditionRule {

    /**
     * Each constant is built once at class load and is shared by every caller.
     */
    public static final ConditionRule primary = new PrimaryConditionRule();

    public static final ConditionRule secondary = new SecondaryConditionRule();

    public static final ConditionRule tertiary = new TertiaryConditionRule();

    public static final ConditionRule quaternary = new QuaternaryConditionRule();

    public static final ConditionRule quinary = new QuinaryConditionRule();

    public abstract boolean matches(DataOrigin dataSource);

    public abstract boolean isActive();

    public abstract boolean isInverted();

    public abstract boolean evaluate(boolean value, DataOrigin dataSource, DataSource2 dataSource2);

}
