/*
 * Adds retries to a file download. Every outcome first removes the request URL from
 * DownloadHelper's pending set and is logged. On failure it posts a DelayedDisplayTask with the
 * next attempt number to DownloadHelper's handler while that number stays below 5. Once the limit
 * is reached it passes the failure to the optional delegate. Success goes straight to the
 * delegate.
 */
package unnamed;

import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

public class RetryFileDownListener extends FileDownListener {

    public final int retryCount;
    public final FileDownListener delegate;
    public final String tag;
    public final String url;

    public RetryFileDownListener(int retryCount, String tag, String url, FileDownListener delegate) {
        this.retryCount = retryCount;
        this.tag = tag;
        this.url = url;
        this.delegate = delegate;
    }

    @Override
    public void onDownLoadFail(FileDownLoadRequest request, int errCode, String errMsg, File file) {
        super.onDownLoadFail(request, errCode, errMsg, file);
        // Removal happens on both paths, so a URL never stays pending once this listener hears its
        // outcome.
        DownloadHelper.getPendingUrls().remove(request.getUrl());
        int index = retryCount + 1;// 次数统计
        Logger2.log(DownloadHelper.getTag(), "onFailure:" + tag + "; " + request.getUrl() + "; retry " + retryCount);
        // index is the next attempt number. For example, retryCount 3 gives 4 and posts another
        // task, while retryCount 4 gives 5 and reports the failure to the delegate instead.
        if (index < 5) {
            DownloadHelper.getHandler().post(new DelayedDisplayTask(this, index));
        } else {
            if (delegate != null) {
                delegate.onDownLoadFail(request, errCode, errMsg, file);
            }
        }
    }

    @Override
    public void onDownLoadSucc(FileDownLoadRequest request, File file) {
        super.onDownLoadSucc(request, file);
        DownloadHelper.getPendingUrls().remove(request.getUrl());
        Logger2.log(DownloadHelper.getTag(), "onSuccess " + tag + "; " + request.getUrl());
        if (delegate != null) {
            delegate.onDownLoadSucc(request, file);
        }
    }
}
