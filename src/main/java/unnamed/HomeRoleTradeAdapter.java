/*
 * Binds a home-page trade card that shows up to five inventory entries taken from the record's
 * nested trade info. The first three entries go into the hot_game slots, and the fourth and fifth
 * go into the left and right layouts. Each bind first hides all five slots and then shows one slot
 * per entry, so a recycled card never keeps entries from an earlier record. Each filled slot gets
 * an InventItemClickListener that carries its slot index, and trackResourceState maps indices 0 to
 * 4 to click events. The card also shows the total order count and sizes its label to the content
 * before giving it a background.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.HomeTradeInfo;
import com.fenrelor.syb.model.InventInfo;

public class HomeRoleTradeAdapter extends BaseRecyclerAdapter<HomeRoleTradeInfo, HomeRoleTradeAdapter.TraderViewHolder> {

    /**
     * Used to load the icons and fetch the label drawable. getActivity exposes it to code that
     * holds only the adapter.
     */
    public Activity activity;
    public HomeRoleTradeInfo tradeInfo;

    public HomeRoleTradeAdapter(Activity activity) {
        this.activity = activity;
    }

    public static Activity getActivity(HomeRoleTradeAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Static form of trackResourceState, for callers that only have an adapter reference.
     */
    public static void trackResourceState(HomeRoleTradeAdapter adapter, int position) {
        adapter.trackResourceState(position);
    }

    @NonNull
    @Override
    public TraderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new TraderViewHolder(inflater.inflate(R.layout.home_trader_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TraderViewHolder traderViewHolder, @NonNull HomeRoleTradeInfo homeRoleTradeInfo) {
        // Every bind fills the card again, including a rebind of the same instance.
        // This is stored before the validity check below, so it may also hold an invalid object.
        tradeInfo = homeRoleTradeInfo;
        // Hiding every slot first is needed because slots are only shown for indices that exist.
        // For example, a list of two leaves slots 2 to 4 hidden.
        for (int slotId : new int[]{R.id.hot_game_0, R.id.hot_game_1, R.id.hot_game_2, R.id.left_layout, R.id.right_layout}) {
            traderViewHolder.getView(slotId).setVisibility(View.GONE);
        }
        // When any link in this chain is null, or the list is empty, the card keeps all slots
        // hidden. The more button, the total and the label then stay as a previous bind left them.
        if (homeRoleTradeInfo == null || homeRoleTradeInfo.getGameItemInfo() == null || homeRoleTradeInfo.getGameItemInfo().getHomeTradeInfo() == null || CollectionUtil.isEmpty(homeRoleTradeInfo.getGameItemInfo().getHomeTradeInfo().getInventlist())) {
            return;
        }

        HomeTradeInfo homeTradeInfo = homeRoleTradeInfo.getGameItemInfo().getHomeTradeInfo();

        // At most five entries are bound, because the break at index 4 ends the loop. For example,
        // a list of seven fills five slots and ignores the last two.
        for (int i = 0; i < homeTradeInfo.getInventlist().size(); i++) {
            InventInfo inventInfo = homeTradeInfo.getInventlist().get(i);
            if (i == 0) {
                traderViewHolder.getView(R.id.hot_game_0).setVisibility(View.VISIBLE);
                bindInventItem(traderViewHolder.getView(R.id.hot_game_0),
                        (SimpleDraweeView) traderViewHolder.getView(R.id.game_icon_0),
                        (TextView) traderViewHolder.getView(R.id.game_name_0),
                        (TextView) traderViewHolder.getView(R.id.game_trader_0),
                        inventInfo, i);
            } else if (i == 1) {
                traderViewHolder.getView(R.id.hot_game_1).setVisibility(View.VISIBLE);
                bindInventItem(traderViewHolder.getView(R.id.hot_game_1),
                        (SimpleDraweeView) traderViewHolder.getView(R.id.game_icon_1),
                        (TextView) traderViewHolder.getView(R.id.game_name_1),
                        (TextView) traderViewHolder.getView(R.id.game_trader_1),
                        inventInfo, i);
            } else if (i == 2) {
                traderViewHolder.getView(R.id.hot_game_2).setVisibility(View.VISIBLE);
                bindInventItem(traderViewHolder.getView(R.id.hot_game_2),
                        (SimpleDraweeView) traderViewHolder.getView(R.id.game_icon_2),
                        (TextView) traderViewHolder.getView(R.id.game_name_2),
                        (TextView) traderViewHolder.getView(R.id.game_trader_2),
                        inventInfo, i);
            } else if (i == 3) {
                traderViewHolder.getView(R.id.left_layout).setVisibility(View.VISIBLE);
                bindInventItem(traderViewHolder.getView(R.id.left_layout),
                        (SimpleDraweeView) traderViewHolder.getView(R.id.game_icon_left),
                        (TextView) traderViewHolder.getView(R.id.game_name_left),
                        (TextView) traderViewHolder.getView(R.id.total_trade_left),
                        inventInfo, i);
            } else if (i == 4) {
                traderViewHolder.getView(R.id.right_layout).setVisibility(View.VISIBLE);
                bindInventItem(traderViewHolder.getView(R.id.right_layout),
                        (SimpleDraweeView) traderViewHolder.getView(R.id.game_icon_right),
                        (TextView) traderViewHolder.getView(R.id.game_name_right),
                        (TextView) traderViewHolder.getView(R.id.total_trade_right),
                        inventInfo, i);
                break;
            }
        }

        traderViewHolder.getView(R.id.item_more).setOnClickListener(new MoreTradeClickListener(this));
        // The order count from the nested game item is shown as plain digits.
        traderViewHolder.traderTotal.setText(String.valueOf(homeRoleTradeInfo.getGameItemInfo().getOrders()));
        // The background is cleared before measuring, so the measured size reflects only the
        // label's content and not the drawable's own minimum size. The drawable is put back once
        // the size is fixed.
        traderViewHolder.getView(R.id.item_label).setBackground(null);
        // UNSPECIFIED specs let the label report its natural width and height.
        traderViewHolder.getView(R.id.item_label).measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The measured size is written into the label's existing layout params, which pins the
        // label to that size.
        ViewGroup.LayoutParams params = traderViewHolder.getView(R.id.item_label).getLayoutParams();
        params.width = traderViewHolder.getView(R.id.item_label).getMeasuredWidth();
        params.height = traderViewHolder.getView(R.id.item_label).getMeasuredHeight();
        traderViewHolder.getView(R.id.item_label).setBackground(activity.getResources().getDrawable(R.drawable.trade_num));
    }

    /**
     * If inventInfo is null, the slot stays visible (it was shown before this call) but is not
     * filled and gets no new click listener.
     */
    public final void bindInventItem(View parent, SimpleDraweeView gameIcon, TextView gameName, TextView tradeCount,
                                             InventInfo inventInfo, int adapterPosition) {
        if (inventInfo == null) {
            return;
        }
        ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, inventInfo.getIconUrl(), gameIcon);
        gameName.setText(inventInfo.getGameName());
        // Shows the fixed prefix followed by the count; for example, 12 becomes "成交12".
        tradeCount.setText("成交" + String.valueOf(inventInfo.getTradeCount()));
        // adapterPosition here is the slot index 0 to 4 from the bind loop, not the RecyclerView
        // position.
        parent.setOnClickListener(new InventItemClickListener(this, adapterPosition, inventInfo));
    }

    /**
     * Only indices 0 to 4 log an event; any other index returns without logging. For example,
     * index 2 logs the State03 event.
     */
    public final void trackResourceState(int position) {
        String event;
        if (position == 0) {
            event = "Game_Main_Trade_Resource_State01_Click";
        } else if (position == 1) {
            event = "Game_Main_Trade_Resource_State02_Click";
        } else if (position == 2) {
            event = "Game_Main_Trade_Resource_State03_Click";
        } else if (position == 3) {
            event = "Game_Main_Trade_Resource_State04_Click";
        } else if (position == 4) {
            event = "Game_Main_Trade_Resource_State05_Click";
        } else {
            return;
        }
        LogFacade.logEvent("Game_Main_Page", event);
    }

    /**
     * Looks up the total-orders text view once, when the holder is created, so each bind can reuse
     * it.
     */
    class TraderViewHolder extends BaseViewHolder {

        public TextView traderTotal;

        public TraderViewHolder(View itemView) {
            super(itemView);
            traderTotal = itemView.findViewById(R.id.trader_total);
        }

    }
}
