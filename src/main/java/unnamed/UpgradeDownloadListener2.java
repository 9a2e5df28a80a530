/*
 * Listens to an app upgrade download and relays each outcome to an optional IUpgradeEvent
 * listener, after the FileDownListener base handles the event first. Failures get a more specific
 * reason, either an MD5 mismatch or too little storage space. On success, the file path is stored
 * in the owner's upgrade info and saved.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

/**
 * 升级文件下载监听
 */
public class UpgradeDownloadListener2 extends FileDownListener {

    public final AppUpgradeManager owner;
    public final UpgradeInfo upgradeInfo;
    public final IUpgradeEvent listener;
    /**
     * Second path to delete when deleting the reported destination file fails.
     */
    public final String savePath;

    public UpgradeDownloadListener2(AppUpgradeManager owner, UpgradeInfo upgradeInfo, String savePath, IUpgradeEvent listener) {
        this.owner = owner;
        this.upgradeInfo = upgradeInfo;
        this.savePath = savePath;
        this.listener = listener;
    }

    @Override
    public void onDownLoadFail(FileDownLoadRequest downLoadRequest, int failCode, String reason, File destFile) {
        super.onDownLoadFail(downLoadRequest, failCode, reason, destFile);
        Logger2.i(owner.tag, "download version " + upgradeInfo.getVersion() + " fail");

        // Fail code 1 is reported as an MD5 mismatch, and the file is removed. If
        // destFile.delete() returns false, savePath is tried instead.
        if (failCode == 1) {
            if (!destFile.delete()) {
                new File(savePath).delete();
            }
            reason = "apk md5 error!";
            Logger2.e(owner.tag, "apk md5 error!");
        } else if (downLoadRequest.getContentLength() > 0) {
            // Needs a known content length. External space is checked when external storage is
            // available, otherwise internal space. For example, a 50 MB apk with 20 MB free sets
            // the reason to the not-enough-space message.
            if ((StorageChecker.isExternalStorageAvailable() && !StorageChecker.hasExternalSpace(downLoadRequest.getContentLength()))
                    || (!StorageChecker.isExternalStorageAvailable() && !StorageChecker.hasInternalSpace(downLoadRequest.getContentLength()))) {
                reason = "download failed space not enough";
                Logger2.e(owner.tag, "download failed space not enough");
            }
        }
        // Without a listener, the failure is only logged.
        if (listener != null) {
            listener.onUpgradeDownloadFailed(reason);
        }
    }

    @Override
    public void onDownLoadSucc(FileDownLoadRequest downLoadRequest, File destFile) {
        super.onDownLoadSucc(downLoadRequest, destFile);
        // The owner's upgradeInfo gets the absolute path, and saveUpgradeInfo persists it before
        // the listener is told of success.
        owner.upgradeInfo.setLoaclSavePath(destFile.getAbsolutePath());
        owner.saveUpgradeInfo();
        if (listener != null) {
            listener.onSucc();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onProgress(FileDownLoadRequest downLoadRequest, long completedSize, long totalSize, File destFile) {
        super.onProgress(downLoadRequest, completedSize, totalSize, destFile);
        Logger2.d(owner.tag, "onProgress: " + completedSize + " : " + totalSize);
        if (listener != null) {
            listener.onUpgradeProgress(completedSize, totalSize, null);
        }
    }
}
