package unnamed;

/**
 * The tip that stands above the system's permission prompt, taken down once the prompt is
 * answered. Nothing here puts one up, so there is none to take down.
 */
public final class PermissionTipHelper {
    public static void dismiss() {
    }
}
