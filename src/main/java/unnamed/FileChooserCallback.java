package unnamed;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

public class FileChooserCallback implements ValueCallback2<Uri[]> {
    public final WebChromeDelegate chooser;
    public final ValueCallback callback;

    public FileChooserCallback(WebChromeDelegate wView, ValueCallback callback) {
        super();
        this.chooser = wView;
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(Uri[] uris) {
        // A null callback means the chosen URIs are dropped.
        if (callback != null) {
            callback.onReceiveValue(uris);
        }
    }
}
