package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

/**
 * Click on a plain menu item: reported to the menu view's listener with the item's id.
 */
public class MenuItemActionListener implements View.OnClickListener {
    public final MenuView menuView;
    public final MenuEntry item;

    public MenuItemActionListener(MenuView menuView, MenuEntry item) {
        this.menuView = menuView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        menuView.notifyMenuItemClick(item.menuId, item, view);
    }
}
