package unnamed;

/**
 * Whether the cloud-game list's first-run guide still has to be shown; once shown it stays off.
 */
public final class GuideSettings {
    public static final String PREFS = "GuideSettings";
    private static final String KEY_GAME_START_GUIDE = "cg_game_start_guide_shown";

    private GuideSettings() {
    }

    public static boolean shouldShow() {
        return !ResourceUtil.getPreferences(PREFS).getBoolean(KEY_GAME_START_GUIDE, false);
    }

    public static void markShown() {
        ResourceUtil.getPreferences(PREFS).putBoolean(KEY_GAME_START_GUIDE, true);
    }
}
