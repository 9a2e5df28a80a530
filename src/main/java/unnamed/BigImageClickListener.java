/*
 * Click listener that asks the ImageLoader service to open the big-image pager for the binder's
 * banner list, starting at the stored position.
 */
package unnamed;

import android.view.View;

/**
 * 打开查看大图页面
 */
public final class BigImageClickListener implements View.OnClickListener {
    public final BannerItemBinder holder;
    public final int position;

    @Override
    public final void onClick(View it) {
        ServiceLocator.get(ImageLoader.class).openBigImgPager(this.holder.owner.context, this.holder.banners, this.position);
    }

    public BigImageClickListener(BannerItemBinder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
