/*
 * Both outcomes first run FileDownListener's own handling, then record a PageTracker event: the
 * request URL on success, the error message on failure. Only success passes the file on. A failure
 * is also logged with its error code under the patcher's tag, and no retry is made here.
 */
package unnamed;

import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

/**
 * The hot-fix patch download: a complete patch is handed to HotFixPatcher.loadApk.
 */
public class PatchDownloadListener extends FileDownListener {

    public final HotFixPatcher patcher;

    public PatchDownloadListener(HotFixPatcher patcher) {
        this.patcher = patcher;
    }

    @Override
    public void onDownLoadSucc(FileDownLoadRequest request, File file) {
        super.onDownLoadSucc(request, file);
        PageTracker.track("event_hotfix_patch_download_success", request.getUrl());
        patcher.loadApk(file);
    }

    @Override
    public void onDownLoadFail(FileDownLoadRequest request, int errcode, String msg, File file) {
        super.onDownLoadFail(request, errcode, msg, file);
        Logger2.warn(patcher.tag, "patch download failed %d %s", errcode, msg);
        PageTracker.track("event_hotfix_patch_download_fail", msg);
    }
}
