package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * A row of "my goods": bought (type 1) or sold (type 0) accounts with their state. A tap on a
 * bought account opens its order detail; on a sold one, the goods' detail page. The user's own
 * goods on sale offer 改价/修改商品信息/下架 (ProductActionListener); goods under review can be taken
 * off at once (SaleOffClickListener).
 */
public class MyInventoryAdapter extends BaseRecyclerAdapter<TradeGameInfo, MyInventoryAdapter.ItemHolder> implements View.OnClickListener {

    /**
     * The list that shows the rows, told when it should reload.
     */
    public interface Callback {
        void onRefresh();
    }

    public final FragmentActivity activity;
    public final int type;
    public final int status;
    public final boolean isSelf;
    public Callback refreshListener;

    public MyInventoryAdapter(FragmentActivity activity, int type, int status, boolean isSelf) {
        this.activity = activity;
        this.type = type;
        this.status = status;
        this.isSelf = isSelf;
    }

    public void setCallback(Callback callback) {
        this.refreshListener = callback;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ItemHolder(this, inflater.inflate(R.layout.item_new_trade, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, @NonNull TradeGameInfo data) {
        holder.info = data;
        holder.setVisible(R.id.head, false);
        holder.setVisible(R.id.sort_way, false);
        // The seller's own goods: on sale (2, 4) a sheet of actions, under review (1) 下架.
        boolean onSale = data.status == 2 || data.status == 4;
        holder.setVisible(R.id.to_more, type == 0 && isSelf && (onSale || data.status == 1));
        holder.setText(R.id.to_more, onSale ? "更多" : "下架");
        holder.setOnClickListener(R.id.to_more, holder);
        holder.setText(R.id.title, data.getTitle());
        // The state leads the description, e.g. "出售中 · ...".
        String state = data.getStatusFriendly();
        holder.setText(R.id.desc, state.isEmpty() ? data.getDesc() : state + " · " + data.getDesc());
        holder.setText(R.id.game_name_label, data.getGameName());
        holder.setText(R.id.price, "￥" + StringUtils2.formatMoney((long) data.getPrice()));
        if (data.getMateriales() != null && !data.getMateriales().isEmpty()) {
            ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(activity,
                    data.getMateriales().get(0).getPicURL(), (SimpleDraweeView) holder.getView(R.id.cover));
        }
        holder.setTag(R.id.item, data);
        holder.setOnClickListener(R.id.item, this);
    }

    @Override
    public void onClick(View v) {
        TradeGameInfo data = (TradeGameInfo) v.getTag();
        if (type == 1) {
            NavigationUtil.getInstance().toOrderDetail(activity, data.getInventoryID());
        } else {
            NavigationUtil.getInstance().toProductDetailActivity(activity, String.valueOf(data.getInventoryID()), data.getGameID());
        }
    }

    public static FragmentActivity getContext(MyInventoryAdapter adapter) {
        return adapter.activity;
    }

    /**
     * 改价 is confirmed with the SMS code sent to the seller's phone (/trade/update_price).
     */
    public static void submitPrice(MyInventoryAdapter adapter, int price, String inventoryID) {
        DialogBuilder3.showVerifyCodeDialog(adapter.activity, "请输入验证码确认", "phoneVerify",
                new VerifyCodeCallback2(adapter, price, inventoryID));
    }

    /**
     * One row; its action button opens the sheet of 改价/修改商品信息/下架, or asks before 下架.
     */
    public static class ItemHolder extends BaseViewHolder implements View.OnClickListener {
        public final MyInventoryAdapter owner;
        public TradeGameInfo info;

        public ItemHolder(MyInventoryAdapter owner, View itemView) {
            super(itemView);
            this.owner = owner;
        }

        public static TradeGameInfo getTradeGameInfo(ItemHolder holder) {
            return holder.info;
        }

        public static TradeGameInfo getInventory(ItemHolder holder) {
            return holder.info;
        }

        @Override
        public void onClick(View v) {
            if (info.status == 2 || info.status == 4) {
                SheetStyleDialogFragment sheet = new SheetStyleDialogFragment();
                Bundle args = new Bundle();
                args.putStringArray("sheet_content_array", new String[]{"改价", "修改商品信息", "下架"});
                sheet.setArguments(args);
                // The price is kept in fen; the seller edits it in yuan.
                sheet.setItemClickListener(new ProductActionListener(this, String.valueOf(info.price / 100), info.inventoryID));
                sheet.show(owner.activity.getSupportFragmentManager(), null);
            } else {
                DialogBuilder3.createConfirmDialog(owner.activity, "确定下架商品吗？")
                        .setPositiveButton("下架", new SaleOffClickListener(this)).show();
            }
        }
    }
}
