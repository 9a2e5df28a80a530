/*
 * Passes the PropsInfo stored in the clicked view's tag to the adapter's onPropsClick.
 */
package unnamed

import android.view.View
import com.fenrelor.syb.model.PropsInfo

class PropsClickListener(private val owner: TradeBannerAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onPropsClick(v.tag as PropsInfo)
    }
}
