package unnamed;

import android.webkit.DownloadListener;

/**
 * WebView下载事件兼容接口
 */
public interface DownloadListenerCompat extends DownloadListener,com.tencent.smtt.sdk.DownloadListener{

}
