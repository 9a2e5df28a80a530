package unnamed;

/**
 * Options of a FloatBallManager's ball; the callers pass none, so the manager's defaults apply.
 */
public class FloatBallOptions {
}
