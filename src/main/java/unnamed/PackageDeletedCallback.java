/*
 * Shows a toast saying the install package was deleted when the response reports false, using the
 * context of the owner's owner.
 */
package unnamed;

import android.content.Context;

public class PackageDeletedCallback extends ResponseCallback {
    public final DownloadClickListener2 owner;

    public PackageDeletedCallback(DownloadClickListener2 outer, Context context) {
        super(context);
        this.owner = outer;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        // Expects objs[0] to be a Boolean; a missing element throws, and a null one throws on
        // unboxing.
        Object packageExists = objs[0];
        if (!(Boolean)packageExists) {
            UiUtils.showToast(this.owner.owner.context, "安装包已被删除，请重新下载。");
        }

    }
}
