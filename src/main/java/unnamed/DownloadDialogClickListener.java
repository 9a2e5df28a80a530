/*
 * Upgrade dialog button handler. If the fragment reports the upgrade package already downloaded,
 * it installs from the info's local save path; otherwise it shows the upgrade service's
 * notification and toasts that the download has started and its progress is in the notification
 * bar.
 */
package unnamed;

import android.content.DialogInterface;

public class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final UpgradeDialogListener listener;

    public DownloadDialogClickListener(UpgradeDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.listener.fragment.hadDownloadApk(this.listener.info)) {
            ApkInstaller.installApk(this.listener.fragment.getActivity(), this.listener.info.getLoaclSavePath());
        } else {
            ServiceLocator.get(UpgradeService.class).showNotification();
            UiUtils.showToast(this.listener.fragment.getActivity(), "开始下载，可在通知栏查看进度");
        }
    }
}
