package unnamed

import android.support.v4.app.FragmentActivity
import com.fenrelor.syb.R
import com.fenrelor.syb.app.App
import com.fenrelor.syb.model.CGErrorType
import kotlin.coroutines.Continuation

/**
 * The delayed job of DialogController.showErrorDialogAndRestart: shows the run-error dialog.
 */
class RunErrorDialogCoroutine(val controller: CGHelper.DialogController, private val gameId: Int, private val gameBundleId: String,
                              private val errType: CGErrorType, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        showRunErrorDialog(this, gameId, gameBundleId, errType)
    }
}

/**
 * The cloud game hit an error: asks whether to restart. Confirm reports the error for the game
 * (errorCode is its id) so the server restarts the order; cancel (DialogClickListener2) leaves the game.
 */
fun showRunErrorDialog(host: RunErrorDialogCoroutine, errorCode: Int, message: String, errorType: CGErrorType) {
    val dialog = host.controller
    // A null top activity shows nothing; a non-FragmentActivity makes the cast throw.
    val activity = App.getInstance().getTopActivity() as FragmentActivity?
    activity?.let { act ->
        DialogBuilder3.create(act, ResourceUtil.getString(R.string.cg_order_error_hint))
            .setPositiveButton(ResourceUtil.getString(R.string.action_confirm)) { _, _ ->
                (ServiceLocator.get(AppService::class.java) as H5gManager).checkCGHelper().reportErrorAndRestart(errorCode, null, errorType)
            }
            .setNegativeButton(ResourceUtil.getString(R.string.action_cancel), DialogClickListener2(host))
            .setOnDismissListener(dialog)
            .show()
        // Marks the controller as showing once show() has been called.
        dialog.setDialogShowing(true)
    }
}
