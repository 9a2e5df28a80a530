package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

public class MenuViewClickForwarder implements MenuView.OnMenuItemClickListener {

  public final MenuView menuView;

  public MenuViewClickForwarder(MenuView menuView) {
    this.menuView = menuView;
  }

  /**
   * Every click goes to the wrapped menu view's own listener.
   */
  @Override public void onMenuItemClick(int index, MenuEntry menuEntry, View view) {
    menuView.notifyMenuItemClick(index, menuEntry, view);
  }
}
