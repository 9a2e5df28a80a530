package unnamed;

import android.view.View;

import com.fenrelor.syb.model.ActBannerInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Click on a welfare-page small banner: logs it (the first small banner sits at list position 1,
 * the second at 3) and opens its link.
 */
public final class SmallBannerClickListener implements View.OnClickListener {
    public final BannerAdapter4 adapter;
    public final ActBannerInfo item;
    public final BaseViewHolder holder;

    public SmallBannerClickListener(BannerAdapter4 adapter, ActBannerInfo item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PageTracker.trackEvent("act_small_banner", String.valueOf(item.getId()));
        if (holder.getAdapterPosition() <= 1) {
            adapter.trackBanner01Click(item.getId());
        } else {
            adapter.trackBanner02Click(item.getId());
        }
        NavigationUtil.getInstance().toWebView(adapter.getContext(), item.getOpenUrl());
    }
}
