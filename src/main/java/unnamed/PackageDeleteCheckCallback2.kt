package unnamed

import android.content.Context

/** Warns when the downloaded install package no longer exists. */
class PackageDeleteCheckCallback2(
    private val owner: DownloadButtonClickListener3,
    context: Context?
) : ResponseCallback(context) {

    override fun onSuccess(successCode: Int, msg: String, vararg objs: Any) {
        // objs[0] must be a Boolean; false means the package is gone.
        if (!(objs[0] as Boolean)) {
            UiUtils.showToast(owner.holder.context, "安装包已被删除，请重新下载。")
        }
    }
}
