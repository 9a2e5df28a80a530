/*
 * Handles a dialog button click by copying the trade game info of the owning listener's item
 * holder into a new TradeItem. It then opens the account base-info step with that item and the
 * same info's child user id.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

// ======================================================================
// 确认后跳转到账号基本信息填写页

public class AccountConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * 所属外部类
     */
    public final ProductActionListener owner;

    public AccountConfirmClickListener(ProductActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        TradeItem tradeItem = new TradeItem();

        // The holder's trade game info is read twice, once to fill the item and once for the child
        // user id, so both reads must return the same object for the two values to match.
        tradeItem.copyDataFromTradeGameInfo(MyInventoryAdapter.ItemHolder.getTradeGameInfo(owner.ownerHolder));
        NavigationUtil.getInstance().toAccountBaseInfoStep(MyInventoryAdapter.getContext(owner.ownerHolder.owner), tradeItem, MyInventoryAdapter.ItemHolder.getTradeGameInfo(owner.ownerHolder).getChildUserID());
    }
}
