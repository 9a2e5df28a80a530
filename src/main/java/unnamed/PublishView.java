package unnamed;

import android.app.Activity;

/**
 * The listing form that PublishPresenter publishes.
 */
public interface PublishView {

    Activity getActivity();

    /** The listing as filled in. */
    TradeItem getTradeData();

    void notifyError(String errorMessage);

    /** True once the seller's phone code was checked. */
    boolean verifyCodeSucceed();

    /** Opens the phone-code check. */
    void goVerifyCode();
}
