/*
 * Dialog button handler that takes an inventory item off sale. Any button shows the default
 * loading indicator, then asks PropsService to sale-off the item's inventory ID, with an
 * ItemRemoveCallback built from this handler and the owning adapter's context receiving the
 * result.
 */
package unnamed;

import android.content.DialogInterface;

public class SaleOffClickListener implements DialogInterface.OnClickListener{
    public final MyInventoryAdapter.ItemHolder item;

    public SaleOffClickListener(MyInventoryAdapter.ItemHolder item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiUtils.showLoadingDefault(MyInventoryAdapter.getContext(item.owner));
        ServiceLocator.getService(PropsService.class).saleOffInventory(MyInventoryAdapter.getContext(item.owner), MyInventoryAdapter.ItemHolder.getInventory(item).getInventoryID(), new ItemRemoveCallback(this, MyInventoryAdapter.getContext(item.owner)));
    }
}
