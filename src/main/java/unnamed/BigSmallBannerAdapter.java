/*
 * Binds one recycler row of three banners from a BigSmallBannerInfo: a half-width image on the
 * left and two quarter-width images. Each banner loads its image through the ImageLoader service
 * with no placeholder. A tap logs an act_top_banner event with the banner's id and opens its link
 * in the web view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActBannerInfo;
import com.fenrelor.syb.model.BigSmallBannerInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 福利页大小图：左边一张大图（半宽），右边上下两张小图（四分之一），点击打开各自的链接
 */
public final class BigSmallBannerAdapter extends BaseRecyclerAdapter<BigSmallBannerInfo, BaseViewHolder> {

    public final Context context;

    public BigSmallBannerAdapter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_act_big_small_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, BigSmallBannerInfo item) {
        // All three banners must be non-null, because each url is read from its banner here,
        // before bindBanner runs.
        bindBanner(holder, R.id.big_banner, item.getBigBanner(), item.getBigBanner().getHalfBannerUrl());
        bindBanner(holder, R.id.small_banner_one, item.getSmallBannerOne(), item.getSmallBannerOne().getQuarterBannerUrl());
        bindBanner(holder, R.id.small_banner_two, item.getSmallBannerTwo(), item.getSmallBannerTwo().getQuarterBannerUrl());
    }

    /**
     * info is final so the click listener can capture it. Binding a reused holder sets a new
     * listener over the old one, so a tap always opens the banner bound last.
     */
    private void bindBanner(BaseViewHolder holder, int viewId, final ActBannerInfo info, String imageUrl) {
        SimpleDraweeView view = holder.getView(viewId);
        ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(context, imageUrl, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageTracker.trackEvent("act_top_banner", String.valueOf(info.getId()));
                NavigationUtil.getInstance().toWebView(context, info.getOpenUrl());
            }
        });
    }
}
