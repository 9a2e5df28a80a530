/*
 * Contract for a popup menu placed against an anchor view, filled with a single entry or a list of
 * entries, and reporting clicks to a listener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

import java.util.List;

public interface MenuPopup {

    void setAnchor(View anchor);

    void setOnMenuItemClickListener(MenuView.OnMenuItemClickListener onMenuItemClickListener);

    void setItem(final MenuEntry item);

    void setItems(final List<MenuEntry> items);

    void show();

}
