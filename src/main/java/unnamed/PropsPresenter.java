/*
 * Shows a game's in-game items as a single list row. getDataCount reports one row when data with a
 * goods list is present, and binding that row rebuilds a horizontal container with one inflated
 * card per PropsSimpleInfo. The static helpers only log the item and "more" click events.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PropGoodListInfo;
import com.fenrelor.syb.model.PropsSimpleInfo;

/**
 * The in-game items row of the game detail trade tab: one card per item (the trade list's props
 * card: cover, title, merchant, deals, price; tap opens the item) and a "more" entry to the item list. styleColor, when set, colours the
 * prices with the game's theme colour.
 */
public class PropsPresenter extends BaseHolderAdapter<PropGoodListInfo, BaseViewHolder> {

    public final Context context;
    public final int styleColor;

    public PropsPresenter(Context context, int styleColor) {
        // a section of the trade tab's sectioned list: one row, the items' card row
        super(new AdapterLayoutConfig.Builder().setItemLayout(R.layout.item_game_detail_props).build());
        this.context = context;
        this.styleColor = styleColor;
    }

    public Context getContext() {
        return context;
    }

    public Context getHostActivity() {
        return context;
    }

    public static void onPropsClick(PropsPresenter presenter, String propsId) {
        LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Props_Click", propsId);
    }

    public static void onOpenPropsList(PropsPresenter presenter) {
        LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Props_More_Click");
    }

    @Override
    public int getDataCount() {
        // The section has one row or none: zero when there is no data or its goods list is null.
        // An empty but non-null list still yields one row with no cards.
        return getData() != null && getData().getGoodsList() != null ? 1 : 0;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int pos) {
        // The position is ignored because the section has at most one row, always bound to the
        // whole data object.
        onBindViewHolder(holder, getData());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_game_detail_props, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull PropGoodListInfo item) {
        holder.setOnClickListener(R.id.more, new PropsListClickListener2(this));
        LinearLayout container = holder.getView(R.id.container);
        // The container is cleared first so a rebind of a recycled row does not append a second
        // set of cards.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (PropsSimpleInfo info : item.getGoodsList()) {
            View card = inflater.inflate(R.layout.item_prop_good, container, false);
            // The picture field may hold several comma-separated URLs and only the first is used,
            // e.g. "a.jpg,b.jpg" gives "a.jpg"; a null field becomes an empty string.
            String coverUrl = info.getPicUrl() == null ? "" : info.getPicUrl().split(",")[0];
            SimpleDraweeView cover = card.findViewById(R.id.cover);
            ServiceLocator.get(ImageLoader.class).loadGameIcon(context, ImageUrlBuilder.thumbnailUrl85(coverUrl), cover);
            ((TextView) card.findViewById(R.id.title)).setText(info.getGoodsTitle());
            ((TextView) card.findViewById(R.id.merchant)).setText(
                    ResourceUtil.getString(R.string.props_merchant_hint, info.getBusinessUserName()));
            ((TextView) card.findViewById(R.id.volume)).setText(
                    ResourceUtil.getString(R.string.props_volume_hint, info.getDealNum()));
            TextView price = card.findViewById(R.id.price);
            price.setText(ResourceUtil.getString(R.string.rmb_price_hint, StringUtils2.formatFloat(info.getUnitPrice())));
            // Zero means no theme colour, which leaves the layout's own price colour.
            if (styleColor != 0) {
                price.setTextColor(styleColor);
            }
            // Each card gets its own listener holding that card's item.
            card.setOnClickListener(new PropsItemClickListener2(this, info));
            container.addView(card);
        }
    }
}
