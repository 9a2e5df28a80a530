/*
 * Response callback that reads extraData[0] as a file-exists flag and, when it is false, shows a
 * toast saying the install package was deleted.
 */
package unnamed;

import android.content.Context;

public class InstallPackageCallback2 extends ResponseCallback {

    public final InstallHolder holder;

    public InstallPackageCallback2(InstallHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onSuccess(int responseCode, String message, Object... extraData) {
        // Unboxing cast: this throws if extraData is empty or its first element is not a Boolean.
        boolean fileExists = (boolean) extraData[0];
        if (!fileExists) {
            UiUtils.showToast(holder.holder.owner.context, "安装包已被删除，请重新下载。");
        }
    }
}
