package unnamed

import android.content.DialogInterface

import com.fenrelor.syb.model.RecycleRecordMsg

class RecycleRecordCallback(val host: RecycleVerifyListener, val dialog: DialogInterface, o: Any?) : ResultCallback5(o) {
    override fun onResult(code: Int, message: String?, vararg objs: Any?) {
        try {
            // Only code 0 counts as success; any other code shows message as a toast.
            if (0 == code) {
                dialog.dismiss()
                // The first extra argument must be a RecycleRecordMsg; otherwise the cast throws
                // and the catch below swallows it.
                val msg = objs[0] as RecycleRecordMsg
                DialogBuilder3.create(RecycleRecordAdapter.getContext(host.owner), msg.tips).show()
                val listener = RecycleRecordAdapter.getOnRefreshListener(host.owner)
                listener?.onRefresh()
            } else {
                UiUtils.showToast(RecycleRecordAdapter.getContext(host.owner), message)
            }
        } catch (e: Exception) {
            // Failures while showing the result are ignored.
        }

    }
}
