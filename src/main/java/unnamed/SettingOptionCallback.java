package unnamed;

import android.content.Context;
import android.view.View;

import com.fenrelor.syb.client.myself.SettingActivity;

/**
 * The message options: bit 1 blocks coupon messages, bit 2 gift messages. On success the
 * settings page replaces the spinner; on failure the spinner stops and the error text shows.
 */
public class SettingOptionCallback extends ResponseCallback {
    public final SettingActivity activity;

    public SettingOptionCallback(SettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... args) {
        if (activity.loadingView != null) {
            activity.loadingView.clearAnimation();
            activity.loadingView.setVisibility(View.GONE);
        }
        if (activity.loadingErrorText != null) {
            activity.loadingErrorText.setVisibility(View.VISIBLE);
        }
        UiUtils.toastError(activity, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... args) {
        int blockedBitmap = args.length > 0 && args[0] instanceof Integer ? (Integer) args[0] : 0;
        activity.couponOption = blockedBitmap & 1;
        activity.giftOption = blockedBitmap & 2;
        activity.couponMask = activity.couponOption;
        activity.giftMask = activity.giftOption;
        activity.uiHandler.sendEmptyMessage(0);
    }
}
