package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" menu of the H5 access test page.
 */
public class MenuConfig {
    /** Switches between the X5 core and the system WebView (H5MenuItemClickListener). */
    public static final int MENU_SWITCH_WEB_CORE = 5;

    public static List<MenuEntry> getMoreMenuItems() {
        List<MenuEntry> items = new ArrayList<>();
        items.add(new MenuEntry(MENU_SWITCH_WEB_CORE, "切换X5/原生内核", 0));
        return items;
    }
}
