/*
 * Binds banner items into card views. Each bind makes the holder visible, loads the item's
 * background URL into the ad_icon image through the ImageLoader from ServiceLocator, and attaches
 * a SmallBannerClickListener that receives this adapter, the item and the holder. The two tracking
 * methods log click events under the same page name.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActBannerInfo;

/**
 * 福利页小Banner适配器
 */

public final class BannerAdapter4 extends BaseRecyclerAdapter<ActBannerInfo, BaseViewHolder> {

    public final Context context;

    public BannerAdapter4(Context context) {
        super();
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.banner_card_item_v2, parent, false));
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final ActBannerInfo item) {
        holder.setVisibility(true);
        SimpleDraweeView bannerPic = holder.getView(R.id.ad_icon);
        ServiceLocator.get(ImageLoader.class).loadGameIcon(context, item.getBgUrl(), bannerPic);
        holder.setOnClickListener(R.id.ad_icon_click, new SmallBannerClickListener(this, item, holder));
    }

    /**
     * The index is logged as its decimal string, so index 3 becomes "3"; only the event name
     * differs from trackBanner02Click.
     */
    public final void trackBanner01Click(int bannerIndex) {
        LogFacade.logEventDetailed("Welfare_Main_Page",
                "Welfare_Main_Small_Banner01_Click", String.valueOf(bannerIndex));
    }

    public final void trackBanner02Click(int bannerIndex) {
        LogFacade.logEventDetailed("Welfare_Main_Page",
                "Welfare_Main_Small_Banner02_Click", String.valueOf(bannerIndex));
    }
}
