/*
 * Dialog button listener that removes the current inventory item: it shows loading, then asks the
 * props service to take the holder's inventory off sale, with a RemoveItemCallback on the same
 * context.
 */
package unnamed;

import android.content.DialogInterface;

public class DeleteInventoryListener implements DialogInterface.OnClickListener {

    public final ProductActionListener host;

    public DeleteInventoryListener(ProductActionListener h) {
        this.host = h;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiUtils.showLoadingDefault(MyInventoryAdapter.getContext(host.ownerHolder.owner));
        ServiceLocator.getService(PropsService.class).saleOffInventory(MyInventoryAdapter.getContext(host.ownerHolder.owner), MyInventoryAdapter.ItemHolder.getInventory(host.ownerHolder).getInventoryID(), new RemoveItemCallback(this, MyInventoryAdapter.getContext(host.ownerHolder.owner)));
    }

}
