package unnamed

import android.support.v4.app.FragmentActivity
import android.view.View
import com.fenrelor.syb.R
import com.fenrelor.syb.app.App
import com.fenrelor.syb.model.CGErrorType

fun showRunErrorDialog(dialog: CGHelper.DialogController, errorCode: Int, message: String, errorType: CGErrorType) {
    // A null top activity shows nothing; a non-FragmentActivity makes the cast throw.
    val activity = App.getAppContext().topActivity
    (activity as FragmentActivity?)?.let { act ->
        DialogBuilder.create(act, ResourceUtil.getString(R.string.cg_order_error_hint))
            .positiveButton(ResourceUtil.getString(R.string.action_confirm), object : DialogClickListener {
                override fun onClicked(clickView: View?, any: Any?) {
                    // Both buttons cancel the dialogs; only confirm also passes errorType to
                    // CGErrorHandler.
                    dialog.cancelDialogsCancel()
                    CGErrorHandler.handleError(errorType)
                }
            })
            .negativeButton(ResourceUtil.getString(R.string.action_cancel), object : DialogClickListener {
                override fun onClicked(clickView: View?, any: Any?) {
                    dialog.cancelDialogsCancel()
                }
            })
            .controller(dialog)
            .show()
        // Marks the controller as showing once show() has been called.
        CGHelper.DialogController.delegateSetDialogShowing(dialog, true)
    }
}
