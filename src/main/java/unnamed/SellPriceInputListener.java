/*
 * Validates a new sell price entered in a dialog and, if accepted, submits it with the item's
 * count through the inventory adapter.
 */
package unnamed;

public class SellPriceInputListener implements FeedbackCallback {

    public final ProductActionListener owner;

    public SellPriceInputListener(ProductActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEditCompleted(String dialogId, String price) {
        int priceIntValue = Integer.parseInt(price);
        // Values of 5 or below are rejected with a toast.
        if (priceIntValue <= 5) {
            UiUtils.showToast(MyInventoryAdapter.getContext(owner.ownerHolder.owner), "卖出价格不能小于5元，请重新输入");
            return;
        }

        // If the current price cannot be parsed, the same-price check is skipped and the new price
        // is submitted.
        try {
            if (Integer.parseInt(owner.price) == priceIntValue) {
                UiUtils.showToast(MyInventoryAdapter.getContext(owner.ownerHolder.owner), "不能输入相同的价格");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        MyInventoryAdapter.submitPrice(owner.ownerHolder.owner, priceIntValue, owner.count + "");
    }
}
