/*
 * Dialog button handler for an upgrade prompt. If the owner judges the upgrade's package file
 * valid, it installs it from the local save path. Otherwise it asks UpgradeService to show its
 * notification and tells the user the download has started.
 */
package unnamed;

import android.content.DialogInterface;

public class DownloadConfirmListener2 implements DialogInterface.OnClickListener {

    public final UpgradePromptListener holder;

    public DownloadConfirmListener2(final UpgradePromptListener upgradePromptListener) {
        this.holder = upgradePromptListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // which is ignored, and validity is checked at click time rather than when the dialog was
        // built.
        if (holder.owner.isApkValid(holder.upgradeInfo)) {
            ApkInstaller.install(holder.owner.activity,
                    holder.upgradeInfo.getLoaclSavePath());
        } else {
            ServiceLocator.get(UpgradeService.class).showNotification();
            UiUtils.showToast(holder.owner.activity,
                    "开始下载，可在通知栏查看进度");
        }
    }
}
