/*
 * Fills each page of a BGABanner. It finds the cover image inside the page view and attaches a
 * BigImageClickListener that carries this binder and the page index. It then loads the URL that
 * ImageUrlBuilder.thumbnailUrl70 builds from the model string, using the ImageLoader from
 * ServiceLocator and the owning adapter's context.
 */
package unnamed;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.ttwj.R;

import java.util.List;

/**
 * ITEM BIND
 */
public final class BannerItemBinder implements BGABanner.Adapter<SimpleDraweeView, String> {
    public final List<String> banners;
    public final BaseViewHolder holder;
    public final PropsDetailAdapter owner;

    @Override
    public void fillBannerItem(BGABanner banner, SimpleDraweeView itemView, String model, int index) {
        SimpleDraweeView cover = itemView.findViewById(R.id.cover);
        cover.setOnClickListener(new BigImageClickListener(this, index));
        ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(this.owner.getContext(), ImageUrlBuilder.thumbnailUrl70(model), cover);
    }

    public BannerItemBinder(PropsDetailAdapter outer, BaseViewHolder holder, List<String> banners) {
        this.owner = outer;
        this.holder = holder;
        this.banners  = banners;
    }
}
