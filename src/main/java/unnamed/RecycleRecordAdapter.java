/*
 * Lists recycle records and fills each row with game name, account name, icon, price and a status
 * that decides whether a redeem action appears. The redeem tap goes to RecycleRecordClickListener.
 * The static methods that take an adapter give code holding only the adapter reference access to
 * its context, its refresh listener and its three dialogs. These are a deduction confirmation, an
 * insufficient-balance prompt offering a recharge, and a verification-code input.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.RecycleRecordInfo;

import org.jetbrains.annotations.NotNull;

public final class RecycleRecordAdapter extends BaseRecyclerAdapter<RecycleRecordInfo, BaseViewHolder> {

    /**
     * Used for image loading and as the owner of every dialog.
     */
    public final FragmentActivity context;

    /**
     * Null until setRefreshListener is called; getOnRefreshListener returns whatever is stored.
     */
    public RefreshListener onRefreshListener;

    // Static accessors for the adapter's members.
    public static final FragmentActivity getContext(RecycleRecordAdapter adapter) {
        return adapter.context;
    }

    public static final RefreshListener getOnRefreshListener(RecycleRecordAdapter adapter) {
        return adapter.onRefreshListener;
    }

    public static final void showInsufficientBalanceDialog(RecycleRecordAdapter adapter) {
        adapter.showInsufficientBalanceDialog();
    }

    public static final void showRedeemConfirmDialog(RecycleRecordAdapter adapter, RecycleRecordInfo info) {
        adapter.showRedeemConfirmDialog(info);
    }

    public static final void redeemWithVerifyCode(RecycleRecordAdapter adapter, RecycleRecordInfo info) {
        adapter.redeemWithVerifyCode(info);
    }

    /**
     * Kotlin's parameter check throws on null before the field changes.
     */
    public final void setRefreshListener(@NotNull RefreshListener onRefreshListener) {
        Intrinsics.checkParameterIsNotNull(onRefreshListener, "onRefreshListener");
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
        // parent still supplies the layout params.
        return new BaseViewHolder(inflater.inflate(R.layout.item_recycle_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, @NotNull final RecycleRecordInfo item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Name, account, icon and price ids come from com.fenrelor.ttwj.R, while the status and
        // redeem ids come from com.fenrelor.syb.R. The layout must therefore contain ids from both
        // packages.
        holder.setText(com.fenrelor.ttwj.R.id.game_name, item.getGameName());
        holder.setText(com.fenrelor.ttwj.R.id.account_name, item.getChildUserName());
        ServiceLocator.get(ImageLoader.class).loadGameIcon(this.context, item.getGameIcon(), (SimpleDraweeView)holder.getView(com.fenrelor.ttwj.R.id.game_icon));
        StringBuilder text = new StringBuilder();
        // The price text is a fixed leading character, a space, and StringUtils2.formatMoney of
        // the price.
        holder.setText(com.fenrelor.ttwj.R.id.account_value, text.append((char)65509).append(" ").append(StringUtils2.formatMoney(item.getPrice())).toString());
        // Status 2 with a positive redeem time shows "可赎回", the redeem group, a deadline
        // "<time>前可赎回" and a click handler. Status 2 with a time of 0 or less shows "回收成功" and
        // hides the group, and status 3 shows "赎回成功" and hides it. Any other status sets neither
        // view, so a reused row keeps what it last showed.
        switch(item.getStatus()) {
            case 2:
                if (item.getRedeemTime() > 0L) {
                    holder.setText(R.id.account_status, "可赎回");
                    holder.setVisible(R.id.group_redeem, true);
                    text = new StringBuilder();
                    holder.setText(R.id.res_time, text.append(TimeUtil.formatTime(item.getRedeemTime())).append("前可赎回").toString());
                    // A new listener is created on each bind and captures the current item, so a
                    // reused row acts on the record it now shows.
                    holder.setOnClickListener(R.id.res_tv_redeem, new RecycleRecordClickListener(this, item));
                } else {
                    holder.setText(R.id.account_status, "回收成功");
                    holder.setVisible(R.id.group_redeem, false);
                }
                break;
            case 3:
                holder.setText(R.id.account_status, "赎回成功");
                holder.setVisible(R.id.group_redeem, false);

        }

    }

    public final void showRedeemConfirmDialog(final RecycleRecordInfo item) {
        // The message quotes the child account name. The "赎回" button hands the item to
        // RecycleDepositConfirmListener, while "取消" gets no listener.
        DialogBuilder3.createDialog(this.context, null,
                (new StringBuilder()).append("将扣除回收价格的平台币\n是否赎回\"").append(item.getChildUserName()).append('\"').toString(), "取消",
                null, "赎回", new RecycleDepositConfirmListener(this, item))
                .show();
    }

    public final void showInsufficientBalanceDialog() {
        // "知道了" gets no listener, and "去充值" runs BalanceConfirmRunnable with this adapter.
        DialogBuilder3.createDialog(this.context, null, "钱包余额不足\n充值再进行赎回", "知道了", null, "去充值", new BalanceConfirmRunnable(this)).show();
    }

    public final void redeemWithVerifyCode(RecycleRecordInfo info) {
        // The entered value goes to VerifyCodeConfirmListener together with the record.
        DialogBuilder3.showInputDialog(this.context, "请输入验证码确认", "backBack", new VerifyCodeConfirmListener(this, info));
    }

    public RecycleRecordAdapter(@NotNull FragmentActivity context) {
            super();
            Intrinsics.checkParameterIsNotNull(context, "context");

            this.context =  context;

    }

    /**
     * Single-method callback held in onRefreshListener and handed out through
     * getOnRefreshListener.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
