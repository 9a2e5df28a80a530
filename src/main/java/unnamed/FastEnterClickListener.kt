package unnamed

import android.content.DialogInterface

/**
 * "快速进入" in the over-line dialog: the choice is recorded (count 1) for the dialog's dismiss.
 */
class FastEnterClickListener(private val state: DialogState2) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        state.count = 1
        dialog.dismiss()
    }
}
