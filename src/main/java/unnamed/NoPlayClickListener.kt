package unnamed

import android.content.DialogInterface

/**
 * "不玩了" in the over-line dialog: the dialog closes without a choice, which its dismiss takes as
 * giving up.
 */
object NoPlayClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
