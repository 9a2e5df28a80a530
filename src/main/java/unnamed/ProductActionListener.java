/*
 * Handles the option chosen from a product's action menu in the inventory list by matching the
 * result text. Change price opens a price input dialog prefilled with the current price. Editing
 * the product info asks for confirmation, since edits are sent for review again. Taking the
 * product off sale also asks for confirmation first. Each dialog's buttons get listeners that hold
 * this object.
 */
package unnamed;

public class ProductActionListener implements OnResultListener {
    public final String price;
    public final Integer count;
    public final MyInventoryAdapter.ItemHolder ownerHolder;

    public ProductActionListener(MyInventoryAdapter.ItemHolder ownerHolder, String price, Integer count) {
        this.ownerHolder = ownerHolder;
        this.price = price;
        this.count = count;
    }

    @Override
    public void onResult(int requestCode, String result) {
        // Any other result text is ignored.
        if ("改价".equals(result)) {
            DialogBuilder3.createInputDialog(MyInventoryAdapter.getContext(ownerHolder.owner), "请输入价格（元）", price, "请输入价格信息", 1,
                    5, 2, "取消", "确认", new SellPriceInputListener(this)).show();
        } else if ("修改商品信息".equals(result)) {
            DialogBuilder builder = DialogBuilder3.createConfirmDialog(MyInventoryAdapter.getContext(ownerHolder.owner), "修改信息将会重新进行审核，需要修改吗？");
            builder.setPositiveButton("修改", new AccountConfirmClickListener(this));
            builder.setNegativeButton("暂不修改", new DialogDismissListener2(this)).show();
        } else if ("下架".equals(result)) {
            DialogBuilder builder = DialogBuilder3.createConfirmDialog(MyInventoryAdapter.getContext(ownerHolder.owner), "确定下架商品吗？");
            builder.setPositiveButton("下架", new DeleteInventoryListener(this));
            builder.setNegativeButton("暂不下架", new DismissDialogClickListener(this)).show();
        }
    }
}
