/*
 * Response callback for an install package existence check. When the result says the package is
 * absent, it shows a toast saying the package was deleted and must be downloaded again.
 */
package unnamed;

import android.content.Context;

public class InstallPackageCheckCallback extends ResponseCallback {
    public final HomeImageDownloadClickListener holder;

    public InstallPackageCheckCallback(HomeImageDownloadClickListener holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onSuccess(int i, String s, Object... os) {
        // The first extra must be a Boolean. Unboxing throws if it is null.
        boolean isExists = (boolean) os[0];
        if (!isExists) {
            UiUtils.showToast(HomeImageAdapter.getActivity(holder.adapter), "安装包已被删除，请重新下载。");
        }
    }
}
