/*
 * When the first success argument is false, shows a toast on the parent's activity asking for the
 * package to be downloaded again.
 */
package unnamed

import android.content.Context

internal class PackageDeleteCallback(private val parent: GameDetailDownloadClickListener, context: Context) : ResponseCallback(context) {
    override fun onSuccess(code: Int, msg: String, vararg objs: Any?) {
        val result = objs[0] as Boolean
        if (!result) {
            UiUtils.showToast(parent.activity, "安装包已被删除，请重新下载。")
        }
    }
}
