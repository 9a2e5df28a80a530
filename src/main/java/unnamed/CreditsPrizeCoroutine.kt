package unnamed

import android.widget.TextView
import com.fenrelor.syb.util.NavigationUtil

/** Body of the coroutine launched by BusinessHelper.handleMineCreditsAlarmView. */
class CreditsPrizeCoroutine(
    private val view: TextView
) {

    fun run() {
        // Opens the credits prize list with the text view's context.
        NavigationUtil.getInstance().toCreditsPrizeList(view.context)
    }
}
