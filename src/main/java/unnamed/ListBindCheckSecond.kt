/*
 * Runs the same auto-play check on the TTDataListView's inner RecyclerView.
 */
package unnamed

import com.fenrelor.syb.widget.list.TTDataListView

fun GameImageAdapter.listBindCheckSecond(view: TTDataListView) = GameImageAdapter.autoPlayFromScroll(this, view.recyclerView)
