/*
 * Click listener for a game detail screen. On each tap it formats the game's origin discount into
 * the normal discount tip and asks GameStyleFl to show that tint tip for the tapped view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameInfo;

public final class DiscountTipClickListener implements View.OnClickListener {

	public final GameDetailNewInfo detailInfo;

	public final GameStyleFl styleFl;

	public DiscountTipClickListener(final GameStyleFl styleFl, final GameDetailNewInfo detailInfo) {
		this.styleFl = styleFl;
		this.detailInfo = detailInfo;
	}

	@Override public final void onClick(final View v) {
		// The basic info is read at click time, so the tip reflects the detail object's contents
		// when tapped, not when the listener was built.
		final GameInfo gameBasicInfo = detailInfo.getGameBasicInfo();
		final String tipText = ResourceUtil.formatString(R.string.normal_discount_tip,
				gameBasicInfo.getOriginDiscount());
		GameStyleFl.callShowTintTip(this.styleFl, v, tipText);
	}
}
