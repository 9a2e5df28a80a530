/*
 * Handles the coupon verification response for NovicePkgPopoverHandler, reaching its state through
 * the handler's static accessors. On failure the error is shown and the gift floating view is
 * updated with false. On success the returned CouponActVerifyInfo is stored, and the floating view
 * is updated with true only when the coupon isn't already gained. The optional listener's
 * onComplete runs once on every path.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.CouponActVerifyInfo;

public class CouponVerifyCallback extends ResponseCallback {
    public final NovicePkgPopoverHandler verifier;
    public final ResultRegistrar.Callback listener;

    public CouponVerifyCallback(NovicePkgPopoverHandler verifier, Context context, ResultRegistrar.Callback listener) {
        super(context);
        this.verifier = verifier;
        this.listener = listener;
    }

    @Override
    public void onSpecial(int errorCode, String errorMsg, Object... args) {
        UiUtils.toastError(NovicePkgPopoverHandler.getActivity(this.verifier), errorCode, errorMsg);
        if (this.listener != null) {
            // On failure the listener is told before the floating view is updated, which is the
            // reverse of the success path.
            this.listener.onComplete();
        }
        NovicePkgPopoverHandler.callUpdateGiftFloating(this.verifier, false);
    }

    @Override
    public void onSuccess(int code, String desc, Object... result) {
        CouponActVerifyInfo couponActVerifyInfo = (CouponActVerifyInfo) result[0];
        NovicePkgPopoverHandler.setCouponInfo(this.verifier, couponActVerifyInfo);
        // Reads back the info stored on the line above, so an already gained coupon ends here
        // without touching the floating view.
        if (NovicePkgPopoverHandler.getCouponInfo(this.verifier).isGained()) {
            if (this.listener != null) {
                this.listener.onComplete();
            }
            return;
        }
        NovicePkgPopoverHandler.callUpdateGiftFloating(this.verifier, true);
        if (this.listener != null) {
            this.listener.onComplete();
        }
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Every code counts as special.
        return true;
    }
}
