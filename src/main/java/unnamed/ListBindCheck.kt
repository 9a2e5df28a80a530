/*
 * Runs the adapter's scroll auto-play check on the list's inner RecyclerView.
 */
package unnamed

import com.fenrelor.syb.widget.list.TTDataListView

fun GameImageAdapter.listBindCheck(view: TTDataListView) = GameImageAdapter.autoPlayFromScroll(this, view.recyclerView)
