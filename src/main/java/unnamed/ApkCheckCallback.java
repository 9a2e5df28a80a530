package unnamed;

import android.content.Context;

public class ApkCheckCallback extends ResponseCallback {
    public final DownloadBtnClickListener listener;

    public ApkCheckCallback(DownloadBtnClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        // objs[0] must be a Boolean. False means the installer package is gone, so the user is
        // told to download it again.
        if (!((Boolean) objs[0]).booleanValue()) {
            UiUtils.showToast(this.listener.host.context, "安装包已被删除，请重新下载。");
        }
    }
}
