/*
 * Binds trade banner cards. Each card shows a cover image, title and subtitle and, when it has
 * props, a ViewFlipper that cycles one small view per prop with its image, title and price.
 * onPropsClick logs the prop id to LogFacade and PageTracker and then opens the props detail
 * screen. The static access methods forward to onPropsClick and trackGloryOfKingsClick for callers
 * holding only the adapter.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PropsInfo;
import com.fenrelor.syb.model.TradeProductInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.Iterator;
import java.util.List;

public final class TradeBannerAdapter extends BaseRecyclerAdapter<TradeProductInfo, BaseViewHolder> {

    public final Context context;

    public TradeBannerAdapter(Context context) {
        super();
        this.context = context;
    }

    public static final void accessTrackGloryOfKingsClick(TradeBannerAdapter adapter) {
        adapter.trackGloryOfKingsClick();
    }

    public static final void accessPropsClick(TradeBannerAdapter adapter, PropsInfo info) {
        adapter.onPropsClick(info);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_trade_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, TradeProductInfo item) {
        holder.itemView.setOnClickListener(new PropsListClickListener(this));
        ((SimpleDraweeView) holder.getView(R.id.img_cover)).setImageURI(item.getTradeBannerInfo().getBgUrl());
        // The title id comes from skin.support.R, not the app's R class.
        holder.setText(skin.support.R.id.title, item.getTradeBannerInfo().getTitle());
        holder.setText(R.id.sub_title, item.getTradeBannerInfo().getSubtitle());
        final ViewFlipper viewFlipper = (ViewFlipper) holder.getView(R.id.view_flipper);
        List<PropsInfo> tradeList = item.getTradeList();
        // getTradeList must not return null here; an empty list hides the flipper container
        // instead.
        if (tradeList.isEmpty()) {
            holder.setVisible(R.id.flipper_container, false);
        } else {
            holder.setVisible(R.id.flipper_container, true);
            // Holders are reused, so the previous card's switcher views are removed before this
            // card's props are added; without this, views would pile up across binds.
            viewFlipper.removeAllViews();
            Iterator<PropsInfo> iterator = item.getTradeList().iterator();

            while (iterator.hasNext()) {
                PropsInfo props = iterator.next();
                viewFlipper.addView(this.createSwitcherItem((ViewParent) viewFlipper, props));
            }

            // Only the first switcher view gets the props listener here; the list is non-empty in
            // this branch, so child 0 exists.
            viewFlipper.getChildAt(0).setOnClickListener(new PropsClickListener(this));
            viewFlipper.getInAnimation().setAnimationListener(new FlipperInAnimationListener(this, viewFlipper));
            viewFlipper.getOutAnimation().setAnimationListener(new FlipperOutAnimationListener(viewFlipper));
            viewFlipper.startFlipping();
        }
    }

    public final View createSwitcherItem(ViewParent viewFlipper, PropsInfo item) {
        // Inflated without a parent, so the caller adds it to the flipper; the PropsInfo is kept
        // as the view's tag.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trade_switcher_item, null, false);
        // Only the first comma-separated URL is shown: "a.png,b.png" loads a.png through
        // ImageUrlBuilder.buildUrl, and an empty picUrl leaves the image unset.
        if ((item.getPicUrl()).length() > 0) {
            List itemPic = StringsKt.split(item.getPicUrl(), new String[]{","}, false, 0);
            ((SimpleDraweeView) view.findViewById(R.id.img_product)).setImageURI(ImageUrlBuilder.buildUrl((String) itemPic.get(0)));
        }

        View child = view.findViewById(R.id.txt_title);
        ((TextView) child).setText(item.getGoodsTitle());
        child = view.findViewById(R.id.txt_price);
        ((TextView) child).setText('￥' + StringUtils2.formatFloat(item.getUnitPrice()));
        view.setTag(item);
        return view;
    }

    public final void onPropsClick(PropsInfo info) {
        // The id is logged as a string to both trackers before navigating with the numeric id.
        trackProductClick(String.valueOf(info.getId()));
        PageTracker.track("trade_scrolling_merchandise_click", String.valueOf(info.getId()));
        NavigationUtil.getInstance().toPropsDetail(context, info.getId());
    }

    public final void trackProductClick(String skuId) {
        LogFacade.logEventDetailed("Trade_Main_Page", "Trade_Scrolling_Merchandise_Click", skuId);
    }

    public final void trackGloryOfKingsClick() {
        PageTracker.track("trade_gloryofking_skin_click");
        LogFacade.logEvent("Trade_Main_Page", "Trade_Gloryofking_Skin_Click");
    }
}
