/*
 * Binds trade listing rows and handles their clicks. The first record of a list carries the
 * header: it shows the title and, when sorting is enabled, binds the shared SortMenu to that row's
 * sort button. The adapter itself is the click listener for both the row and its more button, and
 * it reads the record back from the view tag to open either the product detail or the game's
 * inventory list. titleShown is set once a first record is bound and from then on controls divider
 * visibility for the rows that follow.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class TradeGameAdapter extends BaseRecyclerAdapter<TradeGameInfo, BaseViewHolder> implements View.OnClickListener {

    public FragmentActivity activity;
    public TradeTab tabType;
    /**
     * Set to true on the first header bind and never reset here. Rows bound before any header
     * therefore hide the divider, and every row bound after it shows one.
     */
    public boolean titleShown = false;
    public boolean sortable;
    /**
     * Only the six-argument constructor creates it. With the two-argument constructor it stays
     * null and sortable stays false, so the bind never uses it.
     */
    public SortMenu sortPopup;
    public boolean showDivider = true;
    /**
     * 0 keeps the layout's price colour; only a non-zero value is applied.
     */
    public int priceColor;
    public SortMenu.OnSortChangedListener sortListener;

    public TradeGameAdapter(FragmentActivity activity, TradeTab tabType, boolean sortable, SortMenu.OnSortChangedListener sortListener, boolean showDivider, int priceColor) {
        this.activity = activity;
        this.tabType = tabType;
        this.sortable = sortable;
        this.sortListener = sortListener;
        this.sortPopup = new SortMenu(activity, null, null);
        this.showDivider = showDivider;
        this.priceColor = priceColor;
    }

    /**
     * Leaves the defaults in place: no sorting, no sort menu, the divider shown, and the layout's
     * price colour.
     */
    public TradeGameAdapter(FragmentActivity activity, TradeTab tabType) {
        this.activity = activity;
        this.tabType = tabType;
    }

    public static TradeTab getTabType(TradeGameAdapter adapter) {
        return adapter.tabType;
    }

    public static void trackOrderSelect(TradeGameAdapter adapter) {
        adapter.trackOrderSelect();
    }

    public final void trackOrderSelect() {
        LogFacade.logEvent("Trade_Main_Page", "Trade_Lilaccount_List_Order_Select_Click");
    }

    @Override
    public void onClick(View v) {
        // Both click targets get their tag in onBindViewHolder, so a click sees the record of the
        // row as it is currently bound.
        TradeGameInfo tradeGameInfo = (TradeGameInfo) v.getTag();
        switch (v.getId()) {
            case R.id.item: {
                trackMerchandiseClick();
                NavigationUtil.getInstance().toProductDetailActivity(activity, String.valueOf(tradeGameInfo.getInventoryID()), tradeGameInfo.getGameID());
                break;
            }
            case R.id.to_more: {
                NavigationUtil.getInstance().toSingleInventoryList(activity, tradeGameInfo.getGameName(), tradeGameInfo.getGameID());
                break;
            }
        }
    }

    public final void trackMerchandiseClick() {
        // Logs only for the home tab; clicks on other tabs or with a null tab navigate without
        // logging.
        if (tabType != null && tabType == TradeTab.Trade_home_tab) {
            LogFacade.logEvent("Trade_Main_Page", "Trade_Merchandise_Click");
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new BaseViewHolder(layoutInflater.inflate(R.layout.item_new_trade, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull TradeGameInfo data) {
        holder.setVisible(R.id.head, data.isFirst());
        holder.setVisible(R.id.sort_way, sortable && data.isFirst());
        if (sortable && data.isFirst()) {
            sortPopup.bind((TextView) holder.getView(R.id.sort_way), new SortViewListener(this));
            // The current key is passed back in after binding, so the newly bound sort view is set
            // up with the key already chosen.
            sortPopup.setSortKey(sortPopup.getSortKey());
            sortPopup.setListener(sortListener);
        }

        if (data.isFirst()) {
            titleShown = true;
            // This is the default header title. A record with its own container title replaces it
            // a few lines below.
            holder.setText(R.id.tv_container_title, "商品在售");
        }

        // With 0, nothing is set, so a recycled row keeps whatever price colour it already had.
        if (priceColor != 0) {
            holder.setTextColor(R.id.price, priceColor);
        }
        holder.setOnClickListener(R.id.item, this);
        holder.setTag(R.id.item, data);
        holder.setTag(R.id.to_more, data);
        holder.setOnClickListener(R.id.to_more, this);
        holder.setVisible(R.id.to_more, data.isShouldShowMore());
        holder.setVisible(R.id.divider, titleShown);

        if (!TextUtils.isEmpty(data.getContainerTitle())) {
            holder.setText(R.id.tv_container_title, data.getContainerTitle());
        }
        if (data.getMateriales() != null && !data.getMateriales().isEmpty()) {
            // Only the first material's picture is used as the cover. When there are no materials,
            // the cover keeps whatever a recycled view last showed.
            ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(activity, data.getMateriales().get(0).getPicURL(), (SimpleDraweeView) holder.getView(R.id.cover));
        }
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.desc, data.getDesc());
        holder.setText(R.id.game_name_label, data.getGameName());
        // The price is cast to long before formatMoney and then given the yuan sign as a prefix.
        holder.setText(R.id.price, "￥" + StringUtils2.formatMoney((long) data.getPrice()));
        holder.setVisible(R.id.divider_head, showDivider);
    }

    public SortMenu getSortPopup() {
        return sortPopup;
    }
}
