/*
 * Child accounts are shown as rows, with one selection held in selectedAccount. The selection is
 * set lazily while binding and then replaced by taps. Rows match the selection by child user id. A
 * tap stores the tapped account from the view's tag and redraws every row, so the old row loses
 * its mark and regains a listener.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeChildAccountInfo;

/**
 * The child accounts of one game, one of which is chosen for selling (toWhere 1) or recycling
 * (toWhere 3). The first account is chosen until another is tapped; frozen accounts cannot be
 * chosen.
 */
public class ChildAccountSelectAdapter extends BaseRecyclerAdapter<TradeChildAccountInfo.ChildAccount, BaseViewHolder>
        implements View.OnClickListener {

    public final Context context;
    public final int toWhere;
    /**
     * The field is null until a non-frozen row is bound or a row is tapped.
     */
    public TradeChildAccountInfo.ChildAccount selectedAccount;

    public ChildAccountSelectAdapter(Context context, int toWhere) {
        this.context = context;
        this.toWhere = toWhere;
    }

    public TradeChildAccountInfo.ChildAccount getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * 0 when no account is chosen.
     */
    public int getSelectedChildUserId() {
        // The selection is null before any non-frozen row has been bound, so 0 stands for "none".
        return selectedAccount == null ? 0 : selectedAccount.getChildUserID();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_child_account_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull TradeChildAccountInfo.ChildAccount item) {
        // The first non-frozen item bound becomes the selection. If item 0 is frozen and item 1 is
        // not, item 1 is chosen. If every item is frozen, the selection stays null.
        if (selectedAccount == null && !item.isTradeFrozen()) {
            selectedAccount = item;
        }
        // Matching by id rather than object identity keeps the selection across a reload with new
        // objects.
        boolean selected = selectedAccount != null && selectedAccount.getChildUserID() == item.getChildUserID();
        holder.setText(R.id.name, item.getChildUserName());
        holder.setSelected(R.id.use_child_account, selected);
        // The account is stored as the button's tag under R.id.identify, so onClick knows which
        // row was tapped.
        holder.setTag(R.id.use_child_account, R.id.identify, item);
        // A null listener is set explicitly, so a recycled view does not keep the listener of its
        // previous row. Selected or frozen rows cannot be tapped.
        holder.setOnClickListener(R.id.use_child_account, selected || item.isTradeFrozen() ? null : this);
    }

    @Override
    public void onClick(View v) {
        selectedAccount = (TradeChildAccountInfo.ChildAccount) v.getTag(R.id.identify);
        // A full redraw is needed because both the newly selected row and the previously selected
        // row change.
        getAdapter().notifyDataSetChanged();
    }
}
