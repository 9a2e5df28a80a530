/*
 * Response handler for deleting an inventory item. On success it removes the row at the owning
 * view holder's current position from the list adapter and refreshes the list. On error it only
 * dismisses loading.
 */
package unnamed;

import android.content.Context;

public class RemoveItemCallback extends ResponseCallback {
    public final DeleteInventoryListener owner;

    public RemoveItemCallback(DeleteInventoryListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSpecial(int ret, String msg, Object... objs) {
        UiUtils.dismissLoading();
    }

    @Override
    public void onSuccess(int ret, String msg, Object... objs) {
        // The adapter is reached through the listener's host, its owning holder and the holder's
        // owner list. The cast requires that list's adapter to be a ListAdapter.
        ListAdapter adapter = (ListAdapter) owner.host.ownerHolder.owner.getAdapter();
        int pos = owner.host.ownerHolder.getAdapterPosition();
        // A position of -1 skips the removal, so nothing is dropped when the holder has no current
        // position.
        if (pos != -1) {
            adapter.getDataList().remove(pos);
            adapter.notifyDataSetChanged();
        }
        // Loading is dismissed whether or not a row was removed.
        UiUtils.dismissLoading();
    }

    @Override
    public boolean hasSpecialCase(int ret) {
        return true;
    }
}
