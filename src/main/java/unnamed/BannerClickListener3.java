/*
 * Handles taps on banner items. It records a tracking event with the banner's id and opens the
 * banner's URL in the web view using the owner adapter's context. For the first five slots it then
 * logs a second event whose code depends on the position.
 */
package unnamed;

import android.widget.FrameLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fenrelor.syb.model.ActBannerInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class BannerClickListener3 implements BGABanner.Delegate<FrameLayout, ActBannerInfo> {

	public final BannerAdapter owner;

	public BannerClickListener3(BannerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onBannerItemClick(BGABanner banner, FrameLayout itemView, ActBannerInfo model, int position) {
		// Tracking and navigation run before the position check, so they happen for every
		// position.
		PageTracker.trackEvent("act_top_banner", String.valueOf(model.getId()));
		NavigationUtil.getInstance().toWebView(owner.getContext(), model.getOpenUrl());

		String idText;
		String bannerCode;

		int id = model.getId();
		// Positions 0 to 4 map to codes Banner01 to Banner05. For example, position 2 logs
		// "Welfare_Main_Banner03_Click" with the id as text.
		if (position == 0) {
			idText = String.valueOf(id);
			bannerCode = "Welfare_Main_Banner01_Click";
		} else if (position == 1) {
			idText = String.valueOf(id);
			bannerCode = "Welfare_Main_Banner02_Click";
		} else if (position == 2) {
			idText = String.valueOf(id);
			bannerCode = "Welfare_Main_Banner03_Click";
		} else if (position == 3) {
			idText = String.valueOf(id);
			bannerCode = "Welfare_Main_Banner04_Click";
		} else {
			// Any position above 4 or below 0 returns here, without the detailed log.
			if (position != 4) {
				return;
			}
			idText = String.valueOf(id);
			bannerCode = "Welfare_Main_Banner05_Click";
		}

		LogFacade.logEventDetailed("Welfare_Main_Page", bannerCode, idText);
	}
}
