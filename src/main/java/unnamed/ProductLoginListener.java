/*
 * Keeps the product detail activity's buy button in step with login state. Any login-state change,
 * whatever flags it carries, makes the activity recheck the button, while a kickout is ignored.
 */
package unnamed;

import com.fenrelor.syb.client.trade.ProductDetailActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class ProductLoginListener implements IAuthEvent {
    public final ProductDetailActivity activity;

    public ProductLoginListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenrelor.syb.manager.event.IAuthEvent
    public void onUserLoginStateChange(boolean isTourists, boolean isLogin) {
        // Both flags are ignored here.
        this.activity.checkBuyButton();
    }

    @Override // com.fenrelor.syb.manager.event.IAuthEvent
    public void onUserKickout() {
    }
}
