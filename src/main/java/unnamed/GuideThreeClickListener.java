package unnamed;

import android.view.View;

import com.fenrelor.syb.model.ActBannerInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Lower right card of the welfare header: opens the third card's link.
 */
public final class GuideThreeClickListener implements View.OnClickListener {
    public final BannerAdapter host;
    public final BaseViewHolder holder;

    public GuideThreeClickListener(BannerAdapter host, BaseViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The card list is the one of the group bound last; the listener is only set when it
        // has a third card.
        if (host.lastBannerGroup == null || host.lastBannerGroup.getBannerCardList().size() < 3) {
            return;
        }
        ActBannerInfo info = host.lastBannerGroup.getBannerCardList().get(2);
        PageTracker.trackEvent("act_top_banner", String.valueOf(info.getId()));
        NavigationUtil.getInstance().toWebView(host.getContext(), info.getOpenUrl());
    }
}
