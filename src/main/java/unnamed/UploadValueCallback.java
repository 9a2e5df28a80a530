/*
 * Adapts a multi-URI file-chooser result to a single-URI ValueCallback by passing on only the
 * first element; a null or empty array makes uriArr[0] throw.
 */
package unnamed;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

public class UploadValueCallback implements ValueCallback2<Uri[]> {
    public final ValueCallback<Uri> callback;
    public final WebChromeDelegate owner;

    public UploadValueCallback(WebChromeDelegate webChromeDelegate, ValueCallback<Uri> valueCallback) {
        this.owner = webChromeDelegate;
        this.callback = valueCallback;
    }

    @Override
    public void onReceiveValue(Uri[] uriArr) {
        if (this.callback != null) {
            this.callback.onReceiveValue(uriArr[0]);
        }
    }
}
