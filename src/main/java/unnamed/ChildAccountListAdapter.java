/*
 * Shows groups of child accounts as an outer list whose rows each hold a nested vertical list,
 * with one selected account shared by all the nested lists. Binding an outer row builds a fresh
 * inner adapter over that group's accounts. The inner adapter marks the row that matches
 * selectedAccount as selected and makes every other row clickable. A click stores the tapped
 * account as the selection and redraws that inner list. When nothing is selected yet, the first
 * account bound becomes the default selection.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ChildAccountInfoList;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;

import java.util.List;

public class ChildAccountListAdapter extends BaseRecyclerAdapter<ChildAccountInfoList, BaseViewHolder> {

    public Context context;

    /**
     * Shared by every inner adapter; it stays null until the first bind picks a default or a click
     * sets it.
     */
    public GameTaskChildAccountInfo selectedAccount;

    public ChildAccountListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获取选中的账号
     *
     * @return 游戏任务子账号
     */
    public GameTaskChildAccountInfo getSelectedAccount() {
        return selectedAccount;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_game_task_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, @NonNull ChildAccountInfoList item) {
        // A group with no accounts leaves the row's nested list unconfigured.
        if (CollectionUtil.isEmpty(item.getAccountInfos())) {
            return;
        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.list);
        // A new layout manager and adapter are built on every bind, so a recycled row shows only
        // the current group's accounts.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ChildAccountItemAdapter adapter = new ChildAccountItemAdapter(context, R.layout.item_child_account_list, item.getAccountInfos());
        recyclerView.setAdapter(adapter);
    }

    private class ChildAccountItemAdapter extends NailAdapterBase<GameTaskChildAccountInfo> implements View.OnClickListener {

        public ChildAccountItemAdapter(Context context, @LayoutRes int layoutResId, List<GameTaskChildAccountInfo> data) {
            super(context, layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, int position, GameTaskChildAccountInfo item) {
            // The account is stored under R.id.identify on the button, so onClick can tell which
            // account the tapped row holds.
            holder.setTag(R.id.use_child_account, R.id.identify, item);
            // The selected row gets no click listener, so tapping the current selection does
            // nothing; other rows get this adapter as listener.
            if (selectedAccount == null || item.getChildId() == selectedAccount.getChildId()) {
                if (selectedAccount == null) {
                    selectedAccount = item;
                }
                holder.setSelected(R.id.use_child_account, true);
                holder.setOnClickListener(R.id.use_child_account, null);
            } else {
                holder.setSelected(R.id.use_child_account, false);
                holder.setOnClickListener(R.id.use_child_account, this);
            }
            holder.setText(R.id.name, item.getChildName());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.use_child_account) {
                GameTaskChildAccountInfo accountInfo = (GameTaskChildAccountInfo) v.getTag(R.id.identify);
                selectedAccount = accountInfo;
                // Only this inner list is refreshed, so other groups' nested lists keep their old
                // highlight until they are rebound.
                notifyDataSetChanged();
            }
        }
    }
}
