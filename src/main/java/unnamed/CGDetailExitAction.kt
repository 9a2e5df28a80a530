/*
 * Ends the detail activity through finishLogic, passing a fixed reason string.
 */
package unnamed

import com.fenrelor.syb.client.cg.control.CGDetailActivity

fun CGDetailActivity.exitAction() = finishLogic("主动退出")
