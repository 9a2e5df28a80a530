package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

/**
 * Click on a menu item with sub-items: prepares the popup under the item and shows it.
 */
public class MenuItemPopupListener implements View.OnClickListener {
    public final MenuView menuView;
    public final MenuEntry item;

    public MenuItemPopupListener(MenuView menuView, MenuEntry item) {
        this.menuView = menuView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        menuView.showPopup(item, view);
        menuView.popup.show();
    }
}
