/*
 * Click handler that formats the recharge discount tip from the game's first-discount duration,
 * recharge discount and original discount. It then shows the text as a tint tip anchored at the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.model.GameDetailNewInfo;

public final class FirstDiscountTipClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        GameStyleFl styleFl = this.styleFl;
        // Requires getFirstDiscountInfo() to be non-null. It is read three times, once per format
        // argument.
        String string = ResourceUtil.getString(R.string.recharge_discount_tip, this.gameDetail.getFirstDiscountInfo().getDurationTime(), this.gameDetail.getFirstDiscountInfo().getRechargeDiscount(), this.gameDetail.getFirstDiscountInfo().getOriginDiscount());
        GameStyleFl.callShowTintTip(styleFl, it, string);
    }

    public FirstDiscountTipClickListener(GameStyleFl styleFl, GameDetailNewInfo gameDetail) {

        this.styleFl = styleFl;
        this.gameDetail = gameDetail;
    }

    public final GameStyleFl styleFl;
    public final GameDetailNewInfo gameDetail;
}
