/*
 * When the first-launch coupon dialog closes, logs a gift-click event and then asks the popover
 * handler to request the coupon package described by its own coupon info.
 */
package unnamed;

import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;

public class FirstLaunchCouponListener implements FirstLaunchCouponDialog.Listener {

    public final NovicePkgPopoverHandler handler;

    public FirstLaunchCouponListener(NovicePkgPopoverHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClose() {
        PageTracker.onEvent("event_user_gift_click");
        NovicePkgPopoverHandler.callRequestGetCouponPkg(handler, NovicePkgPopoverHandler.getCouponInfo(handler));
    }
}
