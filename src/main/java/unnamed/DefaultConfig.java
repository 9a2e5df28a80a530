package unnamed;

/**
 * Build-time switches of the app.
 */
public class DefaultConfig {
    /**
     * Whether screen-dependent settings of ScreenConfig are switched on at start.
     */
    public static final boolean enabled = false;
}
