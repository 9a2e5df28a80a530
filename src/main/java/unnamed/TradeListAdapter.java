/*
 * Holder adapter that lists trade inventory rows from a single TradeInfo, whose inventories are
 * the rows. The layout is fixed at construction: isFragment adds a header layout above the item
 * layout, and a non-zero selectedTextcolor switches the rows and the header to a
 * light-on-transparent colour scheme. bindItem fills each row from the TradeGameInfo at its
 * position and tags the item and more views with it. onClick handles both views, reads the tag
 * back and opens the product detail or the game's inventory list.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.roundview.RoundTextView;

public class TradeListAdapter extends BaseHolderAdapter<TradeInfo, BaseViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Becomes true once a row flagged first has been bound and is never reset, so the divider
     * shows on that row and on every row bound after it.
     */
    public boolean headerShown = false;
    /**
     * Colour int used for price text; 0, which the short constructor leaves, selects the default
     * scheme.
     */
    public int selectedTextcolor;
    public TradeTab tradeType;
    /**
     * Only the four-argument constructor sets this; it controls both the header layout and the
     * header styling.
     */
    public boolean isFragment;

    public TradeListAdapter(Context context, TradeTab tradeType) {
        // Item layout only, with no header; selectedTextcolor stays 0.
        super(buildLayout(false));
        this.context = context;
        this.tradeType = tradeType;
    }

    public TradeListAdapter(Context context, int selectedTextcolor, TradeTab tradeType, boolean isFragment) {
        super(buildLayout(isFragment));
        this.context = context;
        this.selectedTextcolor = selectedTextcolor;
        this.tradeType = tradeType;
        this.isFragment=isFragment;
    }

    /**
     * Runs inside the super call, before any field is set, so it receives isFragment as a
     * parameter and cannot read the field.
     */
    public static AdapterLayoutConfig buildLayout(boolean isFragment){
        AdapterLayoutConfig.Builder builder = new AdapterLayoutConfig.Builder();
        if(isFragment){
            builder.setHeaderLayout(R.layout.head_new_trade);
        }
        builder.setItemLayout(R.layout.item_new_trade);
        return builder.build();
    }


    @Override
    public void bindHeader(BaseViewHolder holder) {
        super.bindHeader(holder);
        // Header styling applies only in fragment mode: a non-zero selectedTextcolor gives white
        // total text on a transparent background, and 0 gives black text on white.
        if(isFragment) {
            if (selectedTextcolor != 0) {
                holder.setTextColor(com.fenrelor.ttwj.R.id.total, ResourceUtil.getColor(R.color.white));
                holder.itemView.setBackgroundColor(ResourceUtil.getColor(R.color.transparent));
            } else {
                holder.setTextColor(com.fenrelor.ttwj.R.id.total, ResourceUtil.getColor(R.color.black));
                holder.itemView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates the item layout without attaching it; the parent supplies only the layout
        // params.
        return new BaseViewHolder(inflater.inflate(R.layout.item_new_trade, parent, false));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final TradeInfo tradeInfo = getData();
        if (tradeInfo != null && tradeInfo.getInventories() != null) {
            // Elements are cast to TradeGameInfo; an element of any other type throws
            // ClassCastException.
            TradeGameInfo tradeGameInfo = (TradeGameInfo) tradeInfo.getInventories().get(position);
            // Light scheme for a non-zero colour: price in that colour, transparent row and item
            // backgrounds, a white title, and forty_white for the description, the label text and
            // the label stroke.
            if (selectedTextcolor != 0) {
                holder.setTextColor(com.fenrelor.ttwj.R.id.price, selectedTextcolor);
                // 0 is a fully transparent colour int.
                holder.itemView.setBackgroundColor(0);
                holder.setBackgroundColor(R.id.item, 0);
                holder.setTextColor(skin.support.R.id.title, ResourceUtil.getColor(R.color.white));
                int grayColor = ResourceUtil.getColor(R.color.forty_white);
                holder.setTextColor(R.id.desc, grayColor);

                RoundTextView label = (RoundTextView) holder.getView(R.id.game_name_label);
                label.getDelegate().setStrokeColor(grayColor);

                label.setTextColor(grayColor);
            }

            // The head section is visible only on the row flagged first, which also gets the
            // default container title and sets headerShown.
            holder.setVisible(R.id.head, tradeGameInfo.isFirst());
            if (tradeGameInfo.isFirst()) {
                headerShown = true;
                holder.setText(R.id.tv_container_title, "最新在售");
            }
            // Both clickable views carry the row's TradeGameInfo as their tag; onClick depends on
            // it to know which item was hit.
            holder.setOnClickListener(R.id.item, this);
            holder.setTag(R.id.item, tradeGameInfo);
            holder.setTag(R.id.to_more, tradeGameInfo);
            holder.setOnClickListener(R.id.to_more, this);
            holder.setVisible(R.id.to_more, tradeGameInfo.isShouldShowMore());
            holder.setVisible(com.fenrelor.ttwj.R.id.divider, headerShown);

            // A non-empty container title from the data replaces the default title set above.
            if (!TextUtils.isEmpty(tradeGameInfo.getContainerTitle())) {
                holder.setText(R.id.tv_container_title, tradeGameInfo.getContainerTitle());
            }

            // Only the first material's picture is loaded, and only when the list is non-empty;
            // otherwise the cover view is not touched.
            if (null != tradeGameInfo.getMateriales() && !tradeGameInfo.getMateriales().isEmpty()) {
                String picUrl = ((TradeGameInfo.Material) tradeGameInfo.getMateriales().get(0)).getPicURL();
                SimpleDraweeView picture = (SimpleDraweeView) holder.getView(com.fenrelor.ttwj.R.id.cover);

                ServiceLocator.getService(ImageLoader.class).loadIconWithoutPlaceHolder(context, picUrl, picture);
            }

            holder.setText(skin.support.R.id.title, tradeGameInfo.getTitle());
            holder.setText(R.id.desc, tradeGameInfo.getDesc());
            holder.setText(R.id.game_name_label, tradeGameInfo.getGameName());
            // The price is cast to long before formatMoney and prefixed with the fullwidth ￥ sign.
            holder.setText(com.fenrelor.ttwj.R.id.price, "￥" + StringUtils2.formatMoney((long) tradeGameInfo.getPrice()));
        }
    }

    /**
     * Does nothing; rows are bound in bindItem.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, @NonNull TradeInfo tradeInfo) {

    }

    @Override
    public void onClick(View v) {
        // The tag set in bindItem gives the row's data, and the view id picks the action.
        TradeGameInfo tradeGameInfo = (TradeGameInfo) v.getTag();
        switch (v.getId()) {
            case R.id.item:
                // An item click is logged first, which happens only for the single-product tab,
                // then opens product detail with the inventory id as a string and the game id.
                reportItemClick();
                NavigationUtil.getInstance().toProductDetailActivity(context, String.valueOf(tradeGameInfo.getInventoryID()), tradeGameInfo.getGameID());
                break;
            case R.id.to_more:
                // The more view opens the single-game inventory list by game name and id, with no
                // logging.
                NavigationUtil.getInstance().toSingleInventoryList(context, tradeGameInfo.getGameName(), tradeGameInfo.getGameID());

                break;
            default:
        }
    }

    public final void reportItemClick() {
        // A null tab, or any tab other than Trade_single_product, logs nothing.
        if (tradeType == null) {
            return;
        }
        if (tradeType == TradeTab.Trade_single_product) {
            LogFacade.logEvent("GameTrade_List_Page", "GameTrade_List_Merchandise_Click");
        }
    }

    @Override
    public int getDataCount() {
        // Row count is the inventories size, or 0 when there is no data or no inventory list.
        return getData() != null && getData().getInventories() != null ? getData().getInventories().size() : 0;
    }
}
