package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.popup.MenuDialogPopup;

/**
 * A tapped entry becomes the selection, is reported to the menu listener with the popup's own
 * menu id, and closes the dialog.
 */
public class DialogItemClickListener implements OnItemClickListener {
    public final MenuDialogPopup popup;

    public DialogItemClickListener(MenuDialogPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        popup.selectedItem = (MenuEntry) item;
        if (popup.itemListener != null && popup.currentItem != null) {
            popup.itemListener.onMenuItemClick(popup.currentItem.menuId, popup.selectedItem, view);
        }
        popup.dismiss();
    }
}
