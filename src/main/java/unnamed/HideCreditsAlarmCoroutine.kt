/*
 * Hides a text view and its badge, and tags the badge under R.id.closed as true.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.fenrelor.syb.R

internal fun hideCreditsAlarmCoroutine(textView: TextView, badgeView: View) {
    textView.visibility = View.GONE
    badgeView.visibility = View.GONE
    badgeView.setTag(R.id.closed, java.lang.Boolean.valueOf(true))
}
