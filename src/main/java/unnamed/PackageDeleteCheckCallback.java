/*
 * Handles the reply to a check on a downloaded installer package. When the boolean in extra[0] is
 * false, it toasts that the package was deleted and must be downloaded again, using the activity
 * of the holder's ServiceListAdapter.
 */
package unnamed;

import android.content.Context;

public class PackageDeleteCheckCallback extends ResponseCallback {
	public final DownloadButtonListener holder;

	public PackageDeleteCheckCallback(DownloadButtonListener holder, Context context) {
		super(context);
		this.holder = holder;
	}

	@Override
	public void onSuccess(int code, String msg, Object... extra) {
		boolean result = (boolean) extra[0];
		if (!result) {
			UiUtils.showToast(ServiceListAdapter.activityOf(holder.adapter), "安装包已被删除，请重新下载。");
		}
	}
}
