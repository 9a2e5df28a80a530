/*
 * On a click, builds the limited-time discount tip for a game detail page and shows it anchored to
 * the clicked view through GameStyleFl. The tip fills limit_discount_tip with the limited
 * discount, the original discount and the time left.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.model.DiscountLimitInfo;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameInfo;

/**
 * 游戏详情-限时折扣提示点击事件监听
 */
public final class GameLimitDiscountClickListener implements View.OnClickListener {
    public final GameStyleFl styleView;
    public final GameDetailNewInfo detailInfo;

    public GameLimitDiscountClickListener(GameStyleFl styleView, GameDetailNewInfo detailInfo) {
        this.styleView = styleView;
        this.detailInfo = detailInfo;
    }

    @Override
    public final void onClick(View view) {
        GameStyleFl styleView = this.styleView;

        Object[] value = new Object[3];

        DiscountLimitInfo discountLimitInfo = detailInfo.getDiscountLimitInfo();
        value[0] = discountLimitInfo.getLimitDiscount();

        GameInfo gameBasicInfo = detailInfo.getGameBasicInfo();
        value[1] = gameBasicInfo.getOriginDiscount();

        DiscountLimitInfo discountLimitInfo2 = detailInfo.getDiscountLimitInfo();
        // Both times are multiplied by 1000L before subtracting, treating them as seconds and
        // keeping the arithmetic in long. Example: end 1,000 and server time 400 give 600,000 ms
        // remaining.
        value[2] = TimeUtil.formatRemaining((discountLimitInfo2.getEndTime() * 1000L) - (detailInfo.getServerTime() * 1000L));
        final String tip = ResourceUtil.getString(R.string.limit_discount_tip, value);
        GameStyleFl.callShowTintTip(styleView, view, tip);
    }
}
