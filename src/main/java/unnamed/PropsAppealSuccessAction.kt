/*
 * On the appeal-success click, PropsAppealSuccessAction calls finishActivity, then NavigationUtil
 * opens the props order detail for this fragment's orderId.
 */
package unnamed

import com.fenrelor.syb.client.trade.props.PropsAppealSuccessFragment
import com.fenrelor.syb.util.NavigationUtil

fun PropsAppealSuccessFragment.successAction(){
    finishActivity()
    NavigationUtil.getInstance().toPropsOrderDetail(context,orderId)
}

/** The "view order" click on the appeal-success page. */
class PropsAppealSuccessAction(private val fragment: PropsAppealSuccessFragment, completion: Any?) : ClickBinder.Action {
    override fun invokeSuspend() {
        fragment.successAction()
    }
}
