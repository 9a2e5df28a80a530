/*
 * Dialog listener that, for any button, polls the queue controller of the game helper owning the
 * dialog holder, using the Kotlin default-argument variant with mask 1 so the first parameter
 * takes its default.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
	public final TcgGameHelper.TcgDialogs dialogHolder;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TcgGameHelper.TcgQueueController.pollQueue$default(TcgGameHelper.getQueueController(dialogHolder.gameHelper), null, 1, null);
	}

	public DialogConfirmClickListener(TcgGameHelper.TcgDialogs dialogHolder) {
		this.dialogHolder = dialogHolder;
	}
}
