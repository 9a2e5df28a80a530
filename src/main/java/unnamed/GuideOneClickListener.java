/*
 * On a tap, records the credit-center entrance event, lets the adapter report the click, then
 * opens the score center activity with the adapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * Left card of the welfare header: the integration (credit) center.
 */
public final class GuideOneClickListener implements View.OnClickListener {
    public final BannerAdapter host;
    public final BaseViewHolder holder;

    public GuideOneClickListener(BannerAdapter host, BaseViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        PageTracker.track("act_entrance_credit_center");
        host.reportIntegrationCenterClick();
        NavigationUtil.getInstance().toScoreCenterActivity(host.getContext());
    }
}
