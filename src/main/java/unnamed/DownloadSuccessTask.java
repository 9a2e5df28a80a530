package unnamed;

import android.content.pm.PackageInfo;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

/**
 * Work after a game file is downloaded (off the main thread): the record gets the file's path, the
 * APK is read for its package, and the download's callback hears of the success (a null package
 * means the file is not an installable APK).
 */
public class DownloadSuccessTask implements Runnable {
    public final DownloadListener2 listener;
    public final FileDownLoadRequest request;
    public final String path;
    public final File target;

    public DownloadSuccessTask(DownloadListener2 listener, FileDownLoadRequest request, String path, File target) {
        this.listener = listener;
        this.request = request;
        this.path = path;
        this.target = target;
    }

    @Override
    public void run() {
        listener.downloadInfo.localFilePath = path;
        PackageInfo packageInfo = App.getInstance().getPackageManager().getPackageArchiveInfo(path, 0);
        DownloadHelper.releaseUrl(request.getUrl());
        if (listener.callback != null) {
            listener.callback.onDownloadSuccess(listener.downloadInfo, packageInfo);
        }
    }
}
