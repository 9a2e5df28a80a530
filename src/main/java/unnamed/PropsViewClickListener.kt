/*
 * Passes the PropsInfo tagged on the view given at construction, not on the clicked view, to
 * onPropsClick.
 */
package unnamed

import android.view.View
import com.fenrelor.syb.model.PropsInfo

class PropsViewClickListener(private val owner: TradeBannerAdapter, private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onPropsClick(view.tag as PropsInfo)
    }
}
