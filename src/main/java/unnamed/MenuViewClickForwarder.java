package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

public class MenuViewClickForwarder implements MenuView.OnMenuItemClickListener {

  public final MenuView menuView;

  public MenuViewClickForwarder(MenuView menuView) {
    this.menuView = menuView;
  }

  /**
   * Every click goes to the static MenuView handler, with the wrapped menu view first.
   */
  @Override public void onMenuItemClick(int index, MenuEntry menuEntry, View view) {
    MenuView.notifyMenuItemClick(menuView, index, menuEntry, view);
  }
}
