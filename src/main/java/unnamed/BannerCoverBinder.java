/*
 * A BGABanner calls this to fill each page: for the page's ActBannerInfo it finds the cover view
 * in the page layout and loads getFullBannerUrl into it through the ImageLoader service, using the
 * owner adapter's context.
 */
package unnamed;

import android.widget.FrameLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActBannerInfo;

/**
 * Fills one page of the welfare header banner with the banner's full-width cover.
 */
public final class BannerCoverBinder implements BGABanner.Adapter<FrameLayout, ActBannerInfo> {
    public final BannerAdapter owner;

    public BannerCoverBinder(BannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void fillBannerItem(BGABanner banner, FrameLayout itemView, ActBannerInfo model, int position) {
        SimpleDraweeView cover = itemView.findViewById(R.id.cover);
        ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(owner.getContext(), model.getFullBannerUrl(), cover);
    }
}
