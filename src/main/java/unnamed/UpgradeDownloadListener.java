/*
 * Relays each stage of an upgrade APK download to IUpgradeEvent clients through EventCenter. It
 * also updates the upgrade notification, but only when the upgrader's notificationShown flag is
 * set. Each override first calls the FileDownListener version. Progress reports are throttled
 * through lastPercent, which carries over between onProgress calls on the same instance. On
 * success the file goes to ApkInstaller and the PatchManager patch id is reset; on failure the
 * message depends on the error code and on free storage.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.NotifyHelper;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

/**
 * 简述用途：版本升级文件下载监听器。继承自FileDownListener，
 * 负责监听APK文件下载过程，包括成功、失败、进度等回调。
 * 下载成功后触发安装流程，失败时显示提示。
 */
public class UpgradeDownloadListener extends FileDownListener {
    // 升级管理器引用
    public final AppUpgradeManager upgrader;
    // 升级信息
    public final UpgradeInfo upgradeInfo;
    // APK文件路径
    public final String apkPath;
    // 成功消息提示
    public final String successMessage;
    // 上次进度百分比，用于避免重复更新
    public int lastPercent = 0;

    /**
     * 函数功能：构造下载监听器，保存升级管理器、升级信息等引用
     * @param upgrader 升级管理器实例
     * @param upgradeInfo 升级信息
     * @param apkPath APK文件路径
     * @param successMessage 成功时显示的消息
     */
    public UpgradeDownloadListener(AppUpgradeManager upgrader, UpgradeInfo upgradeInfo, String apkPath, String successMessage) {
        this.upgrader = upgrader;
        this.upgradeInfo = upgradeInfo;
        this.apkPath = apkPath;
        this.successMessage = successMessage;
    }

    /**
     * 函数功能：下载失败回调。清理无效文件，显示失败提示
     * @param request 下载请求
     * @param errnoCode 错误码
     * @param errnoMsg 错误消息
     * @param file 下载的文件
     */
    @Override
    public void onDownLoadFail(FileDownLoadRequest request, int errnoCode, String errnoMsg, File file) {
        super.onDownLoadFail(request, errnoCode, errnoMsg, file);
        Logger2.info(upgrader.tag, "download version " + upgradeInfo.getVersion() + " fail");
        String title = "下载新版本" + upgradeInfo.getVersion() + "失败，";
        String content = "";

        // This branch only deletes the file and logs; it neither updates the notification nor
        // notifies event clients.
        if (errnoCode == 1) {  // MD5校验失败
            // If the reported file cannot be deleted, the file at apkPath is deleted instead.
            if (!file.delete()) {
                new File(apkPath).delete();
            }
            Logger2.error(upgrader.tag, "apk md5 error!");
        } else {
            // Since && binds tighter than ||, this means: the content length is known and
            // positive, and either external storage exists without room for it, or there is no
            // external storage and internal storage lacks room.
            boolean isDiskError = request.getContentLength() > 0
                    && (StorageChecker.hasExternalStorage() && !StorageChecker.hasExternalSpace(request.getContentLength())
                    || !StorageChecker.hasExternalStorage() && !StorageChecker.hasInternalSpace(request.getContentLength()));

            if (isDiskError) {
                Logger2.error(upgrader.tag, "download failed space not enough");
                content = "磁盘空间不足，请清理后再试试";
            } else {
                content = "请重新下载";
            }

            if (upgrader.notificationShown) {
                NotifyHelper.notifyUpgrade(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion(),
                        "下载新版本" + upgradeInfo.getVersion() + "失败", content, 0, false);
            }
            EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeDownloadFailed", title);
        }
    }

    @Override
    public void onDownLoadSucc(FileDownLoadRequest request, File file) {
        super.onDownLoadSucc(request, file);
        Logger2.info(upgrader.tag, "download version " + upgradeInfo.getVersion() + " succ");
        Logger2.debug(upgrader.tag, "apk available, do notify if pass final check.");
        // Clients get onSucc whether or not the notification is shown.
        EventCenter.notifyClients(IUpgradeEvent.class, "onSucc");

        // Installation is started only inside this branch, so it is skipped when notificationShown
        // is false.
        if (upgrader.notificationShown) {
            NotifyHelper.notifyUpgrade(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion(),
                    "下载新版本" + upgradeInfo.getVersion() + "完成", successMessage, 100, false);

            // 安装下载好的APK
            ApkInstaller.install(upgrader.context, file.getAbsolutePath());
        }
        // The patch id is reset to 0 after every successful download, regardless of the
        // notification flag.
        ServiceLocator.get(PatchManager.class).setPatchId(0);
    }

    /**
     * 函数功能：下载开始回调。通知客户端UI开始下载
     * @param totalSize 文件总大小
     */
    @Override
    public void onStart(long totalSize) {
        super.onStart(totalSize);
        EventCenter.notifyClients(IUpgradeEvent.class, "onStart");
    }

    /**
     * 函数功能：下载进度回调。计算进度百分比，每提升1%更新一次通知栏和事件中心
     * @param request 下载请求
     * @param downloaded 已下载字节数
     * @param total 总字节数
     * @param file 下载文件
     */
    @Override
    public void onProgress(FileDownLoadRequest request, long downloaded, long total, File file) {
        super.onProgress(request, downloaded, total, file);
        // Integer percent, truncated; for example, 5300 of 10000 bytes gives 53.
        int percent = (int) ((downloaded * 100) / total);
        // This fires only when the integer percent has risen since the last report. Because
        // lastPercent starts at 0, a 0% progress is never reported.
        if (percent - lastPercent >= 1) {
            lastPercent = percent;
            // 1048576F = 1024*1024，转换为MB
            String progressText = "大小:" + String.format("%.2f", (float) total * 1.0f / 1048576.0f) + "MB, 进度:" + String.format("%d%%", percent);

            if (upgrader.notificationShown) {
                NotifyHelper.notifyUpgrade(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion(),
                        "下载新版本" + upgradeInfo.getVersion() + "中", progressText, percent, true);
            }
            EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeProgress", downloaded, total, String.format("%d%%", percent));
        }
    }
}
