/*
 * Handles the download confirmation of an upgrade prompt. It marks the owner as downloading, then
 * either installs a valid APK from its local save path or shows the upgrade notification and a
 * loading message.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 立即下载
 *
 */
public class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final UpgradePromptListener holder;

    public DownloadConfirmListener(UpgradePromptListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // 标记为正在下载
        holder.owner.downloading = true;

        // 安装包已可用则直接安装
        if (holder.owner.isApkValid(holder.upgradeInfo)) {
            ApkInstaller.install(holder.owner.activity, holder.upgradeInfo.getLoaclSavePath());
            return;
        }

        ServiceLocator.get(UpgradeService.class).showNotification();
        UiUtils.showLoading(holder.owner.activity, "正在下载，可在通知栏查看进度", false, Integer.MAX_VALUE);
    }
}
