/*
 * When the dialog is dismissed, posts event code 101 to the event bus, resets the helper, then
 * reports an error exit with both arguments null.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

	public final CGHelper owner;

	public DismissListener(CGHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		EventBus.getInstance().post(101);
		owner.reset();
		owner.reportErrorExit(null, null);
	}
}
