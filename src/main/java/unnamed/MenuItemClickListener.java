package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.popup.ListMenuPopup;

public class MenuItemClickListener implements OnItemClickListener {
    public final ListMenuPopup popup;

    public MenuItemClickListener(ListMenuPopup popup) {
        this.popup = popup;
    }

    /**
     * The selection is stored before the listener runs, so the listener and the adapter refresh
     * both see the new item.
     */
    @Override
    public void onItemClick(ListItem listItem, View view, int position) {
        ListMenuPopup.setSelectedItem(popup, (MenuEntry) listItem.getData());
        if (ListMenuPopup.getItemListener(popup) != null) {
            ListMenuPopup.getItemListener(popup).onMenuItemClick(ListMenuPopup.getCurrentItem(popup).menuId,
                    ListMenuPopup.getSelectedItem(popup), view);
        }
        ListMenuPopup.getAdapter(popup).notifyDataSetChanged();
        popup.dismiss();
    }
}
