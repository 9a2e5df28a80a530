/*
 * Handles the reply to saving the coupon and gift switches in SettingActivity, where the mask
 * fields hold pending values and the option fields hold confirmed ones. Code 0 in onSuccess
 * commits the masks to the options. Any non-zero code in onResult or onSuccess rolls back: each
 * switch is rechecked from its option, on when the option is 0, and the masks are reset to match.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.SettingActivity;

public class SettingSaveCallback extends ResponseCallback {
	public final SettingActivity activity;

	public SettingSaveCallback(SettingActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object... extra) {
		super.onResult(code, msg, extra);
		if (code == 0)
			return;
		activity.couponSwitch.setChecked(activity.couponOption == 0);
		activity.giftSwitch.setChecked(activity.giftOption == 0);
		activity.couponMask = activity.couponOption;
		activity.giftMask = activity.giftOption;
	}

	@Override
	public void onSuccess(int code, String msg, Object... extra) {
		if (code == 0) {
			activity.couponOption = activity.couponMask;
			activity.giftOption = activity.giftMask;
			return;
		}
		activity.couponSwitch.setChecked(activity.couponOption == 0);
		activity.giftSwitch.setChecked(activity.giftOption == 0);
		activity.couponMask = activity.couponOption;
		activity.giftMask = activity.giftOption;
	}
}
