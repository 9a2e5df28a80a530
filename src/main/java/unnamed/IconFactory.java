package unnamed;

/**
 * Menu entries a title bar starts with.
 */
public class IconFactory {
    /** menuId of the text button on the right of a title bar. */
    public static final int MENU_ID_TEXT = 0x7100;
    /** menuId of an icon button. */
    public static final int MENU_ID_ICON = 0x7101;

    /**
     * The right text button (flag 0x2: drawn as text), white ripple background.
     */
    public static MenuEntry createDefault() {
        return new MenuEntry(MENU_ID_TEXT, "", 0, 0, 0x2);
    }

    /**
     * An icon button (flag 0x1: drawn as icon); its icon is set later.
     */
    public static MenuEntry create() {
        return new MenuEntry(MENU_ID_ICON, "", 0, 0, 0x1);
    }
}
