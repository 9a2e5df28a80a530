package unnamed;

import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

/**
 * Reloads the trade home (its "my plays" row depends on the user) whenever the login state changes.
 */
public class TradeEventHandler implements IAuthEvent {
    public final TradeFragment fragment;

    public TradeEventHandler(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.fenrelor.syb.manager.event.IAuthEvent
    public void onUserLoginStateChange(boolean isLogin, boolean isVip) {
        this.fragment.refreshRequest();
    }

    @Override // com.fenrelor.syb.manager.event.IAuthEvent
    public void onUserKickout() {
        this.fragment.refreshRequest();
    }
}
