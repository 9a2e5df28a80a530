package unnamed;

import android.content.DialogInterface;

/**
 * A choice in the sort dialog: a new order is shown in the bound label and reported to the
 * listener; choosing the current order only closes the dialog.
 */
public class SortSelectListener implements DialogInterface.OnClickListener {
    public final SortMenu menu;

    public SortSelectListener(SortMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String key = SortMenu.keyForIndex(menu, which);
        if (key.equals(SortMenu.getSortKey(menu))) {
            return;
        }
        menu.setSortKey(key);
        if (SortMenu.getListener(menu) != null) {
            SortMenu.getListener(menu).onSortChanged(key);
        }
    }
}
