/*
 * Handles the reply to a removal started from a SaleOffClickListener. On success it deletes the
 * clicked row's item from the adapter's data list and refreshes the list. Success and special
 * replies both dismiss the loading indicator, and hasSpecialCase returns true for every code.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class ItemRemoveCallback extends ResponseCallback {
    public final SaleOffClickListener owner;

    public ItemRemoveCallback( SaleOffClickListener listener, Context context) {
        super(context);
        this.owner = listener;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        ListAdapter listAdapter = (ListAdapter) this.owner.item.owner.getAdapter();
        int position = this.owner.item.getAdapterPosition();
        // A holder no longer bound to an item has no position, so nothing is removed.
        if (position != RecyclerView.NO_POSITION) {
            listAdapter.getDataList().remove(position);
            // A full refresh also rebinds the rows below, whose positions each shifted by one
            // after the removal.
            listAdapter.notifyDataSetChanged();
        }
        UiUtils.dismissLoading();
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
    }

    @Override
    public boolean hasSpecialCase(int i) {
        return true;
    }
}
