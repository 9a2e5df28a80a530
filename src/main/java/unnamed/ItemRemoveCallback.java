package unnamed;

import android.content.Context;

public class ItemRemoveCallback extends ResponseCallback {
    public final SaleOffClickListener owner;

    public ItemRemoveCallback( SaleOffClickListener listener, Context context) {
        super((Context)context);
        this.owner = listener;
    }

    /**
     * On success, removes the row of the item taken off sale, then dismisses loading.
     */
    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        ListAdapter listAdapter = (ListAdapter) this.owner.item.owner.getAdapter();
        int position = this.owner.item.getAdapterPosition();
        // Position -1 means the holder is no longer bound to an item, so nothing is removed.
        if (position != -1) {
            listAdapter.getDataList().remove(position);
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
