package unnamed

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView

// Waits for the computed diff, then applies it to the adapter
suspend fun Deferred<DiffUtil.DiffResult>.dispatchUpdatesSuspend(adapter: RecyclerView.Adapter<*>){
    // await rethrows a failed diff computation, so nothing is dispatched then.
    await().dispatchUpdatesTo(adapter)
}
