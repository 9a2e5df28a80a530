/*
 * Handles a click on a popup menu row: it records the selection, notifies the popup's listener,
 * redraws the list and closes the popup.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.popup.ListMenuPopup;

public class MenuItemClickListener implements OnItemClickListener {
    public final ListMenuPopup popup;

    public MenuItemClickListener(ListMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The item must be a MenuEntry or the cast throws.
        popup.selectedItem = (MenuEntry) item;
        if (popup.itemListener != null) {
            // The listener receives the current item's menuId together with the newly chosen
            // entry.
            popup.itemListener.onMenuItemClick(popup.currentItem.menuId,
                    popup.selectedItem, view);
        }
        // The adapter is redrawn before dismissing so the new selection is reflected.
        popup.adapter.notifyDataSetChanged();
        popup.dismiss();
    }
}
