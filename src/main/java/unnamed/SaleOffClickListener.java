package unnamed;

import android.content.DialogInterface;

public class SaleOffClickListener implements DialogInterface.OnClickListener{
    public final InventoryAdapter.InventoryHolder item;

    public SaleOffClickListener(InventoryAdapter.InventoryHolder item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading indicator is shown before the request, so it covers the whole sale-off call.
        // The callback receives this listener and the same context.
        UiUtils.showLoadingDefault(InventoryAdapter.getContext(item.outer));
        ServiceLocator.getService(PropsService.class).saleOffInventory(InventoryAdapter.getContext(item.outer), InventoryAdapter.InventoryHolder.getInventory(item).getInventoryID(), new ItemRemoveCallback(this, InventoryAdapter.getContext(item.outer)));
    }
}
