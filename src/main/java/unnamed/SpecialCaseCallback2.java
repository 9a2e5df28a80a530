/*
 * Response callback that does nothing on success. It reports every code as a special case, and
 * onSpecial shows an error toast with the code and message using the install info provider's
 * mContext.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInstallInfoProvider;

public class SpecialCaseCallback2 extends ResponseCallback {
	public final GameInstallInfoProvider owner;

	public SpecialCaseCallback2(final GameInstallInfoProvider owner, final Context context) {
		super(context);
		this.owner = owner;
	}

	@Override public void onSuccess(final int code, final String msg, final Object... data) {
	}

	@Override public void onSpecial(final int code, final String msg, final Object... data) {
		UiUtils.toastError(owner.mContext, code, msg);
	}

	/**
	 * Returns true for every code, with no condition on the code's value.
	 */
	@Override public boolean hasSpecialCase(final int code) {
		return true;

	}
}
